/*
 * Looks up four views by id under a root view, stores them in the list activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the whole window's decor
 * view. Unbind works once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the dealer un-received list: the exit view, the loading layout, the list and its refresh
 * layout.
 */
public class DealerUnReceiveListActivity_ViewBinding implements Unbinder {
  private DealerUnReceiveListActivity target;

  public DealerUnReceiveListActivity_ViewBinding(DealerUnReceiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DealerUnReceiveListActivity_ViewBinding(DealerUnReceiveListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source, and the quoted field name goes into
    // that error message.
    target.tv_btn_exit = Utils.findRequiredView(source, R.id.tv_btn_exit, "field 'tv_btn_exit'");
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DealerUnReceiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tv_btn_exit = null;
    target.loading = null;
    target.recycleview = null;
    target.refreshLayout = null;
  }
}
