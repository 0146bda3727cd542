/*
 * Assigns the fragment's list, refresh layout and loading layout fields by resource id from its
 * content view, and nulls them on unbind. Each lookup throws if the view is missing or has another
 * type. A second unbind throws because target is already cleared.
 */
package com.calretor.plus.crm.lsg.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiPingJiaFragmentLSG_ViewBinding implements Unbinder {
  private YiPingJiaFragmentLSG target;

  @UiThread
  public YiPingJiaFragmentLSG_ViewBinding(YiPingJiaFragmentLSG target, View source) {
    this.target = target;

    // The fragment's bound fields have package access, so this class in the same package can
    // assign them directly.
    target.recycleview_yi_ping_jia = Utils.findRequiredViewAsType(source, R.id.recycleview_yi_ping_jia, "field 'recycleview_yi_ping_jia'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    YiPingJiaFragmentLSG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview_yi_ping_jia = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
