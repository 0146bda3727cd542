/*
 * Connects the settings layout to the activity. Nine views are stored in fields, and seven
 * clickable views get listeners that call onViewClicked with the tapped view. Each clickable view
 * is also kept in a private field here so unbind can remove its listener. Three of them (user
 * agreement, close account, privacy policy) have no field in the activity and are bound only for
 * the click. Lookups are required, so a missing id or a view of the wrong class throws during
 * construction, with a message naming the field or method.
 */
package com.calretor.plus.crm.smil.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SettingActivitySMIL_ViewBinding implements Unbinder {
  private SettingActivitySMIL target;

  /**
   * Kept only so unbind can detach listeners; the activity stores the same view as rlClearCache.
   */
  private View rlClearCacheView;
  private View rlVersionCodeView;
  private View rlLanguageView;
  private View tvBtnExitView;
  /**
   * These three views have no field in the activity, so only this binding refers to them.
   */
  private View tvUserAgreementView;
  private View tvCloseAccountView;
  private View tvPrivacyPolicyView;

  public SettingActivitySMIL_ViewBinding(SettingActivitySMIL target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public SettingActivitySMIL_ViewBinding(final SettingActivitySMIL target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that needed it.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on bound views until the main
    // thread runs its next posted task. It then forwards the click to onViewClicked, where the
    // view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.iconArrowRight = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_version_code, "field 'rlVersionCode' and method 'onViewClicked'");
    target.rlVersionCode = Utils.castView(view, R.id.rl_version_code, "field 'rlVersionCode'", RelativeLayout.class);
    rlVersionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_exit, "field 'tvBtnExit' and method 'onViewClicked'");
    target.tvBtnExit = Utils.castView(view, R.id.tv_btn_exit, "field 'tvBtnExit'", TextView.class);
    tvBtnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only binding: findRequiredView with no castView, since no activity field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivitySMIL target = this.target;
    // A null target means this binding was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.rlClearCache = null;
    target.tvCache = null;
    target.iconArrowRight = null;
    target.rlVersionCode = null;
    target.tvVersionCode = null;
    target.rlLanguage = null;
    target.tvLanguage = null;
    target.tvBtnExit = null;

    // Removing each listener stops a later click from calling onViewClicked on an activity whose
    // view fields are now null.
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlVersionCodeView.setOnClickListener(null);
    rlVersionCodeView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    tvBtnExitView.setOnClickListener(null);
    tvBtnExitView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
