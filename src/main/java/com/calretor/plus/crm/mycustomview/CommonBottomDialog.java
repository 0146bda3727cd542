/*
 * Bottom-anchored dialog that lists FeedBackListSelectBean names and reports the tapped position
 * to an ItemClickListener, then closes. setList must be called before showing, because only
 * setupContentView builds the content view (a ListView backed by CommonDialogAdapter).
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.FeedBackListSelectBean;

import java.util.ArrayList;
import java.util.List;

public class CommonBottomDialog extends Dialog {
    private List<FeedBackListSelectBean> list = new ArrayList<>();
    private Context mContext;
    private ItemClickListener clickListener;
    public interface ItemClickListener {
        void select(int position);
    }

    public CommonBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Only this constructor sets a listener and passes the dialog to DialogBottomUtil; with the
     * theme-only constructor, taps just dismiss.
     */
    public CommonBottomDialog(Context context, ItemClickListener listener) {
        this(context, R.style.customDialog);
        DialogBottomUtil.applyDialogBottom(this);
        this.clickListener = listener;
    }

    /**
     * Each call inflates a fresh content view and adapter around the given list, replacing the
     * previous content.
     */
    public void setList(List<FeedBackListSelectBean> list) {
        this.list=list;
        setupContentView();
    }

    public void setupContentView() {
        View contentView = View.inflate(mContext, R.layout.dialog_common_bottom, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listview);
        CommonDialogAdapter adapter = new CommonDialogAdapter(mContext, list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the list passed to setList. The dialog closes whether or
                // not a listener is set.
                if (clickListener != null){
                    clickListener.select(i);
                }
                dismiss();
            }
        });
        listView.setAdapter(adapter);
        setContentView(contentView);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
