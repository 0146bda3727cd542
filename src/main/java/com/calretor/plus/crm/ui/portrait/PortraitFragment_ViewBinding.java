/*
 * Fills the portrait tab's title bar and WebView fields from a view passed in by the caller, since
 * there is no one-argument form, and clears them on unbind. A missing or mistyped view throws.
 */
package com.calretor.plus.crm.ui.portrait;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

/**
 * Binds the title bar and the WebView of the portrait tab, searching from the fragment's root
 * view.
 */
public class PortraitFragment_ViewBinding implements Unbinder {
  private PortraitFragment target;

  public PortraitFragment_ViewBinding(PortraitFragment target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    PortraitFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.webView = null;
  }
}
