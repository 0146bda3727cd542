/*
 * Shows a centered feedback dialog with a single OK button that closes it and then notifies the
 * optional MyOnClick listener.
 */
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

public class CustomerFeedBackDialog {
    private CustomerFeedBackDialog.MyOnClick myOnClick;
    private  TextView tv_ok;

    /**
     * 定义接口，用于方法回调
     */
    public interface MyOnClick {
        void myonclick();
    }

    public void setMyOnClick(CustomerFeedBackDialog.MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Each call inflates a new view and builds a new dialog, replacing tv_ok with the new button.
     */
    public  void  showSelectDialog(final Context context){
        View view = View.inflate(context, R.layout.dialogcustom_feedback, null);
        tv_ok =(TextView) view.findViewById(R.id.tv_ok);
        //创建弹框
        final Dialog dialog = new Dialog(context,R.style.customDialog);
        dialog.setContentView(view);
        //可得到与当前activity关联的窗口
        Window window = dialog.getWindow();
        //获取窗口的属性值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0 ;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog is dismissed before the callback runs, so the listener sees it already
               // closing, and it closes even when no listener is set.
               dialog.dismiss();
               if(myOnClick!=null){
                   myOnClick.myonclick();
               }
            }
        });
    }
}
