/*
 * Links each view field of YiFaYunAdapter.MyViewHolder to its view in the row layout, and later
 * lets those links be released. The constructor finds every view by id in the source view, checks
 * its type, and stores it in the holder. unbind clears the same fields and can be called only once
 * per binding.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiFaYunAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private YiFaYunAdapter.MyViewHolder target;

  /**
   * Each lookup requires the view to exist with the given type, otherwise it fails with an error
   * that names the field from the description string. The holder's fields are usable only once
   * this constructor has returned.
   */
  public YiFaYunAdapter$MyViewHolder_ViewBinding(YiFaYunAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgAeException = Utils.findRequiredViewAsType(source, R.id.img_ae_exception, "field 'imgAeException'", ImageView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.tvOtdType = Utils.findRequiredViewAsType(source, R.id.tv_otdType, "field 'tvOtdType'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llReflash = Utils.findRequiredViewAsType(source, R.id.ll_reflash, "field 'llReflash'", LinearLayout.class);
    target.tvReflash = Utils.findRequiredViewAsType(source, R.id.tv_reflash, "field 'tvReflash'", TextView.class);
    target.imgReflash = Utils.findRequiredViewAsType(source, R.id.img_reflash, "field 'imgReflash'", ImageView.class);
    target.proReflash = Utils.findRequiredViewAsType(source, R.id.pro_reflash, "field 'proReflash'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    YiFaYunAdapter.MyViewHolder target = this.target;
    // Clears target before nulling the fields, so a second unbind call throws
    // IllegalStateException instead of working on a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.imgJing = null;
    target.tv_time = null;
    target.tv_customname = null;
    target.imgLocked = null;
    target.imgAeException = null;
    target.imgHelp = null;
    target.imgDingyue = null;
    target.tvOtdType = null;
    target.llTime = null;
    target.llReflash = null;
    target.tvReflash = null;
    target.imgReflash = null;
    target.proReflash = null;
  }
}
