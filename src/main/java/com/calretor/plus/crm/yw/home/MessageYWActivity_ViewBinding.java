/*
 * Looks up the message screen's title bar, RecyclerView, refresh layout and empty-state layout by
 * id, from the window's decor view or from a supplied root view, and assigns them to the
 * activity's fields. Each lookup uses findRequiredViewAsType, so a missing id or a view of another
 * type fails at bind time. unbind nulls the four fields and may be called once; a second call
 * throws IllegalStateException.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageYWActivity_ViewBinding implements Unbinder {
  private MessageYWActivity target;

  public MessageYWActivity_ViewBinding(MessageYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageYWActivity_ViewBinding(MessageYWActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNomessage = Utils.findRequiredViewAsType(source, R.id.rl_nomessage, "field 'rlNomessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageYWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.rlNomessage = null;
  }
}
