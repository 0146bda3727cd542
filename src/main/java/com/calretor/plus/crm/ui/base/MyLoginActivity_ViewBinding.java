/*
 * Connects MyLoginActivity to its layout: it finds twelve required views by id, casts them into
 * the activity's fields, and attaches a click listener to eight of them that forwards to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can remove the
 * listeners later, and unbind clears every field so the activity no longer holds the views.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects this and throws.
   */
  private MyLoginActivity target;

  /**
   * One reference per clickable view, kept only so unbind can detach its listener.
   */
  private View tvSendCodeView;
  private View tvLoginView;
  private View ivCloseView;
  private View imgChangeserviceView;
  private View tvRegisterView;
  private View imgSelectView;
  private View tvXieyiView;
  private View tvPolicyView;

  /**
   * Binds against the window's decor view, so the ids are searched in the activity's whole view
   * tree; call it after the content view is set.
   */
  public MyLoginActivity_ViewBinding(MyLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLoginActivity_ViewBinding(final MyLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so layout changes fail here rather than later.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // Clickable views are looked up as a plain View first and then cast, so the same reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed, which guards against a quick double tap on send-code or login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes on the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are not clickable get only a typed lookup and no listener.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    target.fl_login_fail = Utils.findRequiredViewAsType(source, R.id.fl_login_fail, "field 'fl_login_fail'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_changeservice gets a listener like the others; its click opens the change-server screen.
    view = Utils.findRequiredView(source, R.id.img_changeservice, "field 'img_changeservice' and method 'onViewClicked'");
    target.img_changeservice = Utils.castView(view, R.id.img_changeservice, "field 'img_changeservice'", ImageView.class);
    imgChangeserviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onViewClicked'");
    target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
    tvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyLoginActivity target = this.target;
    // Guards against a second call; target is cleared before the fields are, so the check holds on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.etPhoneNum = null;
    target.etYanzhengma = null;
    target.tvSendCode = null;
    target.tvLogin = null;
    target.rlLayout = null;
    target.fl_login_fail = null;
    target.iv_close = null;
    target.img_changeservice = null;
    target.tvRegister = null;
    target.imgSelect = null;
    target.tvXieyi = null;
    target.tvPolicy = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // call into the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    imgChangeserviceView.setOnClickListener(null);
    imgChangeserviceView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
  }
}
