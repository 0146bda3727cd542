/*
 * Fills the evaluation screen's rg and vp fields from the view tree and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and a missing or mistyped view
 * throws.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * Binds the tab group and the pager of the evaluation screen.
 */
public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaActivity_ViewBinding(PingJiaActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
  }
}
