/*
 * Adapter that shows the name of each FeedBackListSelectBean in a single-TextView row. It keeps
 * the caller's list by reference, so getCount and getView always read its current contents. Rows
 * are recycled through a ButterKnife ViewHolder stored as the view's tag.
 */
package com.calretor.plus.crm.mycustomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.FeedBackListSelectBean;

import java.util.ArrayList;
import java.util.List;

public class CommonDialogAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<FeedBackListSelectBean> list = new ArrayList<>();


    public CommonDialogAdapter(Context context, List<FeedBackListSelectBean> list) {
        this.context = context;
        this.list=list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated without a parent and tagged with their holder. Recycled rows reuse
        // the holder from the tag and only have their text rebound.
        if (convertView == null){
            convertView = layoutInflater.inflate(R.layout.item_common_dialog, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(list.get(position).getName(), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(String name, final ViewHolder holder){
        holder.label.setText(name);
        // The label's tag also holds the name, so click handlers can read it from the view.
        holder.label.setTag(name);
    }
    static class ViewHolder {
        @BindView(R.id.tv_label)
        TextView label;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
