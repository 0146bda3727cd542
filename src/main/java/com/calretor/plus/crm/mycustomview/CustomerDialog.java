package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calretor.plus.crm.R;

/**
 * 自定义弹出框
 * A centered question with two buttons: the left one cancels, the right one confirms. Each button
 * closes the dialog first and then reports through MyOnClick.
 */
public class CustomerDialog {
    private TextView tv_content, tv_cancle, tv_ok;
    private MyOnClick myOnClick;

    /**
     * Callers often set the listener after showSelectDialog; the buttons read it at tap time.
     */
    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(Context context, String showText, String leftText, String rightText) {
        View view = View.inflate(context, R.layout.dialogcustom, null);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_content.setText(showText);
        tv_cancle.setText(leftText);
        tv_ok.setText(rightText);

        //可以自定义属性
        final Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示弹框

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //这里是取消按钮的监听
                if (myOnClick != null) {
                    myOnClick.mycancle();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //这里是确定按钮的监听
                if (myOnClick != null) {
                    myOnClick.myonclick();
                }
            }
        });
    }

    public interface MyOnClick {
        void myonclick();

        /**
         * Some callers only care about the confirm button, so cancel does nothing unless
         * overridden.
         */
        default void mycancle() {
        }
    }
}
