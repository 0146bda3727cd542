/*
 * Connects MyDajiaqianWebview's view fields to the views in its layout and sends clicks on the
 * back arrow to onViewClicked. unbind reverses this: it clears the fields and the click listener
 * and refuses a second call.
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

public class MyDajiaqianWebview_ViewBinding implements Unbinder {

    private MyDajiaqianWebview target;

    private View imgLeftView;

    public MyDajiaqianWebview_ViewBinding(MyDajiaqianWebview target) {
        // This form looks up views from the activity's whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyDajiaqianWebview_ViewBinding(final MyDajiaqianWebview target, View source) {
        this.target = target;

        View view;
        // Both findRequiredView and findRequiredViewAsType fail, naming the field in the
        // description, when the id is not found.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps gives
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        MyDajiaqianWebview target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.myWeb = null;

        // The stored imgLeftView lets the click listener be removed after the target's fields are
        // gone.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
    }
}
