/*
 * Attaches the search screen's views to the activity's fields and routes clicks on four of them to
 * onViewClicked. Eleven fields are assigned. The four clickable views are also kept here so unbind
 * can detach their listeners after clearing the fields. Every lookup is required, so construction
 * throws if the layout lacks one of these ids or holds a different view class there.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * Binds the customer order query screen's views and sends the close, search, cancel and
 * clear-history clicks to onViewClicked.
 */
public class MineSearchActivity_ViewBinding implements Unbinder {
  private MineSearchActivity target;

  /**
   * Held only so unbind can remove the listener; the activity stores the same view as imgClose.
   */
  private View imgCloseView;

  private View imgSearchView;

  private View tvCancelView;

  private View tvCleanHistoryView;

  public MineSearchActivity_ViewBinding(MineSearchActivity target) {
    // The decor view is searched, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final so the click listeners below can capture target.
   */
  public MineSearchActivity_ViewBinding(final MineSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // The description names both the field and the method, so a missing view's exception mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread runs its next posted task, which stops a quick double tap from calling onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_searchHistory, "field 'rlSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cleanHistory, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_cleanHistory, "field 'tvCleanHistory'", TextView.class);
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listHistory = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listHistory'", ListView.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.ll_leave_word = Utils.findRequiredView(source, R.id.ll_leave_word, "field 'll_leave_word'");
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
    target.rvVinSearch = Utils.findRequiredViewAsType(source, R.id.rv_vin_search, "field 'rvVinSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSearchActivity target = this.target;
    // target was nulled by the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.etInput = null;
    target.imgClose = null;
    target.imgSearch = null;
    target.tvCancel = null;
    target.rlSearchHistory = null;
    target.tvCleanHistory = null;
    target.listHistory = null;
    target.ll_leave_word = null;
    target.tv_leave_word = null;
    target.rvVinSearch = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // view fields are already null.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCleanHistoryView.setOnClickListener(null);
    tvCleanHistoryView = null;
  }
}
