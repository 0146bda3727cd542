/*
 * Connects the message fragment's list, refresh layout and empty-state view to views found by id
 * in its layout, and clears them on unbind.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragmentLSG_ViewBinding implements Unbinder {
  private MessageFragmentLSG target;

  public MessageFragmentLSG_ViewBinding(MessageFragmentLSG target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has another class, so the
    // layout must contain all three.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_nomessage = Utils.findRequiredViewAsType(source, R.id.rl_nomessage, "field 'rl_nomessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragmentLSG target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.rl_nomessage = null;
  }
}
