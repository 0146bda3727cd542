/*
 * Builds a centered dialog from the dialog_weirenzheng layout each time showDialog runs. Nothing
 * is kept between calls, so every call inflates a new view and shows a new Dialog. Both buttons
 * dismiss it first. The confirm button then reads the dealer name at tap time and passes it to the
 * certification screen.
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
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;

/**
 * 企业未认证提示框
 * Shown when signing is refused because the enterprise is not certified yet. "去认证" opens the
 * enterprise certification screen for the current dealer; the other button only closes.
 */
public class CustomWeirenzhengDialog {

    public void showDialog(final Context context) {
        View view = View.inflate(context, R.layout.dialog_weirenzheng, null);
        TextView tv_cancle = view.findViewById(R.id.tv_dismiss);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        final Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        // An empty BitmapDrawable draws nothing, so it replaces the window's default background
        // and only the layout's own shape shows.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示弹框

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before starting the next screen keeps this dialog from still being
                // open over the calling screen when the user comes back.
                dialog.dismiss();
                //去企业认证，公司名称为当前经销商
                ActivityManage.goToApplyRenzhengActivityLSV(context, new UserUtils(context).getDealerName());
            }
        });
    }
}
