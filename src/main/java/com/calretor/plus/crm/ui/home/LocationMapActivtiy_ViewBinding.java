/*
 * Binds the activity's myWeb and myTitlebar fields to the views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches the root it is given. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class LocationMapActivtiy_ViewBinding implements Unbinder {
  private LocationMapActivtiy target;

  public LocationMapActivtiy_ViewBinding(LocationMapActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationMapActivtiy_ViewBinding(LocationMapActivtiy target, View source) {
    this.target = target;

    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    LocationMapActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWeb = null;
    target.myTitlebar = null;
  }
}
