/*
 * Finds the nine views of a MyDaiFayunHolder row in the item view, stores them in the holder's
 * fields, and clears those fields again in unbind. ButterKnife.bind(this, itemView) in the
 * holder's constructor finds this class by the holder's class name and calls its constructor. Any
 * field added to the holder with @BindView therefore needs a matching line both here and in
 * unbind.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyOrderSearchYWAdapter$MyDaiFayunHolder_ViewBinding implements Unbinder {
  private MyOrderSearchYWAdapter.MyDaiFayunHolder target;

  @UiThread
  public MyOrderSearchYWAdapter$MyDaiFayunHolder_ViewBinding(
      MyOrderSearchYWAdapter.MyDaiFayunHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout has no view with that id or the view
    // has another type. The quoted text names the field in that message.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchYWAdapter.MyDaiFayunHolder target = this.target;
    // The first unbind nulls target, so a second call on the same object throws before it touches
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgDingyue = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.view1 = null;
    target.addressStart0 = null;
    target.addressStart1 = null;
    target.addressEnd0 = null;
    target.addressEnd1 = null;
  }
}
