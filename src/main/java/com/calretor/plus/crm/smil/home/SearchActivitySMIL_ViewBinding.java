/*
 * Assigns SearchActivitySMIL's annotated view fields from the activity's view tree and sends
 * clicks on four views to onViewClicked. unbind undoes both. Each clickable view is also kept in
 * its own field, so unbind can remove its listener after the activity's fields have been cleared.
 * The clicks go through ButterKnife's DebouncingOnClickListener, which ignores clicks that arrive
 * in quick succession.
 */
package com.calretor.plus.crm.smil.home;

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

public class SearchActivitySMIL_ViewBinding implements Unbinder {
  private SearchActivitySMIL target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imgSearchView;

  private View imgCloseView;

  private View tvCancleView;

  private View tvCleanHistoryView;

  public SearchActivitySMIL_ViewBinding(SearchActivitySMIL target) {
    // With one argument, the views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivitySMIL_ViewBinding(final SearchActivitySMIL target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The text names both, so a missing
    // view is reported for each use.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    // The clicked view is passed on, and onViewClicked tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    target.listSearchResult = Utils.findRequiredViewAsType(source, R.id.list_searchResult, "field 'listSearchResult'", ListView.class);
    target.list_searchVIN = Utils.findRequiredViewAsType(source, R.id.list_searchVIN, "field 'list_searchVIN'", ListView.class);
    target.rl_searchVIN = Utils.findRequiredViewAsType(source, R.id.rl_searchVIN, "field 'rl_searchVIN'", RelativeLayout.class);
    target.img_nodata = Utils.findRequiredViewAsType(source, R.id.img_nodata, "field 'img_nodata'", ImageView.class);
    // The lookups for plain fields use the expected class directly, because these views need no
    // click listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivitySMIL target = this.target;
    // A second unbind fails, because target is cleared before the fields are released.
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

    // Listeners are removed after the fields are cleared, so these views no longer call
    // onViewClicked on the unbound activity.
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
