/*
 * ButterKnife binding for CommonDialogFragment. It assigns the four TextView fields and routes
 * clicks on both buttons to target.onClick. It keeps the two button views so unbind can detach
 * their listeners after clearing the fields.
 */
package com.calretor.plus.crm.mycustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class CommonDialogFragment_ViewBinding implements Unbinder {
  private CommonDialogFragment target;

  private View viewPassive;

  private View viewPositive;

  public CommonDialogFragment_ViewBinding(final CommonDialogFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view;
    // Looked up first as a plain View, so a missing view is reported as needed for both the field
    // and the onClick method, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_common_passive, "field 'tv_common_passive' and method 'onClick'");
    target.tv_common_passive = Utils.castView(view, R.id.tv_common_passive, "field 'tv_common_passive'", TextView.class);
    viewPassive = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_positive, "field 'tv_common_positive' and method 'onClick'");
    target.tv_common_positive = Utils.castView(view, R.id.tv_common_positive, "field 'tv_common_positive'", TextView.class);
    viewPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonDialogFragment target = this.target;
    // Calling unbind twice throws, because target is nulled here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_common_passive = null;
    target.tv_common_positive = null;

    // Without detaching these listeners, a button still held after unbinding would keep calling
    // into the fragment.
    viewPassive.setOnClickListener(null);
    viewPassive = null;
    viewPositive.setOnClickListener(null);
    viewPositive = null;
  }
}
