/*
 * Binds SelectDealerYWActivity's recycleview and myTitlebar fields to their views and clears them
 * again. The one-argument constructor searches the window's decor view; unbind nulls both fields
 * and may run only once.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SelectDealerYWActivity_ViewBinding implements Unbinder {
  private SelectDealerYWActivity target;

  public SelectDealerYWActivity_ViewBinding(SelectDealerYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDealerYWActivity_ViewBinding(SelectDealerYWActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view has another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    SelectDealerYWActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.myTitlebar = null;
  }
}
