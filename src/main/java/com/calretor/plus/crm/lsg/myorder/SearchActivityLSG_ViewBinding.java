/*
 * Wires the search screen's views into fields of SearchActivityLSG and sends clicks on four of
 * them to the activity's single onViewClicked handler. The constructor looks up each view by
 * resource id inside the given root, casts it and assigns it to the activity. It also keeps the
 * four clickable views in its own fields so their listeners can be removed later. unbind reverses
 * this: it nulls every view field on the activity and detaches the four click listeners, and it
 * may run only once per binding.
 */
package com.calretor.plus.crm.lsg.myorder;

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

public class SearchActivityLSG_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SearchActivityLSG target;

  /**
   * Kept only so that unbind can remove the click listener the constructor attached to each of
   * these four views.
   */
  private View imgSearchClickView;
  private View imgCloseClickView;
  private View tvCancleClickView;
  private View tvCleanHistoryClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs, or the required lookups fail.
   */
  public SearchActivityLSG_ViewBinding(SearchActivityLSG target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivityLSG_ViewBinding(final SearchActivityLSG target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string is what
    // names the missing field or method in that error.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchClickView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled. Each clickable view forwards the clicked view itself, so onViewClicked can tell the
    // four apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryClickView = view;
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
    // Bound as a plain View with no cast, so a view of any type under this id is accepted.
    target.ll_leave_word = Utils.findRequiredView(source, R.id.ll_leave_word, "field 'll_leave_word'");
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivityLSG target = this.target;
    // A second call finds target already null and fails here instead of touching the views again.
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

    // Dropping the listeners releases the anonymous classes that hold the activity, so after
    // unbinding these views no longer reference it.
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
