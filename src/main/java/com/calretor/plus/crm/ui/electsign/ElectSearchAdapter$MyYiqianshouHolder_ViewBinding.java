/*
 * Does the same binding work for the signed-row holder. It assigns eight child views by id from
 * the row into the holder, leaving out the remaining-days and open-time fields. unbind nulls those
 * eight fields and detaches the holder, and it throws if called twice.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchAdapter$MyYiqianshouHolder_ViewBinding implements Unbinder {
  private ElectSearchAdapter.MyYiqianshouHolder target;

  public ElectSearchAdapter$MyYiqianshouHolder_ViewBinding(
      ElectSearchAdapter.MyYiqianshouHolder target, View source) {
    this.target = target;

    // These ids match the pending holder's ids, so either holder can be built from the one row
    // layout the adapter inflates for both types.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchAdapter.MyYiqianshouHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeat call fails at the guard above rather
    // than clearing an already-cleared holder.
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.tvDetail = null;
    target.tvRegister = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
  }
}
