/*
 * Binds KeFuPhoneActivity's annotated view fields to views in its layout and sends clicks on the
 * header row and the online-service text to onViewClicked; ButterKnife.bind in the activity's
 * onCreate creates it. unbind reverses this by nulling every field and detaching both click
 * listeners.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeFuPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private KeFuPhoneActivity target;

    /**
     * Clickable views kept so unbind can remove their listeners.
     */
    private View view7f0801ac;
    private View view7f080314;

    public KeFuPhoneActivity_ViewBinding(KeFuPhoneActivity target) {
        // Searches for views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public KeFuPhoneActivity_ViewBinding(final KeFuPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so layout
        // and field declarations must match.
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_phone0, "field 'llPhone0' and method 'onViewClicked'");
        target.llPhone0 = Utils.castView(view, R.id.ll_phone0, "field 'llPhone0'", LinearLayout.class);
        view7f0801ac = view;
        // The debouncing listener ignores a click arriving right after another, so a quick double
        // tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
        target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
        target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_kefu_online, "field 'tvKefuOnline' and method 'onViewClicked'");
        target.tvKefuOnline = Utils.castView(view, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
        view7f080314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        KeFuPhoneActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.llPhone0 = null;
        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
        target.tvServiceTel = null;
        target.tvServiceTime = null;
        target.ll_empty1 = null;
        target.tvKefuOnline = null;

        // Detaching the listeners stops them calling onViewClicked on a released activity.
        view7f0801ac.setOnClickListener(null);
        view7f0801ac = null;
        view7f080314.setOnClickListener(null);
        view7f080314 = null;
    }
}
