/*
 * Connects MineYWFragment's annotated fields to views found by ID under the inflated root, and
 * routes clicks on nine of those views to its onViewClicked. The constructor does all lookups and
 * attaches ButterKnife debouncing listeners, which drop a repeat click fired before the previous
 * one has been handled. unbind reverses this, and it can run once per instance.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MineYWFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private MineYWFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the fragment's
   * fields have been nulled.
   */
  private View iconShezhiClick;
  private View ivHeadClick;
  private View rlPingjiaClick;
  private View rlDingyueClick;
  private View rlKefuClick;
  private View rlTousuClick;
  private View rlXieyiClick;
  private View rlHelpClick;
  private View rlDealerClick;

  /**
   * source is the fragment's inflated root. Every lookup is required, so a missing ID or wrong
   * view type throws. The error text names the field, and for clickable views also onViewClicked,
   * to show which binding failed.
   */
  public MineYWFragment_ViewBinding(final MineYWFragment target, View source) {
    this.target = target;

    View view;
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    // The view is looked up once and then cast, because the same View is needed as the typed
    // field, as the stored listener holder and as the click source.
    view = Utils.findRequiredView(source, R.id.icon_shezhi, "field 'iconShezhi' and method 'onViewClicked'");
    target.iconShezhi = Utils.castView(view, R.id.icon_shezhi, "field 'iconShezhi'", ImageView.class);
    iconShezhiClick = view;
    // Each listener passes the clicked view through, so onViewClicked tells the targets apart by
    // getId() alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPingjia = Utils.findRequiredViewAsType(source, R.id.iv_pingjia, "field 'ivPingjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia' and method 'onViewClicked'");
    target.rlPingjia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    rlPingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDingyue = Utils.findRequiredViewAsType(source, R.id.iv_dingyue, "field 'ivDingyue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dingyue, "field 'rlDingyue' and method 'onViewClicked'");
    target.rlDingyue = Utils.castView(view, R.id.rl_dingyue, "field 'rlDingyue'", RelativeLayout.class);
    rlDingyueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    rlKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTousu = Utils.findRequiredViewAsType(source, R.id.iv_tousu, "field 'ivTousu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tousu, "field 'rlTousu' and method 'onViewClicked'");
    target.rlTousu = Utils.castView(view, R.id.rl_tousu, "field 'rlTousu'", RelativeLayout.class);
    rlTousuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "field 'rlXieyi' and method 'onViewClicked'");
    target.rlXieyi = Utils.castView(view, R.id.rl_xieyi, "field 'rlXieyi'", RelativeLayout.class);
    rlXieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dealer, "field 'rl_dealer' and method 'onViewClicked'");
    target.rl_dealer = Utils.castView(view, R.id.rl_dealer, "field 'rl_dealer'", RelativeLayout.class);
    rlDealerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_dealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tv_dealer'", TextView.class);
    // view_dealer and rl_dealer_unreceive are declared as plain View, so no cast is needed.
    // rl_dealer_unreceive gets its listener from the fragment's initView, not here.
    target.view_dealer = Utils.findRequiredView(source, R.id.view_dealer, "field 'view_dealer'");
    target.tv_zhujichang = Utils.findRequiredViewAsType(source, R.id.tv_zhujichang, "field 'tv_zhujichang'", TextView.class);
    target.rl_dealer_unreceive = Utils.findRequiredView(source, R.id.rl_dealer_unreceive, "field 'rl_dealer_unreceive'");
  }

  @Override
  public void unbind() {
    MineYWFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view hierarchy, so any use
    // of these fields after unbind sees null.
    target.flBg = null;
    target.iconShezhi = null;
    target.ivHead = null;
    target.imgVip = null;
    target.tvName = null;
    target.ivPingjia = null;
    target.rlPingjia = null;
    target.ivDingyue = null;
    target.rlDingyue = null;
    target.ivKefu = null;
    target.rlKefu = null;
    target.ivTousu = null;
    target.rlTousu = null;
    target.ivXieyi = null;
    target.rlXieyi = null;
    target.tvState = null;
    target.ivHelp = null;
    target.rlHelp = null;
    target.rl_dealer = null;
    target.tv_dealer = null;
    target.view_dealer = null;
    target.tv_zhujichang = null;
    target.rl_dealer_unreceive = null;

    // Removing the listeners stops the views from holding listeners that reference target, and
    // then the stored view references are dropped as well.
    iconShezhiClick.setOnClickListener(null);
    iconShezhiClick = null;
    ivHeadClick.setOnClickListener(null);
    ivHeadClick = null;
    rlPingjiaClick.setOnClickListener(null);
    rlPingjiaClick = null;
    rlDingyueClick.setOnClickListener(null);
    rlDingyueClick = null;
    rlKefuClick.setOnClickListener(null);
    rlKefuClick = null;
    rlTousuClick.setOnClickListener(null);
    rlTousuClick = null;
    rlXieyiClick.setOnClickListener(null);
    rlXieyiClick = null;
    rlHelpClick.setOnClickListener(null);
    rlHelpClick = null;
    rlDealerClick.setOnClickListener(null);
    rlDealerClick = null;
  }
}
