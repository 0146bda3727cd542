/*
 * Binds the activity's view fields by resource ID and sends taps on the confirm button and the VIN
 * search icon to onViewClicked. Each lookup uses the required-view helpers, so a missing or
 * wrongly typed view fails while the binding is being built. Both click listeners are debouncing
 * listeners, and their views are kept in fields so unbind can detach them. unbind nulls every
 * bound field and stored view, and a second call throws IllegalStateException.
 */
package com.calretor.plus.crm.ui.mine;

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

public class AddTouSuActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private AddTouSuActivity target;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view2131231462;
  /**
   * Kept only so unbind can remove the VIN search icon's click listener.
   */
  private View view2131231082;

  /**
   * Searches from the window's decor view, so it needs the content view to be set already or the
   * required lookups fail.
   */
  public AddTouSuActivity_ViewBinding(AddTouSuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTouSuActivity_ViewBinding(final AddTouSuActivity target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rbTousu = Utils.findRequiredViewAsType(source, R.id.rb_tousu, "field 'rbTousu'", RadioButton.class);
    target.rbJianYi = Utils.findRequiredViewAsType(source, R.id.rb_jian_yi, "field 'rbJianYi'", RadioButton.class);
    target.rbLeaveWord = Utils.findRequiredViewAsType(source, R.id.rb_leave_word, "field 'rbLeaveWord'", RadioButton.class);
    target.llVin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    target.llZhuTi = Utils.findRequiredViewAsType(source, R.id.ll_zhu_ti, "field 'llZhuTi'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231462 = view;
    // A debouncing listener drops a tap that comes right after another, which keeps a fast double
    // tap from running the confirm handler twice.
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
    view2131231082 = view;
    // Shares the same debouncing and the same handler as the confirm button; onViewClicked tells
    // the two apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTouSuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.rbTousu = null;
    target.rbJianYi = null;
    target.rbLeaveWord = null;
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

    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
  }
}
