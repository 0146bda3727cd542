/*
 * Binds ElectSearchActivityLSV's annotated fields to views found in its window. It routes taps on
 * the search icon, clear icon, cancel text and clear-history text to the activity's onViewClicked.
 * The binder keeps those four clickable views so unbind can detach their listeners, and it also
 * nulls the activity's nine view fields; unbind may run only once.
 */
package com.calretor.plus.crm.lsv.electsign;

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

public class ElectSearchActivityLSV_ViewBinding implements Unbinder {
  private ElectSearchActivityLSV target;

  private View imgSearchClickView;

  private View imgCloseClickView;

  private View tvCancleClickView;

  private View tvCleanHistoryClickView;

  public ElectSearchActivityLSV_ViewBinding(ElectSearchActivityLSV target) {
    // Convenience constructor that searches the whole window through the decor view. It works only
    // after setContentView has installed the layout; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ElectSearchActivityLSV_ViewBinding(final ElectSearchActivityLSV target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent; castView throws if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    // Debounced listener: a repeat tap arriving before the previous click has been processed on
    // the main thread is dropped. Actions such as finish or clearing history therefore run once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // etInput, llTitle, listHistory, rlSearchHistory and myFragment get no listener here. The
    // activity attaches its own text watcher, editor listener and item listener to some of them.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.myFragment = Utils.findRequiredViewAsType(source, R.id.myFragment, "field 'myFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ElectSearchActivityLSV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before anything else makes a second unbind fail fast with the exception
    // above.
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

    // Detaching the listeners drops the views' references back to the activity, which the
    // anonymous listeners hold.
    imgSearchClickView.setOnClickListener(null);
    imgSearchClickView = null;
    imgCloseClickView.setOnClickListener(null);
    imgCloseClickView = null;
    tvCancleClickView.setOnClickListener(null);
    tvCancleClickView = null;
    tvCleanHistoryClickView.setOnClickListener(null);
    tvCleanHistoryClickView = null;
  }
}
