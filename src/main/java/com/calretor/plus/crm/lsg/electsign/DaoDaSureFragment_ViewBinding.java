/*
 * Connects DaoDaSureFragment to its layout. The constructor looks up each view by id in source,
 * casts it and stores it in the fragment's field. For the select-all, confirm and address views it
 * also sets a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by
 * nulling the fragment's fields and detaching those three listeners, and the target field acts as
 * a guard, so a second unbind throws IllegalStateException.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaoDaSureFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private DaoDaSureFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View imgAllSelectView;
  private View tvSureView;
  private View tvAddressView;

  public DaoDaSureFragment_ViewBinding(final DaoDaSureFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvChangeSort = Utils.findRequiredViewAsType(source, R.id.tv_change_sort, "field 'tvChangeSort'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // Click views are first found as a plain View, which is kept for unbind, and then cast for the
    // fragment's field.
    view = Utils.findRequiredView(source, R.id.img_allSelect, "field 'imgAllSelect' and method 'onViewClicked'");
    target.imgAllSelect = Utils.castView(view, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    imgAllSelectView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    // viewAddress is declared as a plain View, so no cast is needed.
    target.viewAddress = Utils.findRequiredView(source, R.id.view_address, "field 'viewAddress'");
  }

  @Override
  public void unbind() {
    DaoDaSureFragment target = this.target;
    // target is copied to a local and then cleared, so a repeated call hits this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllTime = null;
    target.tvChangeSort = null;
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
    target.tvAddress = null;
    target.llAddress = null;
    target.viewAddress = null;

    // Removing the listeners means these views no longer reach the fragment through this binding.
    imgAllSelectView.setOnClickListener(null);
    imgAllSelectView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
