/*
 * Binds SearchActivity's annotated fields to the views in its layout and routes the four clickable
 * views to onViewClicked. The constructor looks up each view by ID under the given root, casting
 * where a widget type is needed, and attaches debouncing click listeners. unbind then clears every
 * field and listener, and it may run only once per binding.
 */
package com.calretor.plus.crm.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind nulls it to mark the binding as cleared.
   */
  private SearchActivity target;

  /**
   * The four clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View imgSearchView;
  private View imgCloseView;
  private View tvCancleView;
  private View tvCleanHistoryView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, which
    // stops double taps from firing two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.listSearchResult = Utils.findRequiredViewAsType(source, R.id.list_searchResult, "field 'listSearchResult'", ListView.class);
    target.list_searchVIN = Utils.findRequiredViewAsType(source, R.id.list_searchVIN, "field 'list_searchVIN'", ListView.class);
    target.rl_searchVIN = Utils.findRequiredViewAsType(source, R.id.rl_searchVIN, "field 'rl_searchVIN'", RelativeLayout.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.ll_leave_word = Utils.findRequiredView(source, R.id.ll_leave_word, "field 'll_leave_word'");
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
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
    target.listSearchResult = null;
    target.list_searchVIN = null;
    target.rl_searchVIN = null;
    target.img_nodata = null;
    target.refreshLayout = null;
    target.ll_leave_word = null;
    target.tv_leave_word = null;

    // Detaching the listeners removes their references to the activity, so the views no longer
    // hold on to it.
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvCleanHistoryView.setOnClickListener(null);
    tvCleanHistoryView = null;
  }
}
