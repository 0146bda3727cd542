/*
 * Binds the four child views of a complaint list row to TouSuYWAdapter.MyViewHolder.
 * MyViewHolder's constructor performs this binding, and unbind nulls the same four fields.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class TouSuYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TouSuYWAdapter.MyViewHolder target;

  /**
   * source is the row view that the holder wraps, so each id is looked up only inside that row.
   */
  public TouSuYWAdapter$MyViewHolder_ViewBinding(TouSuYWAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_vin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'll_vin'", LinearLayout.class);
    target.tvTouSuTitle = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_title, "field 'tvTouSuTitle'", TextView.class);
    target.tvTouSuState = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_state, "field 'tvTouSuState'", TextView.class);
    target.tvTouSuTime = Utils.findRequiredViewAsType(source, R.id.tv_tou_su_time, "field 'tvTouSuTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TouSuYWAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind throw instead of writing to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_vin = null;
    target.tvTouSuTitle = null;
    target.tvTouSuState = null;
    target.tvTouSuTime = null;
  }
}
