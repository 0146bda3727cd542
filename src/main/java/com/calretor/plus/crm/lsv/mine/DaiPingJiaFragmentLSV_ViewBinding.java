/*
 * Connects each annotated view field of DaiPingJiaFragmentLSV to its view, looked up by id under
 * the given root. It also attaches a debounced click handler to rl_confirm_ping_jia that calls
 * onViewClicked. unbind sets those fields to null and removes the listener, and it can run only
 * once.
 */
package com.calretor.plus.crm.lsv.mine;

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

public class DaiPingJiaFragmentLSV_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call throws IllegalStateException.
   */
  private DaiPingJiaFragmentLSV target;

  /**
   * Keeps the clickable view so unbind can detach its listener.
   */
  private View view7f080229;

  public DaiPingJiaFragmentLSV_ViewBinding(final DaiPingJiaFragmentLSV target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // a different view type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia' and method 'onViewClicked'");
    target.rlConfirmPingJia = Utils.castView(view, R.id.rl_confirm_ping_jia, "field 'rlConfirmPingJia'", TextView.class);
    view7f080229 = view;
    // The debouncing listener ignores clicks that follow another one too closely, which limits
    // repeated submits.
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
    DaiPingJiaFragmentLSV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.rlConfirmPingJia = null;
    target.fl_fragment = null;
    target.rl_bottom = null;
    target.tvAnnouncement = null;

    view7f080229.setOnClickListener(null);
    view7f080229 = null;
  }
}
