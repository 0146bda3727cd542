/*
 * Binds HomeFragmentLSV's title bar, radio group, view pager, banner, message counter and brand
 * text from the fragment's root view. Clicks on four of these views (the search bar, the frame
 * layout, the sort icon and the brand row) all go to the fragment's single onViewClicked, which
 * receives the clicked view. Those four views are also kept in fields here, so unbind can remove
 * their listeners after it has nulled the fragment's fields.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.example.library.banner.BannerLayout;

public class HomeFragmentLSV_ViewBinding implements Unbinder {
  private HomeFragmentLSV target;

  /**
   * Listener owners kept only so unbind can detach them.
   */
  private View rlSearchView;
  private View frameLayoutView;
  private View imgChangeSortView;
  private View llBrandView;

  public HomeFragmentLSV_ViewBinding(final HomeFragmentLSV target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    // Looked up as a plain View first, so the same object can be cast into the field and given a
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'Rl_search' and method 'onViewClicked'");
    target.Rl_search = Utils.castView(view, R.id.Rl_search, "field 'Rl_search'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so clicks keep reaching the fragment until unbind
        // removes this listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", NumImageView.class);
    view = Utils.findRequiredView(source, R.id.img_changeSort, "field 'imgChangeSort' and method 'onViewClicked'");
    target.imgChangeSort = Utils.castView(view, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
    imgChangeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentLSV target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.rg = null;
    target.vp = null;
    target.recycler = null;
    target.Rl_search = null;
    target.frameLayout = null;
    target.tv_msgNum = null;
    target.imgChangeSort = null;
    target.llBrand = null;
    target.tvBrand = null;

    // Removing the listeners releases the anonymous classes that still hold the fragment.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
    imgChangeSortView.setOnClickListener(null);
    imgChangeSortView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
  }
}
