/*
 * Fills a row holder's VIN, car-name and register text views from an item view by id, and nulls
 * them again on unbind.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiSunRegistYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZhiSunRegistYWAdapter.MyViewHolder target;

  public ZhiSunRegistYWAdapter$MyViewHolder_ViewBinding(ZhiSunRegistYWAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks any of these ids or they are not TextViews.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiSunRegistYWAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.tvChepai = null;
    target.tvRegist = null;
  }
}
