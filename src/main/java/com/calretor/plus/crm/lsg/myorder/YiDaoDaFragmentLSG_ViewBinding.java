/*
 * Binds the order list fragment's three views by resource id when created, and nulls them again on
 * unbind.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiDaoDaFragmentLSG_ViewBinding implements Unbinder {
  private YiDaoDaFragmentLSG target;

  /**
   * Each lookup is required, so a missing id or a wrong widget type throws here.
   */
  public YiDaoDaFragmentLSG_ViewBinding(YiDaoDaFragmentLSG target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    YiDaoDaFragmentLSG target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
