/*
 * Butter Knife binding for ElectSearchFragment. The constructor finds each annotated view in the
 * inflated layout by id, casts it and stores it in the fragment's field, and wires tv_constraint
 * to onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * detaching the click listener, and it may run only once per binding.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectSearchFragment_ViewBinding implements Unbinder {
  private ElectSearchFragment target;

  /**
   * Kept separately so that unbind can remove the click listener after the fragment's own field
   * has been nulled.
   */
  private View tvConstraintView;

  public ElectSearchFragment_ViewBinding(final ElectSearchFragment target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.imgAllSelect = Utils.findRequiredViewAsType(source, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Looked up untyped first so the same view serves both the field and the click binding; if the
    // id is missing, the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_constraint, "field 'tvConstraint' and method 'onViewClicked'");
    target.tvConstraint = Utils.castView(view, R.id.tv_constraint, "field 'tvConstraint'", TextView.class);
    tvConstraintView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start the sign
    // check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ElectSearchFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.imgAllSelect = null;
    target.tvAllSelect = null;
    target.tvSelected = null;
    target.tvSelectedNum = null;
    target.tvTotal = null;
    target.tvSure = null;
    target.tvConstraint = null;
    target.rlBottom = null;

    tvConstraintView.setOnClickListener(null);
    tvConstraintView = null;
  }
}
