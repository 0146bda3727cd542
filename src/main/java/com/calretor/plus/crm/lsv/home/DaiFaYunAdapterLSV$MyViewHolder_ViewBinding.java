/*
 * Binds and releases the twelve view fields of a DaiFaYunAdapterLSV.MyViewHolder. The constructor
 * looks up each field by its resource id inside the given item view and casts it to the declared
 * widget type, throwing at once if a view is missing or has the wrong type. unbind then clears
 * every field and the stored target, so the holder no longer keeps those views.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiFaYunAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards, which is how unbind detects a
   * second call.
   */
  private DaiFaYunAdapterLSV.MyViewHolder target;

  public DaiFaYunAdapterLSV$MyViewHolder_ViewBinding(DaiFaYunAdapterLSV.MyViewHolder target,
                                                     View source) {
    this.target = target;

    // Each lookup names its field in the description string, so a missing or wrongly typed view
    // gives an error that names the field.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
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
  public void unbind() {
    DaiFaYunAdapterLSV.MyViewHolder target = this.target;
    // A second unbind call throws rather than silently doing nothing, because the first call
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound in the constructor, in the same order, so no view reference outlives
    // the binding.
    target.tvVIN = null;
    target.imgLocked = null;
    target.imgHelp = null;
    target.imgDingyue = null;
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
