/*
 * Connects a CityAdapterLSG.MyViewHolder to its item views. The constructor looks up the provinces
 * text view and the right-side image in the given source view and stores them on the holder, and
 * unbind clears those fields again.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class CityAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  private CityAdapterLSG.MyViewHolder target;

  public CityAdapterLSG$MyViewHolder_ViewBinding(CityAdapterLSG.MyViewHolder target, View source) {
    this.target = target;

    target.tvProvinces = Utils.findRequiredViewAsType(source, R.id.tv_provinces, "field 'tvProvinces'", TextView.class);
    target.ivImgRight = Utils.findRequiredViewAsType(source, R.id.iv_img_right, "field 'ivImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityAdapterLSG.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProvinces = null;
    target.ivImgRight = null;
  }
}
