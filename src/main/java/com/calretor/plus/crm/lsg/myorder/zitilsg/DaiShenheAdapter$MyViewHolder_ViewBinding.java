/*
 * Fills the view fields of a DaiShenheAdapter.MyViewHolder from its row layout and later clears
 * them again. ButterKnife.bind in the holder's constructor reaches the constructor here, which
 * looks up sixteen views by id in the inflated row and assigns each to the holder. unbind reverses
 * this and may run only once per binding.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiShenheAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private DaiShenheAdapter.MyViewHolder target;

  /**
   * Runs once per holder, after the row layout is inflated, so every id below is searched inside
   * that row only.
   */
  public DaiShenheAdapter$MyViewHolder_ViewBinding(DaiShenheAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has another class, so the row layout must contain all sixteen ids with matching
    // types.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvZitiren = Utils.findRequiredViewAsType(source, R.id.tv_zitiren, "field 'tvZitiren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llZitiren = Utils.findRequiredViewAsType(source, R.id.ll_zitiren, "field 'llZitiren'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
    target.llCangku = Utils.findRequiredViewAsType(source, R.id.ll_cangku, "field 'llCangku'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.llChangeInfo = Utils.findRequiredViewAsType(source, R.id.ll_changeInfo, "field 'llChangeInfo'", LinearLayout.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_changeInfo, "field 'tvChangeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiShenheAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.imgSelect = null;
    target.tvVIN = null;
    target.tvShow = null;
    target.tvZitiren = null;
    target.tvPhone = null;
    target.llZitiren = null;
    target.tvId = null;
    target.llId = null;
    target.tvCangku = null;
    target.llCangku = null;
    target.llShow = null;
    target.llTime = null;
    target.tvTime = null;
    target.imgMore = null;
    target.llChangeInfo = null;
    target.tvChangeInfo = null;
  }
}
