/*
 * Connects YiPingJiaYWFragment's three view fields to views found by id in the given root view,
 * and clears them again on unbind.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiPingJiaYWFragment_ViewBinding implements Unbinder {
  private YiPingJiaYWFragment target;

  public YiPingJiaYWFragment_ViewBinding(YiPingJiaYWFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has a different
    // type, so a layout change surfaces here at bind time.
    target.recycleview_yi_ping_jia = Utils.findRequiredViewAsType(source, R.id.recycleview_yi_ping_jia, "field 'recycleview_yi_ping_jia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    YiPingJiaYWFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled right after the check so
    // that the check works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_yi_ping_jia = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
