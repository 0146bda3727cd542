/*
 * Sets KeFuPhoneLSVActivity's annotated view fields from views found by id under a root view.
 * Clicks on ll_phone0 and tv_kefu_online are routed to onViewClicked through debouncing listeners.
 * Those two views are also kept here, so unbind can detach their listeners after clearing every
 * field. Unbind works once; a second call throws.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeFuPhoneLSVActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind throw.
   */
  private KeFuPhoneLSVActivity target;

  private View view7f0a0222;

  private View view7f0a0374;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public KeFuPhoneLSVActivity_ViewBinding(KeFuPhoneLSVActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuPhoneLSVActivity_ViewBinding(final KeFuPhoneLSVActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout or the view has a different
    // type, naming the field in the message.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_phone0, "field 'llPhone0' and method 'onViewClicked'");
    target.llPhone0 = Utils.castView(view, R.id.ll_phone0, "field 'llPhone0'", LinearLayout.class);
    view7f0a0222 = view;
    // Debouncing drops a repeat click that arrives while the previous one is still being handled,
    // so onViewClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
    view7f0a0374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeFuPhoneLSVActivity target = this.target;
    // Guards against a second unbind on a binding already cleared.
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

    // Detaching the listeners stops these views from calling back into an activity whose fields
    // are now null.
    view7f0a0222.setOnClickListener(null);
    view7f0a0222 = null;
    view7f0a0374.setOnClickListener(null);
    view7f0a0374 = null;
  }
}
