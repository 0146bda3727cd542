/*
 * Looks up the fragment's four bound views in the given root view and writes them into its fields.
 * unbind clears those fields again, so the fragment no longer holds the views.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiQianShouFragment_ViewBinding implements Unbinder {
  private YiQianShouFragment target;

  public YiQianShouFragment_ViewBinding(YiQianShouFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks an id or the id belongs to another view
    // type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
  }

  @Override
  public void unbind() {
    YiQianShouFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.switch_btn = null;
  }
}
