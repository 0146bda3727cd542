/*
 * Connects two views inside the given root view to YiPingJiaAdapterLSV.onViewClicked and later
 * detaches them. The constructor looks up each view by id, throwing if either is missing, and
 * wraps the call in a listener that ignores rapid repeat clicks. It keeps both views so unbind can
 * remove the listeners.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiPingJiaAdapterLSV_ViewBinding implements Unbinder {
  private YiPingJiaAdapterLSV target;

  private View view7f080212;

  private View view7f080237;

  public YiPingJiaAdapterLSV_ViewBinding(final YiPingJiaAdapterLSV target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_cha_ping, "method 'onViewClicked'");
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_panding, "method 'onViewClicked'");
    view7f080237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f080237.setOnClickListener(null);
    view7f080237 = null;
  }
}
