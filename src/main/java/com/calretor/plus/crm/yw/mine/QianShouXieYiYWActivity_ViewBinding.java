/*
 * Looks up the activity's title bar and web view by id into its fields, and unbind nulls both so
 * the activity no longer holds those views; unbind works only once.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class QianShouXieYiYWActivity_ViewBinding implements Unbinder {
  private QianShouXieYiYWActivity target;

  public QianShouXieYiYWActivity_ViewBinding(QianShouXieYiYWActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public QianShouXieYiYWActivity_ViewBinding(QianShouXieYiYWActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    QianShouXieYiYWActivity target = this.target;
    // target is nulled on the first unbind, so repeating the call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.webView = null;
  }
}
