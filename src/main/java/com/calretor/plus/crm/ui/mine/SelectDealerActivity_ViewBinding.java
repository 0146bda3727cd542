/*
 * Links SelectDealerActivity's list and title bar fields to views in its layout and clears them on
 * unbind. The one-argument constructor searches the activity's whole window. A lookup throws an
 * exception naming the field if the id is missing or the view has another type.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SelectDealerActivity_ViewBinding implements Unbinder {
  private SelectDealerActivity target;

  public SelectDealerActivity_ViewBinding(SelectDealerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDealerActivity_ViewBinding(SelectDealerActivity target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
  }

  @Override
  public void unbind() {
    SelectDealerActivity target = this.target;
    // A second call throws, because the target is dropped just below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.myTitlebar = null;
  }
}
