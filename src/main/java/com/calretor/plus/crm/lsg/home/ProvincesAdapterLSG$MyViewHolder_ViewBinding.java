/*
 * Connects a province row holder's name text and check image to views found by id in the row, and
 * clears them on unbind.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ProvincesAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  private ProvincesAdapterLSG.MyViewHolder target;

  public ProvincesAdapterLSG$MyViewHolder_ViewBinding(ProvincesAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
    target.ivImgRight = Utils.findRequiredViewAsType(source, R.id.iv_img_right, "field 'ivImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProvincesAdapterLSG.MyViewHolder target = this.target;
    // A second unbind throws because the first one nulled target. Clearing the fields lets the
    // holder let go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvinces = null;
    target.ivImgRight = null;
  }
}
