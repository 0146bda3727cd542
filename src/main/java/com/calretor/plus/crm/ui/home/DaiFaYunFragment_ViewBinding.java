/*
 * Links the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor fills recycleview, refreshLayout and loading by id, and unbind sets them back to
 * null. unbind may run once per binding.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaYunFragment_ViewBinding implements Unbinder {
  private DaiFaYunFragment target;

  public DaiFaYunFragment_ViewBinding(DaiFaYunFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not a RecyclerView. The quoted field
    // name appears in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaYunFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
