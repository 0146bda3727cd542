/*
 * Connects TouSuSearchActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each required view and casts it to the field's type. For seven
 * of them it keeps the view in a private field and attaches a debouncing listener that calls
 * target.onViewClicked. unbind undoes this: it nulls every bound field on the activity and removes
 * the seven listeners through the kept views, so the views no longer call into the activity.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class TouSuSearchActivity_ViewBinding implements Unbinder {
  private TouSuSearchActivity target;

  /**
   * Views that got click listeners. They are kept here because unbind nulls the activity's own
   * fields before it removes the listeners.
   */
  private View imgSearchClick;
  private View etInputClick;
  private View imgCloseClick;
  private View llSearchClick;
  private View tvCancleClick;
  private View llTitleClick;
  private View tvCleanHistoryClick;

  @UiThread
  public TouSuSearchActivity_ViewBinding(TouSuSearchActivity target) {
    // For an activity, views are looked up under the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouSuSearchActivity_ViewBinding(final TouSuSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClick = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such view until the
    // main thread has re-enabled clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_search and ll_title get listeners as well, although onViewClicked has no case for them.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    llTitleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners. findRequiredViewAsType throws if a view is missing
    // or of another type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouSuSearchActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSearch = null;
    target.etInput = null;
    target.imgClose = null;
    target.llSearch = null;
    target.tvCancle = null;
    target.llTitle = null;
    target.tvCleanHistory = null;
    target.view1 = null;
    target.listHistory = null;
    target.rlSearchHistory = null;
    target.myFragment = null;

    // Listeners are cleared on the kept views so that they stop referring to the activity after
    // unbinding.
    imgSearchClick.setOnClickListener(null);
    imgSearchClick = null;
    etInputClick.setOnClickListener(null);
    etInputClick = null;
    imgCloseClick.setOnClickListener(null);
    imgCloseClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    tvCancleClick.setOnClickListener(null);
    tvCancleClick = null;
    llTitleClick.setOnClickListener(null);
    llTitleClick = null;
    tvCleanHistoryClick.setOnClickListener(null);
    tvCleanHistoryClick = null;
  }
}
