/*
 * Connects the activity's view fields and click handler to its inflated layout, in the form of a
 * ButterKnife generated binding. The constructor looks up each view by id and stores it on the
 * activity. For the four clickable views it also attaches a listener that forwards to
 * onViewClicked, where the view's id picks the action. unbind reverses this by clearing the
 * activity's fields and detaching the listeners, and it can run only once.
 */
package com.calretor.plus.crm.ui.electsign;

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

public class ElectSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private ElectSearchActivity target;

  /**
   * Kept only so unbind can remove the click listener it set; the next three fields do the same
   * for their views.
   */
  private View imgSearchClickedView;

  private View imgCloseClickedView;

  private View tvCancleClickedView;

  private View tvCleanHistoryClickedView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ElectSearchActivity_ViewBinding(ElectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectSearchActivity_ViewBinding(final ElectSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is absent, so a layout missing any of these
    // views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickedView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryClickedView = view;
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
    ElectSearchActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.imgSearch = null;
    target.etInput = null;
    target.imgClose = null;
    target.tvCancle = null;
    target.llTitle = null;
    target.tvCleanHistory = null;
    target.listHistory = null;
    target.rlSearchHistory = null;
    target.myFragment = null;

    // Detaching the listeners removes their hold on the activity through target.
    imgSearchClickedView.setOnClickListener(null);
    imgSearchClickedView = null;
    imgCloseClickedView.setOnClickListener(null);
    imgCloseClickedView = null;
    tvCancleClickedView.setOnClickListener(null);
    tvCancleClickedView = null;
    tvCleanHistoryClickedView.setOnClickListener(null);
    tvCleanHistoryClickedView = null;
  }
}
