/*
 * Fills the six view fields of YiQianShouYWAdapter.MyViewHolder from an item view; MyViewHolder's
 * constructor triggers this through ButterKnife.bind. Each lookup is required, so a layout without
 * one of the ids fails when the holder is created. viewSign is bound as a plain View with no type
 * check. unbind nulls every field and throws IllegalStateException if called twice.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiQianShouYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YiQianShouYWAdapter.MyViewHolder target;

  public YiQianShouYWAdapter$MyViewHolder_ViewBinding(YiQianShouYWAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
  }

  @Override
  public void unbind() {
    YiQianShouYWAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.tvChepai = null;
    target.tvDetail = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
  }
}
