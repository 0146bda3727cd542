/*
 * Looks up the fragment's recycler list, refresh layout, loading layout, bottom bar and commit
 * text by id, assigns them to the fragment's fields, and sets them back to null in unbind.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderSearchYWFragment_ViewBinding implements Unbinder {
  private MyOrderSearchYWFragment target;

  /**
   * source must be the fragment's inflated root view; any id not found there makes the lookup
   * throw. None of these views get a click listener here, since the fragment sets its own
   * listeners.
   */
  public MyOrderSearchYWFragment_ViewBinding(MyOrderSearchYWFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderSearchYWFragment target = this.target;
    // unbind may run only once, and afterwards all five fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.rlBottom = null;
    target.tvCommit = null;
  }
}
