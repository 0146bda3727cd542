/*
 * Binds the five view fields the fragment declares with BindView to views found by ID in the
 * inflated layout. unbind clears the same fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectSearchLSGFragment_ViewBinding implements Unbinder {
  private ElectSearchLSGFragment target;

  public ElectSearchLSGFragment_ViewBinding(ElectSearchLSGFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchLSGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.rlBottom = null;
    target.tvCommit = null;
  }
}
