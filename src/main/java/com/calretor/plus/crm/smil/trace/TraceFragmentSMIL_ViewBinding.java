/*
 * Fills TraceFragmentSMIL's title bar and WebView fields from the inflated view by ID and type,
 * and clears them on unbind. The constructor throws if either view is missing or has another type.
 */
package com.calretor.plus.crm.smil.trace;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class TraceFragmentSMIL_ViewBinding implements Unbinder {
  private TraceFragmentSMIL target;

  public TraceFragmentSMIL_ViewBinding(TraceFragmentSMIL target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    TraceFragmentSMIL target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.myWeb = null;
  }
}
