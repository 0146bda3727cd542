/*
 * Binds the damage screen's title bar, list, add row and submit button into the activity's fields,
 * and routes clicks on the last two to onViewClicked. The one-argument constructor searches the
 * window's decor view. Unbind works once: it clears the fields and removes both click listeners,
 * and a second call throws IllegalStateException.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;

/**
 * Binds the damage registration views and sends the add and submit clicks to onViewClicked.
 */
public class ZhiSunRegistDetailActivityLSG_ViewBinding implements Unbinder {
  private ZhiSunRegistDetailActivityLSG target;

  /**
   * Kept so unbind can detach the listener after the activity's field has been nulled.
   */
  private View llAddView;

  private View tvSureView;

  public ZhiSunRegistDetailActivityLSG_ViewBinding(ZhiSunRegistDetailActivityLSG target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiSunRegistDetailActivityLSG_ViewBinding(final ZhiSunRegistDetailActivityLSG target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    // The description names both the field and the method, so a missing id reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    // The debouncing listener drops a tap that repeats before the first one is processed, so a
    // fast double tap does not run onViewClicked twice.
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
    ZhiSunRegistDetailActivityLSG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.myListView = null;
    target.llAdd = null;
    target.tvSure = null;

    // Removing the listeners drops their captured reference to the activity.
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
