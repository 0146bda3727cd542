/*
 * Connects AddTouSuSearchActivity to its layout: each bound field is looked up by id under a root
 * view and assigned on the activity. The four clickable views get listeners that forward to
 * onViewClicked, and they are also kept here so unbind can detach those listeners. unbind nulls
 * every assigned field and may run only once.
 */
package com.calretor.plus.crm.ui.mine;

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

public class AddTouSuSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private AddTouSuSearchActivity target;

  /**
   * Held only so unbind can remove the listener from the search icon; the next three fields do the
   * same for the close icon, cancel text and clean-history text.
   */
  private View view7f080131;

  private View view7f080115;

  private View view7f0802d5;

  private View view7f0802df;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; every bound id must be present or the lookup throws.
   */
  public AddTouSuSearchActivity_ViewBinding(AddTouSuSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTouSuSearchActivity_ViewBinding(final AddTouSuSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView fails if the view is not of the
    // expected class; the quoted strings name the field and method in those error messages.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view7f080131 = view;
    // DebouncingOnClickListener collapses rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Fields without a click handler are looked up and cast in one step and are not kept here,
    // since there is no listener to remove.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view7f0802d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    view7f0802df = view;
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
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddTouSuSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes any later unbind throw.
    this.target = null;

    // Drops the activity's references to its views.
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

    // Removing the listeners detaches the anonymous click listeners, which hold the activity
    // through the captured target.
    view7f080131.setOnClickListener(null);
    view7f080131 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
    view7f0802d5.setOnClickListener(null);
    view7f0802d5 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
  }
}
