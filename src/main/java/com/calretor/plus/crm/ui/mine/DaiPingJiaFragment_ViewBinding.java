/*
 * Connects DaiPingJiaFragment's view fields to views found under a source view and routes clicks
 * on the confirm view to onViewClicked. unbind reverses this by clearing the fields and detaching
 * that listener.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.AutoTextView;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiPingJiaFragment_ViewBinding implements Unbinder {
    private DaiPingJiaFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View rlConfirmPingJiaView;

    public DaiPingJiaFragment_ViewBinding(final DaiPingJiaFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing or
        // the view has another type.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        View view;
        // Looked up once as a plain View, so the same instance serves the field cast and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia' and method 'onViewClicked'");
        target.rlConfirmPingJia = Utils.castView(view, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia'", TextView.class);
        rlConfirmPingJiaView = view;
        // The debouncing listener ignores a second click that arrives before it re-enables, so a
        // fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.fl_fragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'fl_fragment'", LinearLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", AutoTextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target makes a second unbind call throw instead of clearing the fields twice.
        DaiPingJiaFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
        target.rlConfirmPingJia = null;
        target.fl_fragment = null;
        target.rl_bottom = null;
        target.tvAnnouncement = null;

        rlConfirmPingJiaView.setOnClickListener(null);
        rlConfirmPingJiaView = null;
    }
}
