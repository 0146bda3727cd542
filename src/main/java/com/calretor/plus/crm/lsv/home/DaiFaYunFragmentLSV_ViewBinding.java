/*
 * Binds the fragment's RecyclerView, SmartRefreshLayout and LoadingLayout fields by resource id on
 * construction, throwing if any view is missing or has the wrong type. unbind clears all three
 * fields plus its own target. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiFaYunFragmentLSV_ViewBinding implements Unbinder {
  private DaiFaYunFragmentLSV target;

  public DaiFaYunFragmentLSV_ViewBinding(DaiFaYunFragmentLSV target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DaiFaYunFragmentLSV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
