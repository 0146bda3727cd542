/*
 * Makes the status bar transparent with content drawn behind it on API 21 and up, or translucent
 * on API 19 to 20. It can also push a header view down by the status bar height. Below API 19
 * nothing changes, padding included. The height comes from the system dimension resource, with
 * 24dp as a fallback.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 界面工具
 */
public class UIUtil {

    /**
     * 沉浸式状态栏：内容延伸到透明状态栏下面
     *
     * @param activity       当前界面
     * @param view           顶部的标题栏或背景
     * @param addStatusPadding true时给view顶部加上状态栏高度的padding，使标题栏内容不被状态栏遮挡；
     *                       false时view(如整屏背景图)直接铺到状态栏下
     */
    public static void setImmerseLayout(Activity activity, ViewGroup view, boolean addStatusPadding) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only when the window does not have
            // FLAG_TRANSLUCENT_STATUS, so that flag is cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN together with LAYOUT_STABLE lets content start at the top of the
            // screen, under the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // Returns before adding padding, since on these versions content does not extend under
            // the bar.
            return;
        }
        if (addStatusPadding && view != null) {
            int statusBarHeight = getStatusBarHeight(activity);
            // Adds to the existing top padding, so calling this twice on the same view adds the
            // height twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                    view.getPaddingRight(), view.getPaddingBottom());
            // 固定高度的标题栏需同时加高，否则内容被挤压
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed positive height grows; MATCH_PARENT and WRAP_CONTENT are negative and
            // are left alone. A 144px header with a 72px bar becomes 216px.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
            }
        }
    }

    /**
     * 状态栏高度(px)
     */
    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's status_bar_height dimension by name; 0 means it was not found.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return activity.getResources().getDimensionPixelSize(resId);
        }
        return DensityUtil.dip2px(activity, 24);
    }
}
