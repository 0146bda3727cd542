/*
 * Binds each view of a list row to its field on the adapter's row holder, and later clears those
 * fields. The constructor looks up each view by resource id in the row's root view and casts it to
 * the expected widget type. unbind() is the reverse step: it nulls the same fields so the holder
 * no longer refers to the row's views.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiDaoDaAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null on unbind, which also marks this binding as
   * spent.
   */
  private YiDaoDaAdapterLSG.MyViewHolder target;

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids, or holds one as
   * another widget type, makes construction throw; the quoted field name is only used in that
   * error message.
   */
  public YiDaoDaAdapterLSG$MyViewHolder_ViewBinding(YiDaoDaAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
  }

  @Override
  public void unbind() {
    YiDaoDaAdapterLSG.MyViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so even the holder's own reference is
    // gone once this method returns.
    this.target = null;

    target.tvVIN = null;
    target.imgDingyue = null;
    target.imgLocked = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.imgJing = null;
    target.addressStart0 = null;
    target.addressStart1 = null;
    target.addressEnd0 = null;
    target.addressEnd1 = null;
    target.tv_customname = null;
    target.imgHelp = null;
  }
}
