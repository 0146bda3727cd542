/*
 * Fills the dealer row holder's text field from the row view by id and nulls it again on unbind. A
 * missing or wrongly typed view throws with the field name.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class SelectDealerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDealerAdapter.MyViewHolder target;

  public SelectDealerAdapter$MyViewHolder_ViewBinding(SelectDealerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDealerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at once.
    this.target = null;

    target.tvDealer = null;
  }
}
