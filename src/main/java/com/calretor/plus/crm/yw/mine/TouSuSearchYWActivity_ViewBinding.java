/*
 * Connects TouSuSearchYWActivity's view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each id, casts the view to the field's type and assigns it. It
 * puts a DebouncingOnClickListener on seven of the views, each one routing to onViewClicked. Those
 * seven views are also kept in private fields, so that unbind can later detach their listeners.
 * unbind nulls every field and listener and can run only once per binding.
 */
package com.calretor.plus.crm.yw.mine;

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

public class TouSuSearchYWActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null value marks a binding that has already
   * been released.
   */
  private TouSuSearchYWActivity target;

  /**
   * Holds the same view that is assigned to imgSearch, kept here so that unbind can remove its
   * listener even after the activity's field is nulled.
   */
  private View imgSearchClickView;
  private View etInputClickView;
  private View imgCloseClickView;
  private View llSearchClickView;
  private View tvCancleClickView;
  private View llTitleClickView;
  private View tvCleanHistoryClickView;

  /**
   * Uses the window's decor view as the search root, so ids are resolved across the whole activity
   * layout; the content view must be set before this runs.
   */
  public TouSuSearchYWActivity_ViewBinding(TouSuSearchYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TouSuSearchYWActivity_ViewBinding(final TouSuSearchYWActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is missing
    // from the layout, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    // The debouncing listener collapses rapid repeated taps into one call, which keeps the search
    // from firing twice and finish from running twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle' and method 'onViewClicked'");
    target.llTitle = Utils.castView(view, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    llTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // view1 is declared as a plain View, so it is assigned without a typed cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TouSuSearchYWActivity target = this.target;
    // A second unbind finds target already null and throws, which makes release a one-time step.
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

    // Detaches each click listener so the removed views no longer reference this binding or the
    // activity.
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    etInputClickView.setOnClickListener(null);
    etInputClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    tvCancleClickView.setOnClickListener(null);
    tvCancleClickView = null;
    llTitleClickView.setOnClickListener(null);
    llTitleClickView = null;
    tvCleanHistoryClickView.setOnClickListener(null);
    tvCleanHistoryClickView = null;
  }
}
