/*
 * Binds the six views of a MyZaiTuHolder row to the holder's fields when ButterKnife.bind runs in
 * the holder's constructor, and unbind nulls them again. The field names, including tv_time, must
 * match the holder exactly.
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

public class MyOrderSearchYWAdapter$MyZaiTuHolder_ViewBinding implements Unbinder {
  private MyOrderSearchYWAdapter.MyZaiTuHolder target;

  @UiThread
  public MyOrderSearchYWAdapter$MyZaiTuHolder_ViewBinding(MyOrderSearchYWAdapter.MyZaiTuHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the inflated layout or
    // the view has another type.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSearchYWAdapter.MyZaiTuHolder target = this.target;
    // A repeated unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.tv_time = null;
    target.imgDingyue = null;
    target.leastAddress = null;
  }
}
