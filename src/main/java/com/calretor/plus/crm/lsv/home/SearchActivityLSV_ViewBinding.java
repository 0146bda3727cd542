/*
 * Connects SearchActivityLSV to its layout in ButterKnife's format. The constructor looks up each
 * required view by id under a root view and stores it in the activity's fields. It also attaches
 * debouncing click listeners to four views, each of which calls the activity's onViewClicked.
 * unbind reverses this by setting the fields to null and removing those listeners, and it may be
 * called only once.
 */
package com.calretor.plus.crm.lsv.home;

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

public class SearchActivityLSV_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private SearchActivityLSV target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * own fields are set to null.
   */
  private View boundImgSearch;
  private View boundImgClose;
  private View boundTvCancle;
  private View boundTvCleanHistory;

  public SearchActivityLSV_ViewBinding(SearchActivityLSV target) {
    // With no root given, the lookup searches the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivityLSV_ViewBinding(final SearchActivityLSV target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is missing, with a message naming the
    // field and method, so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    boundImgSearch = view;
    // The debouncing listener drops rapid repeat clicks and passes the view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    boundImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    boundTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    boundTvCleanHistory = view;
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
    // Stored as a plain View with no cast, matching the field's declared type.
    target.ll_leave_word = Utils.findRequiredView(source, R.id.ll_leave_word, "field 'll_leave_word'");
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivityLSV target = this.target;
    // A second unbind fails here because target has already been set to null.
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

    // Removing the listeners releases their references to the activity along with the cleared
    // fields.
    boundImgSearch.setOnClickListener(null);
    boundImgSearch = null;
    boundImgClose.setOnClickListener(null);
    boundImgClose = null;
    boundTvCancle.setOnClickListener(null);
    boundTvCancle = null;
    boundTvCleanHistory.setOnClickListener(null);
    boundTvCleanHistory = null;
  }
}
