/*
 * Binds ZhiSunRegistActivity's four view fields from a root view and routes clicks on tv_sure to
 * onViewClicked; unbind undoes both.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiSunRegistActivity_ViewBinding implements Unbinder {
  private ZhiSunRegistActivity target;

  private View view7f080347;

  public ZhiSunRegistActivity_ViewBinding(ZhiSunRegistActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiSunRegistActivity_ViewBinding(final ZhiSunRegistActivity target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_sure is looked up once, cast for the tvSure field, and kept in view7f080347 so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080347 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiSunRegistActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.tvSure = null;

    view7f080347.setOnClickListener(null);
    view7f080347 = null;
  }
}
