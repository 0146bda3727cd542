/*
 * Fills the ten view fields of a MyDingyueYWAdapter row holder from the row's inflated view and
 * nulls them all again on unbind.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyDingyueYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyDingyueYWAdapter.MyViewHolder target;

  public MyDingyueYWAdapter$MyViewHolder_ViewBinding(MyDingyueYWAdapter.MyViewHolder target,
      View source) {
    // target is kept only so unbind can reach the holder; a null target marks the bindings as
    // already cleared.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type. The quoted
    // name identifies the field in the error raised when the layout lacks that id, so the item
    // layout must contain all ten ids.
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view1 is fetched as a plain View with no cast, because its field is typed View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.addressStart0 = Utils.findRequiredViewAsType(source, R.id.address_start0, "field 'addressStart0'", TextView.class);
    target.addressStart1 = Utils.findRequiredViewAsType(source, R.id.address_start1, "field 'addressStart1'", TextView.class);
    target.addressEnd0 = Utils.findRequiredViewAsType(source, R.id.address_end0, "field 'addressEnd0'", TextView.class);
    target.addressEnd1 = Utils.findRequiredViewAsType(source, R.id.address_end1, "field 'addressEnd1'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDingyueYWAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.tvVIN = null;
    target.imgOrderStatus = null;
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
