/*
 * Looks up the twelve views that TouSuDetailYWActivity's fields expect and assigns them under a
 * source view. There are no click listeners here. unbind sets those twelve fields back to null and
 * throws IllegalStateException if called again.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class TouSuDetailYWActivity_ViewBinding implements Unbinder {
  private TouSuDetailYWActivity target;

  public TouSuDetailYWActivity_ViewBinding(TouSuDetailYWActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TouSuDetailYWActivity_ViewBinding(TouSuDetailYWActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class. The quoted description appears in that message.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVinCode = Utils.findRequiredViewAsType(source, R.id.tv_vin_code, "field 'tvVinCode'", TextView.class);
    target.tvZhuTi = Utils.findRequiredViewAsType(source, R.id.tv_zhu_ti, "field 'tvZhuTi'", TextView.class);
    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    target.tvLianXiName = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi_name, "field 'tvLianXiName'", TextView.class);
    target.tvLianXi = Utils.findRequiredViewAsType(source, R.id.tv_lian_xi, "field 'tvLianXi'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvXiangxidetail = Utils.findRequiredViewAsType(source, R.id.tv_xiangxidetail, "field 'tvXiangxidetail'", TextView.class);
    target.tvKehufankui = Utils.findRequiredViewAsType(source, R.id.tv_kehufankui, "field 'tvKehufankui'", TextView.class);
    target.recycleviewTousu = Utils.findRequiredViewAsType(source, R.id.recycleview_tousu, "field 'recycleviewTousu'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TouSuDetailYWActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvVinCode = null;
    target.tvZhuTi = null;
    target.tvDealer = null;
    target.tvLianXiName = null;
    target.tvLianXi = null;
    target.tvEmail = null;
    target.tvXiangxidetail = null;
    target.tvKehufankui = null;
    target.recycleviewTousu = null;
  }
}
