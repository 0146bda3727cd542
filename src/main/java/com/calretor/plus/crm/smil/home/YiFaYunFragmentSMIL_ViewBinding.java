/*
 * Connects a YiFaYunFragmentSMIL to its layout views. The constructor finds the RecyclerView, the
 * refresh layout and the loading layout by id and assigns them, failing if one is missing or has
 * the wrong type. unbind clears them.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiFaYunFragmentSMIL_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind fail.
     */
    private YiFaYunFragmentSMIL target;

    public YiFaYunFragmentSMIL_ViewBinding(YiFaYunFragmentSMIL target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        YiFaYunFragmentSMIL target = this.target;
        // unbind may run only once; a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
