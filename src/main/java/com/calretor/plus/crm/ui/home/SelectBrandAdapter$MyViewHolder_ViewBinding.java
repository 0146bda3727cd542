/*
 * Looks up the holder's three views by id in the item view and stores them in its fields, then
 * clears those fields again when unbind is called.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class SelectBrandAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectBrandAdapter.MyViewHolder target;

  public SelectBrandAdapter$MyViewHolder_ViewBinding(SelectBrandAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type stops binding, with the
    // quoted field name in the message.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.imgBrand = Utils.findRequiredViewAsType(source, R.id.img_brand, "field 'imgBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectBrandAdapter.MyViewHolder target = this.target;
    // Because target is nulled below, a second unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.imgBrand = null;
    target.tvBrand = null;
  }
}
