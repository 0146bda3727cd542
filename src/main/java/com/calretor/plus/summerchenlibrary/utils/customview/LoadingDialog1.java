/*
 * Wraps a centered loading dialog whose ImageView plays a frame animation. initDialog builds the
 * dialog and keeps its AnimationDrawable, startDialog shows the dialog and starts the animation,
 * and stopDialog stops the animation and dismisses the dialog. initDialog must run first, and
 * startDialog expects context to be an Activity.
 */
package com.calretor.plus.summerchenlibrary.utils.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calretor.plus.summerchenlibrary.R;

public class LoadingDialog1 {
    private static volatile LoadingDialog1 loadingDialog;
    public Context context;
    Dialog dialog;
    ImageView loadimg;
    AnimationDrawable animationDrawable;

    public void initDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.loadingDialog1);
        View contentview = LayoutInflater.from(context).inflate(R.layout.dialog_loading1, null);
        loadimg = (ImageView) contentview.findViewById(R.id.loadimg);
        dialog.setContentView(contentview);
        Window dialogWibdow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWibdow.getAttributes();
        dialogWibdow.setGravity(Gravity.CENTER);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWibdow.setAttributes(lp);
        dialogWibdow.setBackgroundDrawable(new BitmapDrawable());
        animationDrawable = (AnimationDrawable) loadimg.getDrawable();
    }

    public void startDialog() {
        // Showing is skipped once the activity is finishing, and the cast fails if context is not
        // an Activity.
        if (dialog != null && !((Activity) context).isFinishing()) {
            dialog.show();
            animationDrawable.start();
        }
    }

    public void stopDialog() {
        // An IllegalArgumentException from dismiss, which Android throws when the dialog's window
        // is no longer attached, is caught and ignored.
        try {
            if (dialog != null && dialog.isShowing()) {
                animationDrawable.stop();
                dialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
        }
    }
}
