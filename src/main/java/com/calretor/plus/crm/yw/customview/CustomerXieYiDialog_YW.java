/*
 * Shows a confirm dialog pinned to the top centre of the screen with caller-supplied cancel and
 * confirm labels. Confirm closes the dialog and calls the optional MyOnClick, while cancel only
 * closes it. Each showSelectDialog call inflates a fresh layout and builds a new Dialog.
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

public class CustomerXieYiDialog_YW {

    private MyOnClick myOnClick;

    private TextView tv_xieyi;

    private TextView tv_ok;
    private TextView tv_cancle;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(Context context, String contentOne, String contentTwo, String cancle, String submit) {
        View view = View.inflate(context, R.layout.dialogxieyicustom_yw, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        tv_xieyi = view.findViewById(R.id.tv_xieyi);

        tv_ok.setText(submit);
        tv_cancle.setText(cancle);

        // A local variable, so each call gets its own dialog, and both listeners below close this
        // instance.
        Dialog dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // TOP combined with CENTER_HORIZONTAL places the window at the top edge, centred
        // horizontally, and x and y of 0 add no offset.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);//设置对话框置顶显示
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        // Cancel only dismisses, and the listener is not notified.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, which may be null.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick();
                }
            }
        });
    }

    public interface MyOnClick {
        void myonclick();
    }


}
