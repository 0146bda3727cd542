/*
 * Connects a SelectAddressAdapter.MyViewHolder to the three views of its row layout. The
 * constructor finds each required view by id and casts it. unbind clears the holder's fields and
 * its own target, and throws if called a second time.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class SelectAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectAddressAdapter.MyViewHolder target;

  public SelectAddressAdapter$MyViewHolder_ViewBinding(SelectAddressAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A row layout lacking any of these ids, or holding another view class there, makes this throw
    // when the holder is created.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgBrand = null;
    target.tvBrand = null;
  }
}
