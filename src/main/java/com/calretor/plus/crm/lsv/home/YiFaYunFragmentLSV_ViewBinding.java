/*
 * Wires the fragment's list, pull-to-refresh container and loading overlay from an inflated view
 * into its fields, and clears them again on unbind so those views can be released.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiFaYunFragmentLSV_ViewBinding implements Unbinder {
  private YiFaYunFragmentLSV target;

  /**
   * Each lookup fails at once if the layout lacks the id or the view found there has another type.
   */
  public YiFaYunFragmentLSV_ViewBinding(YiFaYunFragmentLSV target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiFaYunFragmentLSV target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
