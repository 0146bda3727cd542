/*
 * Fills FilterActivityLSG's view fields from views found under a root view and sends clicks on
 * five of them to onViewClicked through ButterKnife's DebouncingOnClickListener. Required lookups
 * throw if an id is missing or has the wrong type. unbind reverses everything by nulling the
 * fields and removing the listeners.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class FilterActivityLSG_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails its check.
   */
  private FilterActivityLSG target;

  /**
   * The clickable views are held here so unbind can still reach them after the target's own fields
   * have been nulled.
   */
  private View tvAreaView;
  private View tvDealerView;
  private View tvAllView;
  private View tvSelectView;
  private View tvSureView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * for the lookups to succeed.
   */
  public FilterActivityLSG_ViewBinding(FilterActivityLSG target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivityLSG_ViewBinding(final FilterActivityLSG target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvFilterType = Utils.findRequiredViewAsType(source, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    // The view is found once, then cast and stored, and the same instance gets the listener and is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // The debouncing listener stops rapid repeat taps from calling onViewClicked again before the
    // previous click finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer' and method 'onViewClicked'");
    target.tvDealer = Utils.castView(view, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    tvDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the two layouts are bound as fields only and get no click handler.
    target.rlContant = Utils.findRequiredViewAsType(source, R.id.rl_contant, "field 'rlContant'", RecyclerView.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterActivityLSG target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.tvFilterType = null;
    target.tvArea = null;
    target.tvDealer = null;
    target.tvAll = null;
    target.tvSelect = null;
    target.rlContant = null;
    target.rlArea = null;
    target.tvSure = null;
    target.rlBottom = null;

    // Removing the listeners drops the views' references back to the target activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
