/*
 * Fills the chat screen's title bar and WebView fields, searching the decor view when only the
 * activity is given, and clears both on unbind. Each lookup throws if its id is absent or has the
 * wrong type.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

/**
 * Binds the title bar and the WebView of the online customer service screen.
 */
public class OnlineKeFuActivity_ViewBinding implements Unbinder {
  private OnlineKeFuActivity target;

  public OnlineKeFuActivity_ViewBinding(OnlineKeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineKeFuActivity_ViewBinding(OnlineKeFuActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OnlineKeFuActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.webView = null;
  }
}
