/*
 * ButterKnife binding for the complaint screen. The constructor finds each required view under a
 * root view, stores it in the activity's field, and sends clicks on the confirm button and the VIN
 * search icon to onViewClicked through debouncing listeners. unbind nulls those fields and removes
 * both listeners, and it can run only once per binding.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyGridView;

public class AddTouSuYWActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AddTouSuYWActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View tvConfirmClickView;

  private View ivSearchvinClickView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public AddTouSuYWActivity_ViewBinding(AddTouSuYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an error naming the field if the view is absent or has the
   * wrong type.
   */
  public AddTouSuYWActivity_ViewBinding(final AddTouSuYWActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rbTousu = Utils.findRequiredViewAsType(source, R.id.rb_tousu, "field 'rbTousu'", RadioButton.class);
    target.rbJianYi = Utils.findRequiredViewAsType(source, R.id.rb_jian_yi, "field 'rbJianYi'", RadioButton.class);
    target.llVin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    target.llZhuTi = Utils.findRequiredViewAsType(source, R.id.ll_zhu_ti, "field 'llZhuTi'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is found untyped first because the same instance is both cast into the field and
    // given the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap submits at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.etZhuti = Utils.findRequiredViewAsType(source, R.id.et_zhuti, "field 'etZhuti'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_searchvin, "field 'iv_searchvin' and method 'onViewClicked'");
    target.iv_searchvin = Utils.castView(view, R.id.iv_searchvin, "field 'iv_searchvin'", ImageView.class);
    ivSearchvinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTouSuYWActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.rbTousu = null;
    target.rbJianYi = null;
    target.llVin = null;
    target.llZhuTi = null;
    target.llPhone = null;
    target.llEmail = null;
    target.etContent = null;
    target.tvConfirm = null;
    target.etVin = null;
    target.etZhuti = null;
    target.etContact = null;
    target.etEmail = null;
    target.mygridview = null;
    target.iv_searchvin = null;

    // Removing the listeners keeps the views from holding the activity after unbinding.
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    ivSearchvinClickView.setOnClickListener(null);
    ivSearchvinClickView = null;
  }
}
