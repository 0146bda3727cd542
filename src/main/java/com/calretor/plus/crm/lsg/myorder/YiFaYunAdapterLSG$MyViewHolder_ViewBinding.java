/*
 * Binds fifteen views from one list item layout onto the fields of a
 * YiFaYunAdapterLSG.MyViewHolder, and clears those fields again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class through the holder's binary class name plus "_ViewBinding"
 * and runs the constructor, which does every lookup at once. After unbind the holder's view fields
 * are null, and a second unbind call throws.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiFaYunAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Remembers which holder was filled, so unbind can clear its fields. Null means the bindings are
   * already cleared.
   */
  private YiFaYunAdapterLSG.MyViewHolder target;

  public YiFaYunAdapterLSG$MyViewHolder_ViewBinding(YiFaYunAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgJing = Utils.findRequiredViewAsType(source, R.id.img_jing, "field 'imgJing'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_customname = Utils.findRequiredViewAsType(source, R.id.tv_customname, "field 'tv_customname'", TextView.class);
    target.imgLocked = Utils.findRequiredViewAsType(source, R.id.img_locked, "field 'imgLocked'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.tvOtdType = Utils.findRequiredViewAsType(source, R.id.tv_otdType, "field 'tvOtdType'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llReflash = Utils.findRequiredViewAsType(source, R.id.ll_reflash, "field 'llReflash'", LinearLayout.class);
    target.tvReflash = Utils.findRequiredViewAsType(source, R.id.tv_reflash, "field 'tvReflash'", TextView.class);
    target.imgReflash = Utils.findRequiredViewAsType(source, R.id.img_reflash, "field 'imgReflash'", ImageView.class);
    target.proReflash = Utils.findRequiredViewAsType(source, R.id.pro_reflash, "field 'proReflash'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing, so any later unbind hits
    // the null check and throws.
    YiFaYunAdapterLSG.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.imgJing = null;
    target.tv_time = null;
    target.tv_customname = null;
    target.imgLocked = null;
    target.imgDingyue = null;
    target.imgHelp = null;
    target.tvOtdType = null;
    target.llTime = null;
    target.llReflash = null;
    target.tvReflash = null;
    target.imgReflash = null;
    target.proReflash = null;
  }
}
