/*
 * Fills the four view fields of a TouSuAdapter.MyViewHolder from one inflated item view, and
 * unbind nulls them again. Each lookup is required and typed, so an item layout missing any of the
 * four ids stops construction with a message naming the field.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class TouSuAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TouSuAdapter.MyViewHolder target;

  /**
   * Takes no activity window. The source passed in must be the holder's item view, which
   * MyViewHolder supplies through ButterKnife.bind.
   */
  public TouSuAdapter$MyViewHolder_ViewBinding(TouSuAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_vin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'll_vin'", LinearLayout.class);
    target.tvTouSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_title, "field 'tvTouSuTitle'", TextView.class);
    target.tvTouSuState = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_state, "field 'tvTouSuState'", TextView.class);
    target.tvTouSuTime = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_time, "field 'tvTouSuTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TouSuAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vin = null;
    target.tvTouSuTitle = null;
    target.tvTouSuState = null;
    target.tvTouSuTime = null;
  }
}
