/*
 * Connects the fragment's annotated view fields to views in an inflated layout and routes clicks
 * on the all-select icon and the confirm text to onViewClicked. The constructor does every lookup
 * at once and throws if a required view is missing or has the wrong type. unbind undoes this once,
 * clearing the fields and listeners so no references to the views remain.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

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

public class DaiShenHeFragmentLSG_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private DaiShenHeFragmentLSG target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View imgAllSelectView;

  private View tvSureView;

  public DaiShenHeFragmentLSG_ViewBinding(final DaiShenHeFragmentLSG target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // One view serves both the field and the click handler, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_allSelect, "field 'imgAllSelect' and method 'onViewClicked'");
    target.imgAllSelect = Utils.castView(view, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    imgAllSelectView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so rapid taps call
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DaiShenHeFragmentLSG target = this.target;
    // Guards against unbinding twice.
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
    target.rlBottom = null;

    // Removing the listeners drops their reference to the fragment through target.
    imgAllSelectView.setOnClickListener(null);
    imgAllSelectView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
