/*
 * Fills the view fields of a ZaiTuYWAdapter row holder from an inflated item view and empties them
 * on unbind; the holder's constructor starts the lookup through ButterKnife.bind, so the fields
 * are set before onBindViewHolder writes to them.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZaiTuYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZaiTuYWAdapter.MyViewHolder target;

  public ZaiTuYWAdapter$MyViewHolder_ViewBinding(ZaiTuYWAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Ids and fields do not share spelling, for example tv_VIN fills tvVIN and img_dingyue fills
    // imgDingyue; a missing or mistyped view in item_zaitu_yw stops row creation with an
    // exception.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ZaiTuYWAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.imgDingyue = null;
    target.leastAddress = null;
  }
}
