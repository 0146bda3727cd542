/*
 * Fills the service-outlet row holder's name and address text views by id from the row root, and
 * nulls both on unbind. findRequiredViewAsType fails when either view is missing or has another
 * type. A second unbind throws IllegalStateException because the first one clears target.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ServiceLSVAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceLSVAdapter.ViewHolder target;

    @UiThread
    public ServiceLSVAdapter$ViewHolder_ViewBinding(ServiceLSVAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tvDealerName'", TextView.class);
        target.tvDealerAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealer_address, "field 'tvDealerAddress'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceLSVAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the null check above rejects any repeat
        // call.
        this.target = null;

        target.tvDealerName = null;
        target.tvDealerAddress = null;
    }
}
