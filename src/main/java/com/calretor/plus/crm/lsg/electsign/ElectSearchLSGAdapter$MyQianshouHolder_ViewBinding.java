/*
 * Fills every view field of a MyQianshouHolder from the item view by id when the holder is built,
 * and sets them back to null on unbind. The fields cover the labels, the two rating buttons, the
 * rating detail area with its two tag groups and edit box, and the cancel and confirm bar that the
 * adapter shows and hides while a rating is entered. Any id missing from the inflated layout, or
 * bound to a view of another type, throws during construction.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;

public class ElectSearchLSGAdapter$MyQianshouHolder_ViewBinding implements Unbinder {
  private ElectSearchLSGAdapter.MyQianshouHolder target;

  public ElectSearchLSGAdapter$MyQianshouHolder_ViewBinding(ElectSearchLSGAdapter.MyQianshouHolder target,
      View source) {
    this.target = target;

    // This holder's VIN label uses the lowercase id tv_vin, unlike the other two holders, so its
    // layout has to declare that exact id.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.rbHaoPing = Utils.findRequiredViewAsType(source, R.id.rb_hao_ping, "field 'rbHaoPing'", RadioButton.class);
    target.rbChaPing = Utils.findRequiredViewAsType(source, R.id.rb_cha_ping, "field 'rbChaPing'", RadioButton.class);
    target.rlPingJiaDesc = Utils.findRequiredViewAsType(source, R.id.rl_ping_jia_desc, "field 'rlPingJiaDesc'", RelativeLayout.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Both tag groups are the custom AutoRowViewGroup; the adapter fills them with chip views at
    // bind time, so only the empty containers are looked up here.
    target.autoRowViewGroup = Utils.findRequiredViewAsType(source, R.id.autorow, "field 'autoRowViewGroup'", AutoRowViewGroup.class);
    target.autoRowViewGroupET = Utils.findRequiredViewAsType(source, R.id.autorow_edit, "field 'autoRowViewGroupET'", AutoRowViewGroup.class);
    target.chapingET = Utils.findRequiredViewAsType(source, R.id.chaping_et, "field 'chapingET'", EditText.class);
  }

  @Override
  public void unbind() {
    ElectSearchLSGAdapter.MyQianshouHolder target = this.target;
    // Throws if unbind already ran, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.tvChepai = null;
    target.rbHaoPing = null;
    target.rbChaPing = null;
    target.rlPingJiaDesc = null;
    target.llButton = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.tvShow = null;
    target.tvFeedBack = null;
    target.viewLine = null;
    target.autoRowViewGroup = null;
    target.autoRowViewGroupET = null;
    target.chapingET = null;
  }
}
