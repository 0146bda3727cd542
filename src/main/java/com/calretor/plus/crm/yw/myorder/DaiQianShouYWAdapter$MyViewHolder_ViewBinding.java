/*
 * Links each field of a DaiQianShouYWAdapter.MyViewHolder to its view in an inflated row, and
 * clears them again. ButterKnife.bind in the holder's constructor creates this class. The
 * constructor fills all eight fields, and unbind may run only once.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiQianShouYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DaiQianShouYWAdapter.MyViewHolder target;

  public DaiQianShouYWAdapter$MyViewHolder_ViewBinding(DaiQianShouYWAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the row has no view with that id or of that type. The quoted
    // name appears in the error.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.viewShort = Utils.findRequiredView(source, R.id.view_short, "field 'viewShort'");
    target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.viewStand = Utils.findRequiredView(source, R.id.view_stand, "field 'viewStand'");
    target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiQianShouYWAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.viewShort = null;
    target.llDriverTel = null;
    target.tvDriverTel = null;
    target.viewStand = null;
    target.tvDeclare = null;
  }
}
