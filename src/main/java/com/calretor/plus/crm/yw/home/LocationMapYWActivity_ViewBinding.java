/*
 * Looks up the map activity's WebView and title bar by id, either from the window's decor view or
 * from a supplied root view, and assigns them to its fields. findRequiredViewAsType fails if
 * either view is missing or has another type.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class LocationMapYWActivity_ViewBinding implements Unbinder {
  private LocationMapYWActivity target;

  public LocationMapYWActivity_ViewBinding(LocationMapYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapYWActivity_ViewBinding(LocationMapYWActivity target, View source) {
    this.target = target;

    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    LocationMapYWActivity target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWeb = null;
    target.myTitlebar = null;
  }
}
