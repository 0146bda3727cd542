/*
 * Binds the thirteen widget fields of a dispatch-list row holder to views found by id in the row's
 * item view, and releases them in unbind. Construction must come first. unbind nulls the stored
 * target as well as every field, so calling it a second time throws instead of silently doing
 * nothing.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiFaYunAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DaiFaYunAdapter.MyViewHolder target;

  public DaiFaYunAdapter$MyViewHolder_ViewBinding(DaiFaYunAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is missing from source or the found view is not the given class,
    // and the message includes the quoted field name to point at the failing binding.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgAeException = Utils.findRequiredViewAsType(source, R.id.img_ae_exception, "field 'imgAeException'", ImageView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
    // The field name uses an underscore style unlike the others, and the message string repeats it
    // exactly, so renaming the field means changing both places.
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiFaYunAdapter.MyViewHolder target = this.target;
    // The stored target doubles as the "already unbound" flag because it is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgLocked = null;
    target.imgAeException = null;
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
