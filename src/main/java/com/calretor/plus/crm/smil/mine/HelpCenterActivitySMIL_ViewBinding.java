/*
 * Connects HelpCenterActivitySMIL's title bar and WebView fields to the views with those ids in
 * its layout, and clears both fields again on unbind.
 */
package com.calretor.plus.crm.smil.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class HelpCenterActivitySMIL_ViewBinding implements Unbinder {
  private HelpCenterActivitySMIL target;

  public HelpCenterActivitySMIL_ViewBinding(HelpCenterActivitySMIL target) {
    // Uses the activity's decor view as the root in which the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivitySMIL_ViewBinding(HelpCenterActivitySMIL target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    HelpCenterActivitySMIL target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.myWeb = null;
  }
}
