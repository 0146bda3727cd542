/*
 * Connects the activity's annotated fields to views in a layout and sends clicks on four of those
 * views to the activity's onViewClicked. The constructor looks up each view by id under a source
 * view, assigns it to the matching field, and keeps each clickable view in its own field. unbind
 * later sets the activity fields to null and detaches those listeners. It can succeed only once
 * per binding.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchLSGActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ElectSearchLSGActivity target;

  /**
   * Each of these four fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131231025;

  private View view2131230997;

  private View view2131231445;

  private View view2131231455;

  public ElectSearchLSGActivity_ViewBinding(ElectSearchLSGActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ElectSearchLSGActivity_ViewBinding(final ElectSearchLSGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the id is absent;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view2131231025 = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after an earlier one,
    // then forwards the clicked view, whose id selects the case in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no view reference
    // is kept for them.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    view2131231455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ElectSearchLSGActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.etInput = null;
    target.imgClose = null;
    target.tvCancle = null;
    target.llTitle = null;
    target.tvCleanHistory = null;
    target.listHistory = null;
    target.rlSearchHistory = null;
    target.myFragment = null;

    // Removing the listeners drops their captured reference to the activity from the views.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
  }
}
