/*
 * Sets the row holder's tvDealer from the tv_dealer view inside the row, and unbind clears it
 * again.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class SelectDealerYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectDealerYWAdapter.MyViewHolder target;

  public SelectDealerYWAdapter$MyViewHolder_ViewBinding(SelectDealerYWAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectDealerYWAdapter.MyViewHolder target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealer = null;
  }
}
