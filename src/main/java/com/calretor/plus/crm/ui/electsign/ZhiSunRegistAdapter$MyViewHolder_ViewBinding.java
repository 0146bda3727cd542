/*
 * Fills the row holder's three text views from its item view and clears them again on unbind.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiSunRegistAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZhiSunRegistAdapter.MyViewHolder target;

  public ZhiSunRegistAdapter$MyViewHolder_ViewBinding(ZhiSunRegistAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the item layout lacks the id or the id belongs to another view type.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvRegist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tvRegist'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiSunRegistAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.tvChepai = null;
    target.tvRegist = null;
  }
}
