/*
 * Shows a centered confirmation dialog whose hint text and button labels can be overridden through
 * the constructor. The dialog cannot be cancelled with back or an outside tap, so it closes only
 * through one of its two buttons. Each button dismisses the dialog and then calls the matching
 * MyOnClick method. It is shown only while the hosting Activity is still alive.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calretor.plus.crm.R;

public class CustomerNotificationSetDialog {
    private CustomerNotificationSetDialog.MyOnClick myOnClick;
    private  TextView tv_ok,tv_cancel,tv_hint_content;
    private  String hintContent;
    private String okBtnText;
    private String cancelBtnText;

    /**
     * 定义接口，用于方法回调
     */
    public interface MyOnClick {
        void myOnClick();
        void myCancel();
    }

    public void setMyOnClick(CustomerNotificationSetDialog.MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * With this constructor all three texts stay null, so the layout's own texts are shown.
     */
    public CustomerNotificationSetDialog(){

    }

    public  CustomerNotificationSetDialog(String hintContent,String okBtnText,String cancelBtnText){
        this.hintContent = hintContent;
        this.okBtnText = okBtnText;
        this.cancelBtnText = cancelBtnText;
    }

    public  void  showSelectDialog(final Context context){
        View view = View.inflate(context, R.layout.dialogcustom_notification_setting, null);
        tv_hint_content = view.findViewById(R.id.tv_hint_content);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_cancel = view.findViewById(R.id.tv_dismiss);

        // Empty or null strings leave the layout's default text in place instead of blanking the
        // view.
        if(!TextUtils.isEmpty(hintContent)){
            tv_hint_content.setText(hintContent);
        }
        if(!TextUtils.isEmpty(okBtnText)){
            tv_ok.setText(okBtnText);
        }
        if(!TextUtils.isEmpty(cancelBtnText)){
            tv_cancel.setText(cancelBtnText);
        }

        final Dialog dialog = new Dialog(context,R.style.customDialog);
        dialog.setContentView(view);
        // Because the dialog is not cancelable, myCancel fires only from the cancel button and
        // never from the back key.
        dialog.setCancelable(false);
        //可得到与当前activity关联的窗口
        Window window = dialog.getWindow();
        //获取窗口的属性值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0 ;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Showing a dialog over a finishing or destroyed Activity is skipped. The listeners are
        // still attached below, but nothing is on screen.
        if(isActivityLive(context)){
            dialog.show();
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
               if(myOnClick!=null){
                   myOnClick.myCancel();
               }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(myOnClick!=null){
                    myOnClick.myOnClick();
                }
            }
        });
    }

    /**
     * Returns true only for a non-null context whose Activity is neither finishing nor destroyed.
     * The cast expects the context to be an Activity.
     */
    private boolean isActivityLive(Context context){
        if(context!=null){
            Activity act = (Activity) context;
            if(act.isFinishing() || act.isDestroyed()){
                return  false;
            }
            return  true;

        }
        return  false;
    }
}
