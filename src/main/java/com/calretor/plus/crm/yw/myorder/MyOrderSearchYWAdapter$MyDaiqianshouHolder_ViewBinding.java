/*
 * Finds the eight views of a MyDaiqianshouHolder row in the item view and stores them in the
 * holder's fields, and unbind sets the same fields back to null. ButterKnife.bind in the holder's
 * constructor reaches this class through the holder's class name. The lists here and in unbind
 * must name the same fields as the holder's @BindView annotations.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyOrderSearchYWAdapter$MyDaiqianshouHolder_ViewBinding implements Unbinder {
  private MyOrderSearchYWAdapter.MyDaiqianshouHolder target;

  @UiThread
  public MyOrderSearchYWAdapter$MyDaiqianshouHolder_ViewBinding(
      MyOrderSearchYWAdapter.MyDaiqianshouHolder target, View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    // findRequiredView only checks that the id exists and returns a plain View with no cast. Each
    // typed lookup throws IllegalStateException on a missing id or a wrong type.
    target.viewShort = Utils.findRequiredView(source, R.id.view_short, "field 'viewShort'");
    target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.viewStand = Utils.findRequiredView(source, R.id.view_stand, "field 'viewStand'");
    target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchYWAdapter.MyDaiqianshouHolder target = this.target;
    // After the first call target is null, so unbinding twice throws instead of clearing again.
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
