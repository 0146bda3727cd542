/*
 * Connects SettingYWActivity's fields and its onViewClicked handler to views found under a source
 * view. Each of the six clickable views gets a DebouncingOnClickListener that passes the clicked
 * view to target.onViewClicked. Each of those views is also kept in a field here so that unbind
 * can later detach its listener. unbind clears the activity's fields and every listener, and a
 * second call throws IllegalStateException.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SettingYWActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private SettingYWActivity target;

  private View rlClearCacheView;
  private View rlVersionCodeView;
  private View tvBtnExitView;

  /**
   * The close-account, agreement and privacy views have no field in the activity. They are held
   * only here, so unbind can remove their listeners.
   */
  private View tvCloseAccountView;
  private View tvUserAgreementView,tvPrivacyPolicyView;

  public SettingYWActivity_ViewBinding(SettingYWActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingYWActivity_ViewBinding(final SettingYWActivity target, View source) {
    this.target = target;

    // Reused as scratch for each clickable view in turn.
    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.iconArrowRight = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconArrowRight'", ImageView.class);
    // findRequiredView throws IllegalStateException when the id is missing, using this description
    // in the message.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap cannot
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version_code, "field 'rlVersionCode' and method 'onViewClicked'");
    target.rlVersionCode = Utils.castView(view, R.id.rl_version_code, "field 'rlVersionCode'", RelativeLayout.class);
    rlVersionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_exit, "field 'tvBtnExit' and method 'onViewClicked'");
    target.tvBtnExit = Utils.castView(view, R.id.tv_btn_exit, "field 'tvBtnExit'", TextView.class);
    tvBtnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // This is a method-only binding, so there is no castView step and no activity field to fill.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    tvUserAgreementView = view;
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
    // Keeps a local reference so the activity's fields can still be cleared after this.target has
    // been nulled.
    SettingYWActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.tvCache = null;
    target.iconArrowRight = null;
    target.rlClearCache = null;
    target.tvVersionCode = null;
    target.rlVersionCode = null;
    target.tvBtnExit = null;

    // Each listener closes over target. Removing the listeners drops the last references these
    // views hold to the activity.
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlVersionCodeView.setOnClickListener(null);
    rlVersionCodeView = null;
    tvBtnExitView.setOnClickListener(null);
    tvBtnExitView = null;

    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;

    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView=null;

    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView=null;

  }
}
