/*
 * Binds DaiPingJiaYWFragment's annotated view fields from the inflated layout and routes clicks on
 * rl_confirm_ping_jia to onViewClicked. Each lookup fails straight away with the quoted field
 * description when an id is missing or the view has the wrong type. unbind clears the fields and
 * the listener.
 */
package com.calretor.plus.crm.yw.mine;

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

public class DaiPingJiaYWFragment_ViewBinding implements Unbinder {
    private DaiPingJiaYWFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View rlConfirmPingJiaView;

    public DaiPingJiaYWFragment_ViewBinding(final DaiPingJiaYWFragment target, View source) {
        this.target = target;

        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // A single lookup serves both the field and the click method, so the error text names
        // both.
        View view = Utils.findRequiredView(source, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia' and method 'onViewClicked'");
        target.rlConfirmPingJia = Utils.castView(view, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia'", TextView.class);
        rlConfirmPingJiaView = view;
        // ButterKnife's debouncing listener drops taps that arrive before the previous tap has
        // been handled, so one quick double tap does not submit twice.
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
        DaiPingJiaYWFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
