/*
 * Connects MainYWActivity's tab views to its fields and sends clicks on its four tab containers to
 * the activity's onViewClicked. The constructor finds each view by id under the source view,
 * checks its type and stores it in the activity field. It throws if a view is missing or has the
 * wrong class. Each clickable container is also kept here so that unbind can detach its listener.
 * unbind clears every bound field and listener, and it may run only once per binding.
 */
package com.calretor.plus.crm.yw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;

public class MainYWActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and a null value means the bindings are already cleared.
   */
  private MainYWActivity target;

  /**
   * This holds the first tab container only so that unbind can remove its click listener; the next
   * three fields do the same for tabs two to four.
   */
  private View view7f0803f6;

  private View view7f0803f9;

  private View view7f0803fc;

  private View view7f0803ff;

  public MainYWActivity_ViewBinding(MainYWActivity target) {
    // The window's decor view is the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MainYWActivity_ViewBinding(final MainYWActivity target, View source) {
    this.target = target;

    View view;
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", NumImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // The description names both the field and the handler, so the error for a missing view shows
    // every use of that id.
    view = Utils.findRequiredView(source, R.id.Ll_tab1, "field 'LlTab1' and method 'onViewClicked'");
    target.LlTab1 = Utils.castView(view, R.id.Ll_tab1, "field 'LlTab1'", LinearLayout.class);
    view7f0803f6 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been released, so one fast double tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four tabs share one handler, so the activity must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", NumImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab2, "field 'LlTab2' and method 'onViewClicked'");
    target.LlTab2 = Utils.castView(view, R.id.Ll_tab2, "field 'LlTab2'", LinearLayout.class);
    view7f0803f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'imgTab3'", NumImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab3, "field 'LlTab3' and method 'onViewClicked'");
    target.LlTab3 = Utils.castView(view, R.id.Ll_tab3, "field 'LlTab3'", LinearLayout.class);
    view7f0803fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'imgTab4'", NumImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab4, "field 'LlTab4' and method 'onViewClicked'");
    target.LlTab4 = Utils.castView(view, R.id.Ll_tab4, "field 'LlTab4'", LinearLayout.class);
    view7f0803ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainYWActivity target = this.target;
    // A second unbind fails loudly here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frLayout = null;
    target.imgTab1 = null;
    target.tvTab1 = null;
    target.LlTab1 = null;
    target.imgTab2 = null;
    target.tvTab2 = null;
    target.LlTab2 = null;
    target.imgTab3 = null;
    target.tvTab3 = null;
    target.LlTab3 = null;
    target.imgTab4 = null;
    target.tvTab4 = null;
    target.LlTab4 = null;

    // The anonymous listeners hold the activity, so each one is removed before its view reference
    // is dropped.
    view7f0803f6.setOnClickListener(null);
    view7f0803f6 = null;
    view7f0803f9.setOnClickListener(null);
    view7f0803f9 = null;
    view7f0803fc.setOnClickListener(null);
    view7f0803fc = null;
    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
  }
}
