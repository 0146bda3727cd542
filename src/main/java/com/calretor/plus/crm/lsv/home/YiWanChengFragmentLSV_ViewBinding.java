/*
 * Binds the fragment's recycler view, refresh container and loading layout by id from its root
 * view, and nulls those fields again on unbind.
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

public class YiWanChengFragmentLSV_ViewBinding implements Unbinder {
  private YiWanChengFragmentLSV target;

  /**
   * Every lookup throws if the id is absent from the layout or the view is of another class.
   */
  public YiWanChengFragmentLSV_ViewBinding(YiWanChengFragmentLSV target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YiWanChengFragmentLSV target = this.target;
    // Unbinding clears the target first, so any later call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
