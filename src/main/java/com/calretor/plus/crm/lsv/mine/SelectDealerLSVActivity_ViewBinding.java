/*
 * Fills the activity's list and title-bar fields with views looked up by id, either under the
 * window's decor view or under a given root, and nulls them again in unbind.
 * findRequiredViewAsType fails when a view is missing or has another type. Because the first
 * unbind clears target, a second call throws IllegalStateException.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SelectDealerLSVActivity_ViewBinding implements Unbinder {
    private SelectDealerLSVActivity target;

    @UiThread
    public SelectDealerLSVActivity_ViewBinding(SelectDealerLSVActivity target) {
        // The decor view is the root of the whole window, so both ids are looked up across the
        // activity's full content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDealerLSVActivity_ViewBinding(SelectDealerLSVActivity target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDealerLSVActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above catches any
        // repeat unbind.
        this.target = null;

        target.recycleview = null;
        target.myTitlebar = null;
    }
}
