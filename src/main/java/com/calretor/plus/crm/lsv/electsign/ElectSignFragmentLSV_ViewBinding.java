/*
 * Binds ElectSignFragmentLSV's radio group, view pager and title bar from the fragment's root
 * view, and unbind clears them again. Each lookup throws an exception naming the field when the id
 * is missing or the view has another type.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class ElectSignFragmentLSV_ViewBinding implements Unbinder {
  private ElectSignFragmentLSV target;

  public ElectSignFragmentLSV_ViewBinding(ElectSignFragmentLSV target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    ElectSignFragmentLSV target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
    target.myTitlebar = null;
  }
}
