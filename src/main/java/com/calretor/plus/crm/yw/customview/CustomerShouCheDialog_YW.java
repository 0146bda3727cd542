/*
 * Shows a centred confirm dialog with up to two message lines and caller-supplied cancel and
 * confirm labels. Confirm closes the dialog and calls the optional MyOnClick, while cancel only
 * closes it. Each showSelectDialog call inflates a fresh view and builds a new Dialog, so no view
 * state carries over between calls.
 */
package com.calretor.plus.crm.yw.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

public class CustomerShouCheDialog_YW {

    private MyOnClick myOnClick;

    private TextView tv_content_one;

    private TextView tv_content_two;

    private TextView tv_ok;
    private TextView tv_cancle;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(Context context, String contentOne, String contentTwo, String cancle, String submit) {
        View view = View.inflate(context, R.layout.dialogshouchecustom_yw, null);
        tv_content_one = view.findViewById(R.id.tv_content_one);
        tv_content_two = view.findViewById(R.id.tv_content_two);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancle = view.findViewById(R.id.tv_dismiss);

        tv_ok.setText(submit);
        tv_cancle.setText(cancle);

        // When StringUtil.isEmpty reports the content as empty, its line is set to GONE so it
        // takes no space. The same rule applies to contentTwo below.
        if (StringUtil.isEmpty(contentOne)) {
            tv_content_one.setVisibility(View.GONE);
        } else {
            tv_content_one.setVisibility(View.VISIBLE);
            tv_content_one.setText(contentOne);
        }

        if (StringUtil.isEmpty(contentTwo)) {
            tv_content_two.setVisibility(View.GONE);
        } else {
            tv_content_two.setVisibility(View.VISIBLE);
            tv_content_two.setText(contentTwo);
        }

        // A local variable, so each call gets its own dialog, and the listeners below close this
        // particular instance.
        Dialog dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Centred on both axes, and x and y of 0 add no offset.
        window.setGravity(Gravity.CENTER);//设置对话框居中显示
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        // Cancel closes the dialog without notifying the listener.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then calls the listener only if one was set.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick();
                }
            }
        });

    }

    /**
     * Fired only from the confirm button, with no arguments.
     */
    public interface MyOnClick {
        void myonclick();
    }

}
