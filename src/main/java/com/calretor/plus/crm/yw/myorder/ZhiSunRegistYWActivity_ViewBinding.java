/*
 * Connects ZhiSunRegistYWActivity's title bar, list, refresh layout and confirm text view to the
 * views with matching ids under a root view. It routes confirm clicks to onViewClicked. unbind
 * clears every field and removes the listener, and may be called only once.
 */
package com.calretor.plus.crm.yw.myorder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiSunRegistYWActivity_ViewBinding implements Unbinder {
  private ZhiSunRegistYWActivity target;

  private View tvSureView;

  public ZhiSunRegistYWActivity_ViewBinding(ZhiSunRegistYWActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiSunRegistYWActivity_ViewBinding(final ZhiSunRegistYWActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept so unbind can detach the click listener.
    tvSureView = view;
    // The debouncing listener drops rapid repeat taps, so the confirm dialog is not opened twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiSunRegistYWActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.tvSure = null;

    // Removing the listener stops the view from holding a reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
