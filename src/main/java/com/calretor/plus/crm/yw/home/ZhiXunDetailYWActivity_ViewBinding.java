/*
 * Connects ZhiXunDetailYWActivity's view fields to the views in its layout, following
 * ButterKnife's Unbinder contract. A constructor looks up each id under a root view and assigns
 * the result directly to the activity's package-private fields. unbind later sets those fields
 * back to null. The binding holds the activity reference only until unbind, which lets it detect
 * and reject a second call.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiXunDetailYWActivity_ViewBinding implements Unbinder {

    private ZhiXunDetailYWActivity target;

    public ZhiXunDetailYWActivity_ViewBinding(ZhiXunDetailYWActivity target)
    {
        // The one-argument form searches from the window's decor view, so it must run after the
        // content view is set; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ZhiXunDetailYWActivity_ViewBinding(ZhiXunDetailYWActivity target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class; the quoted field description is the name reported in that error.
        target.myTitlebar = Utils.findRequiredViewAsType(source,R.id.myTitlebar,"field 'myTitlebar'",MyTitleBar.class);
        target.recycleview = Utils.findRequiredViewAsType(source,R.id.recycleview,"field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,R.id.refreshLayout,"field 'refreshLayout'",SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source,R.id.loading,"field 'loading'",LoadingLayout.class);
        target.tv_VIN = Utils.findRequiredViewAsType(source,R.id.tv_VIN,"field 'tv_VIN'", TextView.class);
        target.tv_clearing_corporation = Utils.findRequiredViewAsType(source,R.id.tv_clearing_corporation,"field 'tv_clearing_corporation'", TextView.class);
        target.tv_shouche_time = Utils.findRequiredViewAsType(source,R.id.tv_shouche_time,"field 'tv_shouche_time'",TextView.class);
        target.llDealerInfo = Utils.findRequiredViewAsType(source,R.id.ll_dealerInfo,"field 'llDealerInfo'",LinearLayout.class);
        target.tvKefuOnline = Utils.findRequiredViewAsType(source,R.id.tv_kefu_online,"field 'tvKefuOnline'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ZhiXunDetailYWActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeated call
        // throws IllegalStateException instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the activity's references to its views; any use of these
        // fields after unbind sees null.
        target.myTitlebar = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
        target.tv_VIN = null;
        target.tv_clearing_corporation = null;
        target.tv_shouche_time = null;
        target.llDealerInfo = null;
        target.tvKefuOnline = null;
    }
}
