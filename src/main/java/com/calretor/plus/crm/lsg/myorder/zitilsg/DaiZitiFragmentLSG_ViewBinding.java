/*
 * Connects DaiZitiFragmentLSG's three tab labels and frame layout to views found by id under
 * source, and routes label clicks to onViewClicked through debouncing listeners. unbind may run
 * once: it nulls the fields and detaches the three listeners from the views kept for that purpose,
 * and a second call throws.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiZitiFragmentLSG_ViewBinding implements Unbinder {
  private DaiZitiFragmentLSG target;

  /**
   * Kept so unbind can detach the listener after the target's fields are nulled.
   */
  private View tvTab1View;

  private View tvTab2View;

  private View tvTab3View;

  @UiThread
  public DaiZitiFragmentLSG_ViewBinding(final DaiZitiFragmentLSG target, View source) {
    this.target = target;

    View view;
    // Throws if tv_tab1 is missing; the message names both the field and the click method bound to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    tvTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
    target.tvTab3 = Utils.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame layout only needs a typed lookup and gets no listener.
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiZitiFragmentLSG target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.frLayout = null;

    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
  }
}
