/*
 * Binds the six views of a MyYiqianshouHolder row to the holder's fields through ButterKnife.bind
 * in the holder's constructor, and unbind nulls them again. A field added to the holder needs a
 * line in both places here.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyOrderSearchYWAdapter$MyYiqianshouHolder_ViewBinding implements Unbinder {
  private MyOrderSearchYWAdapter.MyYiqianshouHolder target;

  @UiThread
  public MyOrderSearchYWAdapter$MyYiqianshouHolder_ViewBinding(
      MyOrderSearchYWAdapter.MyYiqianshouHolder target, View source) {
    this.target = target;

    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    // viewSign needs no cast, so it is only checked to exist. The typed lookups also throw
    // IllegalStateException on a wrong view type.
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchYWAdapter.MyYiqianshouHolder target = this.target;
    // Clearing target first means a second unbind throws "Bindings already cleared." instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.tvChepai = null;
    target.tvDetail = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
  }
}
