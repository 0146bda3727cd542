/*
 * Binds the message screen's list, refresh layout and empty-state view to the fragment's fields
 * from its root view, and nulls them again on unbind. Each lookup throws if the id is missing or
 * the view has another type.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragmentLSV_ViewBinding implements Unbinder {
  private MessageFragmentLSV target;

  public MessageFragmentLSV_ViewBinding(MessageFragmentLSV target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_nomessage = Utils.findRequiredViewAsType(source, R.id.rl_nomessage, "field 'rl_nomessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragmentLSV target = this.target;
    // Unbinding twice throws, because target is cleared on the first call and the fields can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.rl_nomessage = null;
  }
}
