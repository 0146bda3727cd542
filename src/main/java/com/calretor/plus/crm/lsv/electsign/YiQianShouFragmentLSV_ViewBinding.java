/*
 * Binds the list fragment's views by id, sends clicks on the sign-way and sort rows to its
 * onViewClicked, and on unbind clears the fields and detaches both listeners. Both click paths use
 * DebouncingOnClickListener, which ignores a further click until the main thread has run again, so
 * a quick double tap triggers one reload.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YiQianShouFragmentLSV_ViewBinding implements Unbinder {
  private YiQianShouFragmentLSV target;

  /**
   * Kept so unbind can remove the listener set on the sign-way row; view7f0801ba does the same for
   * the sort row.
   */
  private View view7f0801b7;

  private View view7f0801ba;

  public YiQianShouFragmentLSV_ViewBinding(final YiQianShouFragmentLSV target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // One lookup serves both the field and the click handler, and the view is cast to LinearLayout
    // only after it is found.
    view = Utils.findRequiredView(source, R.id.ll_signStyle, "field 'llSignStyle' and method 'onViewClicked'");
    target.llSignStyle = Utils.castView(view, R.id.ll_signStyle, "field 'llSignStyle'", LinearLayout.class);
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSignStyle = Utils.findRequiredViewAsType(source, R.id.tv_signStyle, "field 'tvSignStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    YiQianShouFragmentLSV target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.llSignStyle = null;
    target.tvSignStyle = null;
    target.llSort = null;
    target.tvSort = null;
    target.imgSort = null;

    // Removing the listeners drops their reference to the fragment, which would otherwise stay
    // reachable from these views.
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
