/*
 * Binds the home fragment's views from an inflated layout into the fragment's fields and routes
 * taps on the frame layout to the fragment's onViewClicked. The constructor does every lookup at
 * once. unbind reverses it: it clears each bound field, detaches the click listener and drops its
 * own reference to the fragment, so a second unbind call throws. The frame layout is the one view
 * also kept in a field here, because unbind must still reach it after the fragment's field has
 * been nulled.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.example.library.banner.BannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeYWFragment_ViewBinding implements Unbinder {
  private HomeYWFragment target;

  /**
   * Held apart from target.frameLayout because unbind nulls the fragment's field before it
   * detaches the click listener from this view.
   */
  private View frameLayoutView;

  public HomeYWFragment_ViewBinding(final HomeYWFragment target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    // A required lookup throws when the id is missing from source, so a layout without these ids
    // fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout' and method 'onViewClicked'");
    target.frameLayout = Utils.castView(view, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    frameLayoutView = view;
    // Debounced, so a quick double tap forwards only one click to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", NumImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    HomeYWFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind finds null and throws instead of
    // clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.recycler = null;
    target.frameLayout = null;
    target.tv_msgNum = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;

    frameLayoutView.setOnClickListener(null);
    frameLayoutView = null;
  }
}
