/*
 * Shows a dialog anchored to the bottom of the screen that lists phone-number strings, one
 * tappable row for each, and reports the tapped string through MyOnClick. The constructor builds
 * and sizes the Dialog once. Each showSelectDialog call rebuilds the rows in the shared container
 * and shows that same dialog again. Setting a listener with setMyOnClick is optional, because a
 * tap closes the dialog either way.
 */
package com.calretor.plus.crm.yw.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;

import java.util.ArrayList;

public class CustomPhoneDialog_YW {

    private Context mContext;
    private Dialog dialog;
    private LinearLayout linearLayout;
    private MyOnClick myOnClick;
    private ArrayList<String> mdatas = new ArrayList<>();

    public CustomPhoneDialog_YW(Context mContext) {
        this.mContext = mContext;
        // 拿到Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_phone_bottom_yw, null);
        // Row container that showSelectDialog clears and refills on every call, so it must come
        // from the inflated dialog layout.
        linearLayout = view.findViewById(R.id.ll_add);

        // 设置Dialog宽度为屏幕宽度的97%
        dialog = new Dialog(mContext, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框置底显示
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Width is 97% of the screen width, truncated to an int: a 1080 px wide screen gives
        // 1047.6, stored as 1047 px.
        params.width = (int) (metrics.widthPixels * 0.97);// 设置宽度
        // Height follows the rows, so the dialog grows with the number of strings passed to
        // showSelectDialog.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogAnimation;//添加dialog进入动画
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(ArrayList<String> Strings) {
        mdatas = new ArrayList<>();
        // Clearing first stops rows from earlier calls piling up, because the dialog and its
        // container are reused across calls.
        linearLayout.removeAllViews();
        this.mdatas = Strings;
        for (int i = 0; i < mdatas.size(); i++) {
            View view = View.inflate(mContext, R.layout.item_kefuphone_yw, null);
            final TextView tv_phone = view.findViewById(R.id.tv_phone);
            tv_phone.setText(mdatas.get(i));
            // Copied into a final local so the anonymous listener captures this row's own index
            // rather than the loop variable.
            final int finalI = i;
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional, and it runs before the dismiss. Without a
                    // listener, a tap still closes the dialog.
                    if (myOnClick != null) {
                        myOnClick.myonclick(mdatas.get(finalI));
                    }
                    dialog.dismiss();
                }
            });
            linearLayout.addView(view);
        }
        dialog.show();
    }

    public interface MyOnClick {
        void myonclick(String vId);
    }
}
