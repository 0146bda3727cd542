/*
 * Looks up four views in the inflated layout by id and assigns them to MyOrderYWFragment's fields,
 * failing at bind time if a view is missing or has the wrong type. unbind nulls those fields and
 * drops the target reference, so the fragment no longer holds the views.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MyOrderYWFragment_ViewBinding implements Unbinder {
  private MyOrderYWFragment target;

  public MyOrderYWFragment_ViewBinding(MyOrderYWFragment target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgChangeSort = Utils.findRequiredViewAsType(source, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyOrderYWFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.rg = null;
    target.vp = null;
    target.imgChangeSort = null;
  }
}
