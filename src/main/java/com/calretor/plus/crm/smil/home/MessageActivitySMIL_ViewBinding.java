/*
 * Finds the message screen's title bar, RecyclerView, refresh layout and empty-message panel in a
 * root view and assigns them to the activity's fields, then nulls all four on unbind. Each lookup
 * is required and type-checked, so a missing id or the wrong view class stops construction with an
 * exception naming the field.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivitySMIL_ViewBinding implements Unbinder {
  private MessageActivitySMIL target;

  public MessageActivitySMIL_ViewBinding(MessageActivitySMIL target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivitySMIL_ViewBinding(MessageActivitySMIL target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNomessage = Utils.findRequiredViewAsType(source, R.id.rl_nomessage, "field 'rlNomessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivitySMIL target = this.target;
    // Once target is cleared, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.rlNomessage = null;
  }
}
