/*
 * Binds HelpCenterYWActivity's title bar and WebView fields. The one-argument constructor looks
 * them up under the window's decor view. unbind nulls both fields and throws if it is called
 * again.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class HelpCenterYWActivity_ViewBinding implements Unbinder {
    private HelpCenterYWActivity target;

    public HelpCenterYWActivity_ViewBinding(HelpCenterYWActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpCenterYWActivity_ViewBinding(HelpCenterYWActivity target, View source) {
        this.target = target;

        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        HelpCenterYWActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.myWeb = null;
    }
}
