/*
 * Binds the four annotated views of ZhiSunRegistDetailYWActivity and sends clicks on ll_add and
 * tv_sure to onViewClicked, which tells them apart by view id. The one-argument constructor
 * searches the window's decor view, so setContentView must have run first. unbind clears the
 * fields and removes both listeners, and it may run only once.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;

public class ZhiSunRegistDetailYWActivity_ViewBinding implements Unbinder {
  private ZhiSunRegistDetailYWActivity target;

  /**
   * Kept so that unbind can detach the listeners after the target's fields have been cleared.
   */
  private View llAddView;

  private View tvSureView;

  public ZhiSunRegistDetailYWActivity_ViewBinding(ZhiSunRegistDetailYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhiSunRegistDetailYWActivity_ViewBinding(final ZhiSunRegistDetailYWActivity target,
      View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice in one burst.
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
    ZhiSunRegistDetailYWActivity target = this.target;
    // A second unbind finds target already null and throws.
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
