/*
 * Connects a YiQianShouAdapter.MyViewHolder to the eight views of its row layout. The constructor
 * finds each view by id and stores it in the holder. unbind clears those fields and the stored
 * target, so the holder no longer references the views.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiQianShouAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YiQianShouAdapter.MyViewHolder target;

  public YiQianShouAdapter$MyViewHolder_ViewBinding(YiQianShouAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different class, so layout
    // mismatches surface when a row holder is created.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // Looked up without a type check, since the holder declares this field as a plain View.
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
  }

  @Override
  public void unbind() {
    YiQianShouAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.tvDetail = null;
    target.tvRegister = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
  }
}
