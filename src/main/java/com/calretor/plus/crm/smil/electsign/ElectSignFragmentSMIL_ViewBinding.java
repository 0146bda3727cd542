/*
 * Assigns ElectSignFragmentSMIL's myTitlebar from the view with id myTitlebar inside the given
 * root, and unbind clears both that field and the held target. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.calretor.plus.crm.smil.electsign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class ElectSignFragmentSMIL_ViewBinding implements Unbinder {
  private ElectSignFragmentSMIL target;

  public ElectSignFragmentSMIL_ViewBinding(ElectSignFragmentSMIL target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    ElectSignFragmentSMIL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
  }
}
