/*
 * Fills the three view fields of YiPingJiaFragmentLSV from the given root view and clears them
 * again on unbind. Each lookup throws if the id is missing or the view is not of the expected
 * class, so all three fields are non-null once the constructor returns.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiPingJiaFragmentLSV_ViewBinding implements Unbinder {
  private YiPingJiaFragmentLSV target;

  public YiPingJiaFragmentLSV_ViewBinding(YiPingJiaFragmentLSV target, View source) {
    this.target = target;

    target.recycleview_yi_ping_jia = Utils.findRequiredViewAsType(source, R.id.recycleview_yi_ping_jia, "field 'recycleview_yi_ping_jia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    YiPingJiaFragmentLSV target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_yi_ping_jia = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
