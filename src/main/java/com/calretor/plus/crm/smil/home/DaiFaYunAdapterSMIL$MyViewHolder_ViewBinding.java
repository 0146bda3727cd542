/*
 * Connects each view field of a DaiFaYunAdapterSMIL row holder to its view in the row layout,
 * looked up by id and cast to TextView or ImageView. unbind releases all eight references, so the
 * holder no longer keeps those views.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiFaYunAdapterSMIL$MyViewHolder_ViewBinding implements Unbinder {
  private DaiFaYunAdapterSMIL.MyViewHolder target;

  public DaiFaYunAdapterSMIL$MyViewHolder_ViewBinding(DaiFaYunAdapterSMIL.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view has another type, so every id listed here must exist in
    // item_daifayun_smil.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiFaYunAdapterSMIL.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgDingyue = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.addressStart0 = null;
    target.addressStart1 = null;
    target.addressEnd0 = null;
    target.addressEnd1 = null;
  }
}
