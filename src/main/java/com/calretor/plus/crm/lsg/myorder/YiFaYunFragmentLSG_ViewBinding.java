/*
 * Links a YiFaYunFragmentLSG to three views in its inflated layout and later clears those links.
 * The constructor finds the list, the refresh container and the loading layout by id and stores
 * them in the fragment's fields. unbind sets those fields to null and drops the held target.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiFaYunFragmentLSG_ViewBinding implements Unbinder {
    private YiFaYunFragmentLSG target;

    public YiFaYunFragmentLSG_ViewBinding(YiFaYunFragmentLSG target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        YiFaYunFragmentLSG target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
    }
}
