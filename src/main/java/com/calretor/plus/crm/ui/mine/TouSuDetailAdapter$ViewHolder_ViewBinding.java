/*
 * Binds the ViewHolder's img_add field to the R.id.img_add ImageView of an item view and clears it
 * again in unbind. The lookup throws if that view is missing or is not an ImageView, and a second
 * unbind throws IllegalStateException.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class TouSuDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TouSuDetailAdapter.ViewHolder target;

  public TouSuDetailAdapter$ViewHolder_ViewBinding(TouSuDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    TouSuDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_add = null;
  }
}
