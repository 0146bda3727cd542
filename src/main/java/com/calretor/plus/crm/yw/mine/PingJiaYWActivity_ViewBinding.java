/*
 * Looks up two required views from the activity's layout into its fields, and unbind clears them
 * again; unbind can run only once.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class PingJiaYWActivity_ViewBinding implements Unbinder {
  private PingJiaYWActivity target;

  public PingJiaYWActivity_ViewBinding(PingJiaYWActivity target) {
    // Searches the whole window decor view, so setContentView must already have run or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaYWActivity_ViewBinding(PingJiaYWActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PingJiaYWActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
  }
}
