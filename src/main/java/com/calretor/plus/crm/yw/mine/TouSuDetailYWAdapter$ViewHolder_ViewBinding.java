/*
 * Fills ViewHolder's single img_add field from the item view and sets it back to null on unbind,
 * throwing IllegalStateException if unbind is called twice.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class TouSuDetailYWAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TouSuDetailYWAdapter.ViewHolder target;

  public TouSuDetailYWAdapter$ViewHolder_ViewBinding(TouSuDetailYWAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    TouSuDetailYWAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_add = null;
  }
}
