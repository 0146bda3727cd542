/*
 * Connects a pending-row holder's view fields to the child views of its inflated row, and later
 * releases them. The constructor looks up each child by resource id and writes it into the holder,
 * so a layout lacking one of these ids fails at construction instead of leaving a null field.
 * unbind nulls every field and drops the holder reference, so calling it a second time throws.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchAdapter$MyDaiqianhouHolder_ViewBinding implements Unbinder {
  private ElectSearchAdapter.MyDaiqianhouHolder target;

  public ElectSearchAdapter$MyDaiqianhouHolder_ViewBinding(
      ElectSearchAdapter.MyDaiqianhouHolder target, View source) {
    this.target = target;

    // The description string names the field in the error Butter Knife raises when the id is
    // absent or the view has the wrong type.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    // Bound as a plain View with no cast, since the adapter only changes its visibility.
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
    target.tvAviabledTime = Utils.findRequiredViewAsType(source, R.id.tv_aviabled_time, "field 'tvAviabledTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchAdapter.MyDaiqianhouHolder target = this.target;
    // The stored target is the only record of whether the bindings are still live, so a second
    // unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvRemainingDays = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.tvDetail = null;
    target.tvRegister = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
    target.tvAviabledTime = null;
  }
}
