/*
 * Connects ElectSearchFragmentLSV to its inflated layout. The constructor finds each bound view in
 * the source view, assigns it to the matching fragment field, and routes tv_sure, tv_tuiku,
 * img_agreeXieyi and tv_xieyi to onViewClicked through DebouncingOnClickListener. The four
 * clickable views are also kept in this object's own fields, so unbind can remove their listeners
 * after it has nulled the fragment's fields. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectSearchFragmentLSV_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private ElectSearchFragmentLSV target;

  /**
   * The clickable views are kept here because unbind clears the fragment's fields before it
   * removes the listeners.
   */
  private View tvSureView;
  private View tvTuikuView;
  private View imgAgreeXieyiView;
  private View tvXieyiView;

  /**
   * Each required lookup throws if the id is missing from the layout or has the wrong type, and
   * the quoted field name appears in the error.
   */
  public ElectSearchFragmentLSV_ViewBinding(ElectSearchFragmentLSV target, View source) {
    this.target = target;

    View view;
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.imgAllSelect = Utils.findRequiredViewAsType(source, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // findRequiredView and castView are used as two steps because the same view is needed both as
    // the typed field and as the place to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiku, "field 'tvTuiku' and method 'onViewClicked'");
    target.tvTuiku = Utils.castView(view, R.id.tv_tuiku, "field 'tvTuiku'", TextView.class);
    tvTuikuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llAgreeXieyi = Utils.findRequiredViewAsType(source, R.id.ll_agreeXieyi, "field 'llAgreeXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_agreeXieyi, "field 'imgAgreeXieyi' and method 'onViewClicked'");
    target.imgAgreeXieyi = Utils.castView(view, R.id.img_agreeXieyi, "field 'imgAgreeXieyi'", ImageView.class);
    imgAgreeXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ElectSearchFragmentLSV target = this.target;
    // This check makes unbind fail fast on a second call instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the fragment no longer holds on to the layout after unbinding.
    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.imgAllSelect = null;
    target.tvAllSelect = null;
    target.tvSelected = null;
    target.tvSelectedNum = null;
    target.tvTotal = null;
    target.tvSure = null;
    target.tvTuiku = null;
    target.rlBottom = null;
    target.llAgreeXieyi = null;
    target.imgAgreeXieyi = null;
    target.tvXieyi = null;

    // Listeners are removed through the stored views, because the matching fragment fields are
    // already null at this point.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvTuikuView.setOnClickListener(null);
    tvTuikuView = null;
    imgAgreeXieyiView.setOnClickListener(null);
    imgAgreeXieyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
