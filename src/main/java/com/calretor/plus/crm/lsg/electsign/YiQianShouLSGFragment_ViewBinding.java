/*
 * Connects the fragment's annotated fields to views in its inflated layout. The constructor looks
 * up each id in the source view, checks its type and assigns it to the matching field of the
 * target. unbind sets those fields to null and drops the target so they cannot be reached again. A
 * second unbind call throws IllegalStateException.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiQianShouLSGFragment_ViewBinding implements Unbinder {
    private YiQianShouLSGFragment target;

    public YiQianShouLSGFragment_ViewBinding(YiQianShouLSGFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
        target.tvChangeSort = Utils.findRequiredViewAsType(source, R.id.tv_change_sort, "field 'tvChangeSort'", TextView.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // The view is used only for visibility, so it is bound as a plain View with no type check.
        target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
    }

    @Override
    public void unbind() {
        // Clearing this.target first makes any later unbind fail at the null check instead of
        // clearing twice.
        YiQianShouLSGFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAllTime = null;
        target.tvChangeSort = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
        target.switch_btn = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.viewAddress = null;
    }
}
