/*
 * Binds each view field of the adapter's row holder to its view in an inflated row, and later
 * clears those fields. The constructor looks up all fifteen fields by id in the row view. Each
 * view is required and cast to the field's type. unbind then sets the same fields back to null and
 * can succeed only once per binding object.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiFaYunAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a binding records that it has
   * already been cleared.
   */
  private DaiFaYunAdapterLSG.MyViewHolder target;

  public DaiFaYunAdapterLSG$MyViewHolder_ViewBinding(DaiFaYunAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view is not of the given
    // class. The quoted field name is used in that error text. Every id below must therefore exist
    // in the layout with a matching type.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.llGmacLock = Utils.findRequiredViewAsType(source, R.id.ll_gmac_lock, "field 'llGmacLock'", LinearLayout.class);
    target.tvGmacLock = Utils.findRequiredViewAsType(source, R.id.tv_gmac_lock, "field 'tvGmacLock'", TextView.class);
    target.tvGmacHelp = Utils.findRequiredViewAsType(source, R.id.tv_gmac_help, "field 'tvGmacHelp'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiFaYunAdapterLSG.MyViewHolder target = this.target;
    // A second unbind on the same binding fails here, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the row's views be released even while the holder object is
    // still reachable.
    target.tvVIN = null;
    target.imgLocked = null;
    target.imgDingyue = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.imgJing = null;
    target.addressStart0 = null;
    target.addressStart1 = null;
    target.addressEnd0 = null;
    target.addressEnd1 = null;
    target.tv_customname = null;
    target.imgHelp = null;
    target.llGmacLock = null;
    target.tvGmacLock = null;
    target.tvGmacHelp = null;
  }
}
