/*
 * Connects OnlineKeFuYWActivity's title bar and WebView fields to the views with ids myTitlebar
 * and myWeb, and clears both fields on unbind.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class OnlineKeFuYWActivity_ViewBinding implements Unbinder {
  private OnlineKeFuYWActivity target;

  public OnlineKeFuYWActivity_ViewBinding(OnlineKeFuYWActivity target) {
    // The single-argument form searches from the window's decor view, so it works only after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineKeFuYWActivity_ViewBinding(OnlineKeFuYWActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OnlineKeFuYWActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.webView = null;
  }
}
