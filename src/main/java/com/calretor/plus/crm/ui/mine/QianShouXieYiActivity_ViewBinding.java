/*
 * Fills the signing agreement screen's title bar and WebView fields, searching the decor view when
 * only the activity is given, and clears both on unbind. A missing or mistyped view throws at bind
 * time.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

/**
 * Binds the title bar and the WebView of the signing agreement screen.
 */
public class QianShouXieYiActivity_ViewBinding implements Unbinder {
  private QianShouXieYiActivity target;

  public QianShouXieYiActivity_ViewBinding(QianShouXieYiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QianShouXieYiActivity_ViewBinding(QianShouXieYiActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    QianShouXieYiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.webView = null;
  }
}
