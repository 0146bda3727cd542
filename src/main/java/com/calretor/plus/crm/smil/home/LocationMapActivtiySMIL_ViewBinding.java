/*
 * Looks up the map screen's WebView and title bar in the given root view and stores them in the
 * activity's fields. Both lookups are required, so a layout missing either id fails here rather
 * than leaving a null field.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class LocationMapActivtiySMIL_ViewBinding implements Unbinder {
  private LocationMapActivtiySMIL target;

  public LocationMapActivtiySMIL_ViewBinding(LocationMapActivtiySMIL target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivtiySMIL_ViewBinding(LocationMapActivtiySMIL target, View source) {
    this.target = target;

    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    LocationMapActivtiySMIL target = this.target;
    // The target field doubles as the bound flag, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWeb = null;
    target.myTitlebar = null;
  }
}
