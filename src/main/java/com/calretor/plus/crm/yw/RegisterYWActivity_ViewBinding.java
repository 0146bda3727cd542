/*
 * Binds the inputs and buttons of RegisterYWActivity to its fields and sends clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each required view under the
 * source view and checks its type. The four clickable views are kept here so their listeners can
 * be removed. unbind nulls every field and listener, and it throws if it is called a second time.
 */
package com.calretor.plus.crm.yw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class RegisterYWActivity_ViewBinding implements Unbinder {
  private RegisterYWActivity target;

  /**
   * This is the send-code view, kept only so that unbind can remove its listener; the next three
   * fields do the same for the select icon, the register button and the go-to-login link.
   */
  private View view7f0803ed;

  private View view7f080195;

  private View view7f0803f2;

  private View view7f0803e7;

  public RegisterYWActivity_ViewBinding(RegisterYWActivity target) {
    // The decor view is the root, so ids are resolved across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterYWActivity_ViewBinding(final RegisterYWActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // A missing view or one of the wrong type makes this throw, and the message names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view7f0803ed = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been released, so a quick double tap cannot send two code or register requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's switch on p0's id chooses the action, so a view bound here but missing
        // from that switch would do nothing when clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view7f080195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llPhone is only looked up and gets no click listener.
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view7f0803f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'onViewClicked'");
    target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    view7f0803e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RegisterYWActivity target = this.target;
    // This guard makes a second unbind throw instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhoneNum = null;
    target.etYanzhengma = null;
    target.tvSendCode = null;
    target.imgSelect = null;
    target.llPhone = null;
    target.tvRegister = null;
    target.tvGotoLogin = null;
    target.rlLayout = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // point back to the activity through them.
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f080195.setOnClickListener(null);
    view7f080195 = null;
    view7f0803f2.setOnClickListener(null);
    view7f0803f2 = null;
    view7f0803e7.setOnClickListener(null);
    view7f0803e7 = null;
  }
}
