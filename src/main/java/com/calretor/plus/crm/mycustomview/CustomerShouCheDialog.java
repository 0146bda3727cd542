/*
 * Shows a centered dialog with up to two content lines and caller-supplied cancel and OK labels.
 * Cancel just closes it. OK closes it and then calls the optional MyOnClick listener.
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
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

public class CustomerShouCheDialog {
    private CustomerShouCheDialog.MyOnClick myOnClick;
    private  TextView tv_ok,tv_cancle,tv_content_one,tv_content_two;

    /**
     * 定义接口，用于方法回调
     */
    public interface MyOnClick{
        void myonclick();
    }
    public void setMyOnClick(CustomerShouCheDialog.MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Each call inflates a fresh layout and dialog, so all texts must be passed on every call.
     */
    public  void  showSelectDialog(Context context, String contentOne, String contentTwo,String cancelText,
                                   String okText){
        View view = View.inflate(context, R.layout.dialogshouchecustom, null);
        tv_content_one =(TextView) view.findViewById(R.id.tv_content_one);
        tv_content_two =(TextView) view.findViewById(R.id.tv_content_two);
        tv_ok =(TextView) view.findViewById(R.id.tv_ok);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        // The button labels are set unconditionally, so the caller must always supply both texts.
        tv_ok.setText(okText);
        tv_cancle.setText(cancelText);
        // A content line whose text is empty is hidden entirely, so passing one empty string
        // leaves a single-line dialog.
        if(StringUtil.isEmpty(contentOne)){
            tv_content_one.setVisibility(View.GONE);
        }else{
            tv_content_one.setVisibility(View.VISIBLE);
            tv_content_one.setText(contentOne);
        }
        if(StringUtil.isEmpty(contentTwo)){
            tv_content_two.setVisibility(View.GONE);
        }else{
            tv_content_two.setVisibility(View.VISIBLE);
            tv_content_two.setText(contentTwo);
        }
        //创建弹框
        final Dialog dialog = new Dialog(context,R.style.MycustomDialog);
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
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog closes before the listener runs, and it closes even when no listener
               // is set.
               dialog.dismiss();
               if(myOnClick!=null){
                   myOnClick.myonclick();
               }
            }
        });

    }
}
