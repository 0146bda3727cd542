/*
 * Binds KeFuPhoneYWActivity's annotated fields to views found by id in its window. It also routes
 * clicks on the header row and the online-service text to the activity's onViewClicked through
 * debouncing listeners. unbind reverses both, nulling the fields and removing the listeners, and
 * may run only once per binding.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeFuPhoneYWActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private KeFuPhoneYWActivity target;

  /**
   * Kept here so unbind can still remove the listener after the activity field is nulled.
   */
  private View llPhone0View;

  private View tvKefuOnlineView;

  @UiThread
  public KeFuPhoneYWActivity_ViewBinding(KeFuPhoneYWActivity target) {
    // Searches from the decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuPhoneYWActivity_ViewBinding(final KeFuPhoneYWActivity target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    // If the id is missing, findRequiredView fails with the quoted field and method names, so the
    // layout must keep every bound id.
    view = Utils.findRequiredView(source, R.id.ll_phone0, "field 'llPhone0' and method 'onViewClicked'");
    target.llPhone0 = Utils.castView(view, R.id.ll_phone0, "field 'llPhone0'", LinearLayout.class);
    llPhone0View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'tvServiceTel'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu_online, "field 'tvKefuOnline' and method 'onViewClicked'");
    target.tvKefuOnline = Utils.castView(view, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
    tvKefuOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuPhoneYWActivity target = this.target;
    // A second call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.llPhone0 = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.tvServiceTel = null;
    target.tvServiceTime = null;
    target.ll_empty1 = null;
    target.tvKefuOnline = null;

    // Removing the listeners stops the views from calling back into the released activity.
    llPhone0View.setOnClickListener(null);
    llPhone0View = null;
    tvKefuOnlineView.setOnClickListener(null);
    tvKefuOnlineView = null;
  }
}
