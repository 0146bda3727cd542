/*
 * Wires a DaiQianShouFragmentLSV to its layout. The constructor looks up each listed view under
 * the given root and assigns it to the matching field on the fragment. It attaches debounced click
 * listeners to eight of those views, and all of them forward to the fragment's single
 * onViewClicked handler, which tells them apart by view id. The binder keeps the fragment and each
 * clickable view so that unbind can later null the fragment's view fields and detach those
 * listeners. unbind may run only once; a second call throws.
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

public class DaiQianShouFragmentLSV_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, and that null is also the marker that the bindings are already
   * gone.
   */
  private DaiQianShouFragmentLSV target;

  /**
   * Each ...ClickView field holds a view that received a click listener. It is kept only so unbind
   * can remove that listener, and it stays set from construction until unbind.
   */
  private View imgAllSelectClickView;

  private View tvSureClickView;

  private View tvTuikuClickView;

  private View llCarTypeClickView;

  private View llCarStateClickView;

  private View llSortClickView;

  private View imgAgreeXieyiClickView;

  private View tvXieyiClickView;

  /**
   * source must be the root whose subtree holds all these ids. Every lookup is required, so a
   * layout missing any of them makes Butter Knife throw an IllegalStateException whose message
   * names the field from the description string.
   */
  public DaiQianShouFragmentLSV_ViewBinding(final DaiQianShouFragmentLSV target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once as a plain View, cast into the field,
    // then remembered in its ...ClickView field before the listener is attached.
    View view;
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.img_allSelect, "field 'imgAllSelect' and method 'onViewClicked'");
    // castView fails with an exception naming the field if the view found under this id is not an
    // ImageView.
    target.imgAllSelect = Utils.castView(view, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
    imgAllSelectClickView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // processed the previous one, so a fast double tap calls onViewClicked once. target is final
    // so the anonymous listener can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Same find, cast, remember and listen sequence as imgAllSelect; the remaining clickable views
    // below follow it too.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuiku, "field 'tvTuiku' and method 'onViewClicked'");
    target.tvTuiku = Utils.castView(view, R.id.tv_tuiku, "field 'tvTuiku'", TextView.class);
    tvTuikuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_carType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.ll_carType, "field 'llCarType'", LinearLayout.class);
    llCarTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_carState, "field 'llCarState' and method 'onViewClicked'");
    target.llCarState = Utils.castView(view, R.id.ll_carState, "field 'llCarState'", LinearLayout.class);
    llCarStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llAgreeXieyi is bound as a plain field with no listener, unlike imgAgreeXieyi and tvXieyi
    // further down.
    target.llAgreeXieyi = Utils.findRequiredViewAsType(source, R.id.ll_agreeXieyi, "field 'llAgreeXieyi'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_carType, "field 'tvCarType'", TextView.class);
    target.tvCarState = Utils.findRequiredViewAsType(source, R.id.tv_carState, "field 'tvCarState'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_agreeXieyi, "field 'imgAgreeXieyi' and method 'onViewClicked'");
    target.imgAgreeXieyi = Utils.castView(view, R.id.img_agreeXieyi, "field 'imgAgreeXieyi'", ImageView.class);
    imgAgreeXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    tvXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the field can be cleared first; a second unbind then sees
    // null and throws instead of nulling everything again.
    DaiQianShouFragmentLSV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment instance lives on. Afterwards any fragment code reading these fields gets null.
    target.tvSignHint = null;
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
    target.llCarType = null;
    target.llCarState = null;
    target.llSort = null;
    target.llAgreeXieyi = null;
    target.tvCarType = null;
    target.tvCarState = null;
    target.tvSort = null;
    target.imgSort = null;
    target.imgAgreeXieyi = null;
    target.tvXieyi = null;

    // Removing the listeners breaks each view's reference back to the fragment, which the
    // anonymous listeners hold. These fields are non-null here because the constructor assigns all
    // of them before it returns.
    imgAllSelectClickView.setOnClickListener(null);
    imgAllSelectClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    tvTuikuClickView.setOnClickListener(null);
    tvTuikuClickView = null;
    llCarTypeClickView.setOnClickListener(null);
    llCarTypeClickView = null;
    llCarStateClickView.setOnClickListener(null);
    llCarStateClickView = null;
    llSortClickView.setOnClickListener(null);
    llSortClickView = null;
    imgAgreeXieyiClickView.setOnClickListener(null);
    imgAgreeXieyiClickView = null;
    tvXieyiClickView.setOnClickListener(null);
    tvXieyiClickView = null;
  }
}
