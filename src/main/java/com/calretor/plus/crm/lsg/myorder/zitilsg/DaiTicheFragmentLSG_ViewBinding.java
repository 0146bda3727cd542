/*
 * Connects DaiTicheFragmentLSG's annotated fields to views found by id under source, and routes
 * clicks on the all-select image and the confirm text to onViewClicked. The constructor does every
 * lookup and click hookup in one pass. unbind undoes this exactly once: it nulls each field,
 * detaches the two listeners, and throws if called again.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiTicheFragmentLSG_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private DaiTicheFragmentLSG target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment fields
   * are nulled.
   */
  private View imgAllSelectView;

  private View tvSureView;

  @UiThread
  public DaiTicheFragmentLSG_ViewBinding(final DaiTicheFragmentLSG target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type;
    // the quoted text names the field in that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The view is looked up once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.img_allSelect, "field 'imgAllSelect' and method 'onViewClicked'");
    target.imgAllSelect = Utils.castView(view, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    imgAllSelectView = view;
    // DebouncingOnClickListener suppresses a rapid repeated click, so a quick double tap leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiTicheFragmentLSG target = this.target;
    // A second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.imgAllSelect = null;
    target.tvAllSelect = null;
    target.tvSelected = null;
    target.tvSelectedNum = null;
    target.tvTotal = null;
    target.tvSure = null;
    target.rlBottom = null;

    // Listeners come off the saved views, because the fragment's own fields are already null at
    // this point.
    imgAllSelectView.setOnClickListener(null);
    imgAllSelectView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
