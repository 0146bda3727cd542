/*
 * Binds the fragment's list, refresh layout and loading view by id from its root view, and later
 * clears them. Each lookup is required and checked against the field's type, so the layout must
 * contain all three ids. unbind nulls the fields and throws if called a second time on the same
 * binding.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaYunFragmentLSG_ViewBinding implements Unbinder {
  private DaiFaYunFragmentLSG target;

  public DaiFaYunFragmentLSG_ViewBinding(DaiFaYunFragmentLSG target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaYunFragmentLSG target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
