/*
 * Connects HomeFragmentLSG's eight @BindView fields to views found under the given root. It also
 * sends clicks on the search box, the message frame and the filter icon to onViewClicked. Each
 * lookup throws if its id is missing from the layout, so the layout must contain every bound view.
 * unbind nulls the fields and detaches the three listeners, and a second call to it throws.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.example.library.banner.BannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentLSG_ViewBinding implements Unbinder {
  private HomeFragmentLSG target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View rlSearchView;
  private View frameLayoutView;
  private View imgFilterView;

  public HomeFragmentLSG_ViewBinding(final HomeFragmentLSG target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    View rlSearch = Utils.findRequiredView(source, R.id.Rl_search, "field 'Rl_search' and method 'onViewClicked'");
    target.Rl_search = Utils.castView(rlSearch, R.id.Rl_search, "field 'Rl_search'", RelativeLayout.class);
    rlSearchView = rlSearch;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not open a screen twice.
    rlSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View frameLayout = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(frameLayout, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = frameLayout;
    frameLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", NumImageView.class);
    View imgFilter = Utils.findRequiredView(source, R.id.img_filter, "field 'imgFilter' and method 'onViewClicked'");
    target.imgFilter = Utils.castView(imgFilter, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    imgFilterView = imgFilter;
    imgFilter.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragmentLSG target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so the check above catches any later call.
    this.target = null;

    target.llTitle = null;
    target.recycler = null;
    target.Rl_search = null;
    target.frameLayout = null;
    target.tv_msgNum = null;
    target.imgFilter = null;
    target.myWeb = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
