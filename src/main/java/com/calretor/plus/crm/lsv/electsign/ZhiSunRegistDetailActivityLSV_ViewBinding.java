/*
 * Finds the activity's four bound views and routes clicks on the add row and the confirm text to
 * onViewClicked; unbind undoes all of this.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;

public class ZhiSunRegistDetailActivityLSV_ViewBinding implements Unbinder {
  private ZhiSunRegistDetailActivityLSV target;

  private View llAddView;
  private View tvSureView;

  public ZhiSunRegistDetailActivityLSV_ViewBinding(ZhiSunRegistDetailActivityLSV target) {
    // Searches the window's decor view, so the content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiSunRegistDetailActivityLSV_ViewBinding(final ZhiSunRegistDetailActivityLSV target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
    // another type, naming the field in the message.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhiSunRegistDetailActivityLSV target = this.target;
    // A second unbind throws. The first clears the fields and removes both click listeners, so the
    // views no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.myListView = null;
    target.llAdd = null;
    target.tvSure = null;

    llAddView.setOnClickListener(null);
    llAddView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
