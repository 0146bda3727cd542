/*
 * Binds the three views of ZaiTuYWFragment's layout into its fields and clears them on unbind;
 * unlike the YiQianShou binding there is no switch, so the layout needs only the list, the refresh
 * container and the loading view.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZaiTuYWFragment_ViewBinding implements Unbinder {
  private ZaiTuYWFragment target;

  public ZaiTuYWFragment_ViewBinding(ZaiTuYWFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ZaiTuYWFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
