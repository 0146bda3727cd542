/*
 * Connects an ElectSignFragment to views inside a given root: the constructor looks up four views
 * by id and stores them in the fragment's fields. unbind clears those fields and its own target,
 * so it can run only once.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class ElectSignFragment_ViewBinding implements Unbinder {
  private ElectSignFragment target;

  public ElectSignFragment_ViewBinding(ElectSignFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, so a
    // mismatched layout fails at bind time.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgChangeSort = Utils.findRequiredViewAsType(source, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElectSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.rg = null;
    target.vp = null;
    target.imgChangeSort = null;
  }
}
