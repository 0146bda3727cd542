/*
 * Binds VinSearchViewHolder's six views from an item layout in the constructor, and unbind sets
 * them back to null; calling unbind a second time throws IllegalStateException.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class VinSearchAdapter$VinSearchViewHolder_ViewBinding implements Unbinder {
  private VinSearchAdapter.VinSearchViewHolder target;

  @UiThread
  public VinSearchAdapter$VinSearchViewHolder_ViewBinding(VinSearchAdapter.VinSearchViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the expected type, so the
    // item layout has to contain all six ids.
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQianshouRen = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_ren, "field 'tvQianshouRen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSearchAdapter.VinSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.tvVin = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.leastAddress = null;
    target.tvTime = null;
    target.tvQianshouRen = null;
  }
}
