/*
 * Keeps an activity's content above the on-screen keyboard when the window does not resize on its
 * own. The static entry builds an instance that listens to global layout of the content view's
 * first child. Whenever the visible window height changes, it rewrites that child's layout height.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面弹出软键盘时，adjustResize 不生效（Android bug 5497），
 * 输入框会被键盘挡住。这里监听可见区域的变化，把内容区的高度改成可见高度。
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // When more than a quarter of the root height is hidden, the keyboard counts as shown.
            // For example, root 2000 and visible 1200 give 800 > 500, so the child gets 1200, the
            // visible height. A 100-pixel gap restores the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // The stored height starts at 0, so the first layout pass always applies a height. The
            // pass triggered by requestLayout then finds no change and stops.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 可见区域的高度（不含键盘）
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
