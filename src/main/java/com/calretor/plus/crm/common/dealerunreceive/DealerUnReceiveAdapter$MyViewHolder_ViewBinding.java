/*
 * Connects a DealerUnReceiveAdapter.MyViewHolder to the views inside its item layout: the
 * constructor looks each view up by id in source and stores it in the holder's fields, and unbind
 * later clears them. The binding keeps a reference to the holder until unbind, which may succeed
 * only once.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DealerUnReceiveAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DealerUnReceiveAdapter.MyViewHolder target;

  @UiThread
  public DealerUnReceiveAdapter$MyViewHolder_ViewBinding(DealerUnReceiveAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source; the string names the field for that
    // error, and the typed form also casts to TextView.
    target.tv_zhujichang = Utils.findRequiredViewAsType(source, R.id.tv_zhujichang, "field 'tv_zhujichang'", TextView.class);
    target.tv_dealer_name = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tv_dealer_name'", TextView.class);
    target.tv_dealer_address = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tv_dealer_address'", TextView.class);
    target.tv_dealer_time = Utils.findRequiredViewAsType(source, R.id.tv_dealer_time, "field 'tv_dealer_time'", TextView.class);
    target.tv_dealer_updater = Utils.findRequiredViewAsType(source, R.id.tv_dealer_updater, "field 'tv_dealer_updater'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    // The container alone is looked up as a plain View, without a cast.
    target.tv_dealer_address_container = Utils.findRequiredView(source, R.id.tv_dealer_address_container, "field 'tv_dealer_address_container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerUnReceiveAdapter.MyViewHolder target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_zhujichang = null;
    target.tv_dealer_name = null;
    target.tv_dealer_address = null;
    target.tv_dealer_time = null;
    target.tv_dealer_updater = null;
    target.tv_detail = null;
    target.tv_dealer_address_container = null;
  }
}
