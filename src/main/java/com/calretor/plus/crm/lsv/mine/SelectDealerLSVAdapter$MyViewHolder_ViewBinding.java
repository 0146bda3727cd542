/*
 * Fills the dealer row holder's single text view from the row's root view by id, and nulls it on
 * unbind. The target reference is cleared on the first unbind, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class SelectDealerLSVAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SelectDealerLSVAdapter.MyViewHolder target;

    @UiThread
    public SelectDealerLSVAdapter$MyViewHolder_ViewBinding(SelectDealerLSVAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDealerLSVAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDealer = null;
    }
}
