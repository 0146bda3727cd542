/*
 * Wraps a bottom-anchored Dialog that lists SelectStateLSVBean items, and reports a tap only when
 * it picks an item other than the current one. The constructor builds the dialog and its window.
 * loadDatas must come before showDialog, because showDialog calls the adapter that loadDatas
 * creates. showDialog records the current key, an item tap compares against it, and every
 * dismissal ends in mydismissClick.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.electsign.SelectStateAdapterLSV;
import com.calretor.plus.crm.mode.SelectStateLSVBean;

import java.util.ArrayList;

/**
 * 功能描述：选择状态弹框
 */
public class CustomSelectStateDialog {

    private Context mContext;
    private Dialog dialog;
    private ListView myList;
    private SelectStateAdapterLSV adapterLSV;
    /**
     * Set by showDialog and read in the item click; it must be non-null there because equals is
     * called on it.
     */
    private String key;//之前的key
    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public interface MyOnClick {
        void myonclick(int position);
        void mydismissClick();
    }

    public CustomSelectStateDialog(Context context) {
        this.mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_selectstate_bottom, null);
        myList=view.findViewById(R.id.myList);

        dialog = new Dialog(mContext, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        //设置dialog宽度为屏幕的0.97
        attributes.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*0.97);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.DialogAnimation;
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        window.setBackgroundDrawable(new BitmapDrawable());

        //关闭的监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (myOnClick != null) {
                    myOnClick.mydismissClick();
                }
            }
        });
    }

    //初始化数据集合
    public void loadDatas(ArrayList<SelectStateLSVBean> mdatas) {
        //绑定数据
        adapterLSV = new SelectStateAdapterLSV(mContext, mdatas);
        // Each call replaces the adapter and listener, and the click handler reads positions from
        // the mdatas passed here.
        myList.setAdapter(adapterLSV);

        myList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (myOnClick != null){
                    //之前的key 和 点击的key做对比，两者不同回调
                    if (!CustomSelectStateDialog.this.key.equals(mdatas.get(position).getKey())){
                        myOnClick.myonclick(position);
                    }
                }
                dialog.dismiss();
            }
        });
    }

    public void showDialog(String key) {
        if (dialog != null) {
            // A call while the dialog is already showing is ignored and leaves the stored key
            // unchanged.
            if (!dialog.isShowing()) {
                this.key = key;
                // The adapter gets the key before show, so the list is drawn with it.
                adapterLSV.changeSelectId(key);
                dialog.show();
            }
        }
    }

}
