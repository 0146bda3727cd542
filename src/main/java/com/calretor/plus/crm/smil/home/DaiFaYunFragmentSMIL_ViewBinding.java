/*
 * Looks up DaiFaYunFragmentSMIL's list, refresh layout and loading layout by id inside the root
 * view and assigns them to its fields. unbind nulls them again and throws IllegalStateException if
 * called twice.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaYunFragmentSMIL_ViewBinding implements Unbinder {
  private DaiFaYunFragmentSMIL target;

  public DaiFaYunFragmentSMIL_ViewBinding(DaiFaYunFragmentSMIL target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type, so
    // the bound layout must contain all three.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaYunFragmentSMIL target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
