/*
 * Wires a SettingActivity to its layout. The constructor looks up each required view by id under a
 * source view and assigns the ones that have fields on the target. It attaches a debouncing click
 * listener to six views, and every one forwards to the target's single onViewClicked, which must
 * tell them apart by the View it receives. The six clickable views are also kept in this binding's
 * own fields so unbind can detach their listeners. unbind must follow the constructor and runs
 * only once; a second call throws.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the binding has already been
   * released.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the clear-cache row; each of the five
   * view fields below pairs the same way with one clickable view.
   */
  private View view2131297001;

  private View view2131297015;

  private View view2131297192;

  private View view2131297539;

  private View view2131297553;

  private View view2131297534;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.iconArrowRight = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconArrowRight'", ImageView.class);
    // Found as a plain View first so the same reference can be cast for the field and also kept
    // for the listener. The message names both the field and the method, so a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
    view2131297001 = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version_code, "field 'rlVersionCode' and method 'onViewClicked'");
    target.rlVersionCode = Utils.castView(view, R.id.rl_version_code, "field 'rlVersionCode'", RelativeLayout.class);
    view2131297015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_exit, "field 'tvBtnExit' and method 'onViewClicked'");
    target.tvBtnExit = Utils.castView(view, R.id.tv_btn_exit, "field 'tvBtnExit'", TextView.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two after it get listeners but no target field, so only this binding holds
    // them.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view2131297534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven views that have fields on the activity are cleared here; the three
    // listener-only views are referenced solely by this binding.
    target.myTitlebar = null;
    target.tvCache = null;
    target.iconArrowRight = null;
    target.rlClearCache = null;
    target.tvVersionCode = null;
    target.rlVersionCode = null;
    target.tvBtnExit = null;

    // Listeners are removed before the references are dropped, so the views can no longer call
    // into the released activity.
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297015.setOnClickListener(null);
    view2131297015 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131297534.setOnClickListener(null);
    view2131297534 = null;
  }
}
