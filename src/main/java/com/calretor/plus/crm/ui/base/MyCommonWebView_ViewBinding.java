/*
 * Binds MyCommonWebView's title bar views and WebView for Butter Knife, throwing if a view is
 * missing or of the wrong type. Only img_left gets a debouncing click listener, which calls the
 * no-argument onViewClicked. unbind nulls the bound fields, removes that listener, and throws if
 * it is called a second time.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyCommonWebView_ViewBinding implements Unbinder {
    private MyCommonWebView target;

    private View imgLeftClickView;

    /**
     * Searches from the window's decor view, covering the whole activity layout.
     */
    public MyCommonWebView_ViewBinding(MyCommonWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCommonWebView_ViewBinding(final MyCommonWebView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        // Kept so unbind can remove the listener.
        imgLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed because the target method takes no arguments.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        MyCommonWebView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.myWeb = null;

        // Removes the listener so the view no longer refers to the activity through it.
        imgLeftClickView.setOnClickListener(null);
        imgLeftClickView = null;
    }
}
