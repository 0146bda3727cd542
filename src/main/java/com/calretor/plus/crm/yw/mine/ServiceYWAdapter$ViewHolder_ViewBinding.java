/*
 * Sets the holder's tvDealerName and tvDealerAddress from tv_dealer_name and tv_dealer_address in
 * the row view; unbind nulls both and throws on a second call.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ServiceYWAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceYWAdapter.ViewHolder target;

  public ServiceYWAdapter$ViewHolder_ViewBinding(ServiceYWAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
    target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceYWAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealerName = null;
    target.tvDealerAddress = null;
  }
}
