/*
 * Fills a list row holder's twelve text and image fields from the row view by id, and sets them
 * back to null on unbind. The holder's constructor runs this binding, so every field is set before
 * the adapter first touches it.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * Kept only until unbind; a null target afterwards marks the binding as spent.
 */
public class YiWanChengAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  private YiWanChengAdapterLSV.MyViewHolder target;

  public YiWanChengAdapterLSV$MyViewHolder_ViewBinding(YiWanChengAdapterLSV.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call looks the id up under the row view and casts it to the given class; a missing id
    // or a mismatched type stops binding with an exception naming the field.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiWanChengAdapterLSV.MyViewHolder target = this.target;
    // Calling unbind twice throws rather than nulling an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // lives on.
    target.tvVIN = null;
    target.imgDingyue = null;
    target.imgLocked = null;
    target.imgHelp = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.imgJing = null;
    target.addressStart0 = null;
    target.addressStart1 = null;
    target.addressEnd0 = null;
    target.addressEnd1 = null;
    target.tv_customname = null;
  }
}
