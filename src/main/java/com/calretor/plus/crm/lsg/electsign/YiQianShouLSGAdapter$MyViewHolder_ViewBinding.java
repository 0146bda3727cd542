/*
 * Binds the fourteen view fields of YiQianShouLSGAdapter.MyViewHolder to views found by id under a
 * source view, and clears them again on unbind. The constructor must run first. unbind nulls the
 * held target and each bound field, so a second unbind call throws.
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

public class YiQianShouLSGAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private YiQianShouLSGAdapter.MyViewHolder target;

  public YiQianShouLSGAdapter$MyViewHolder_ViewBinding(YiQianShouLSGAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required-view helper, which fails with the quoted field
    // description when the id is missing or the view is of another type. A layout that drops one
    // of these ids therefore breaks holder creation.
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.rbHaoPing = Utils.findRequiredViewAsType(source, R.id.rb_hao_ping, "field 'rbHaoPing'", RadioButton.class);
    target.rbChaPing = Utils.findRequiredViewAsType(source, R.id.rb_cha_ping, "field 'rbChaPing'", RadioButton.class);
    target.rlPingJiaDesc = Utils.findRequiredViewAsType(source, R.id.rl_ping_jia_desc, "field 'rlPingJiaDesc'", RelativeLayout.class);
    target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // viewLine is kept as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.autoRowViewGroup = Utils.findRequiredViewAsType(source, R.id.autorow, "field 'autoRowViewGroup'", AutoRowViewGroup.class);
    target.autoRowViewGroupET = Utils.findRequiredViewAsType(source, R.id.autorow_edit, "field 'autoRowViewGroupET'", AutoRowViewGroup.class);
    target.chapingET = Utils.findRequiredViewAsType(source, R.id.chaping_et, "field 'chapingET'", EditText.class);
  }

  @Override
  public void unbind() {
    YiQianShouLSGAdapter.MyViewHolder target = this.target;
    // Guards against a double unbind, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.tvVin = null;
    target.tvChepai = null;
    target.tvShow = null;
    target.rbHaoPing = null;
    target.rbChaPing = null;
    target.rlPingJiaDesc = null;
    target.tvFeedBack = null;
    target.llButton = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.viewLine = null;
    target.autoRowViewGroup = null;
    target.autoRowViewGroupET = null;
    target.chapingET = null;
  }
}
