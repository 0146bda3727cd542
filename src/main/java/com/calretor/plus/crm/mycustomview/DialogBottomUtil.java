package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.calretor.plus.crm.R;

/**
 * 底部弹框工具类
 * Puts a dialog at the bottom of the screen, as the other bottom dialogs of the app are laid out.
 */
public class DialogBottomUtil {

    public static void applyDialogBottom(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);//设置对话框置底显示
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = dialog.getContext().getResources().getDisplayMetrics();
        // 设置宽度为屏宽的97%
        params.width = (int) (metrics.widthPixels * 0.97);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogAnimation;//添加动画
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
