/*
 * Binds UpDateDialogFragment's views from the inflated layout and sends clicks on the cancel and
 * confirm buttons to its onClick. The constructor fills the fragment's fields, and unbind clears
 * them and the click listeners; unbind can only run once.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class UpDateDialogFragment_ViewBinding implements Unbinder {
  private UpDateDialogFragment target;

  private View btnCancelView;
  private View btnConfirmView;

  @UiThread
  public UpDateDialogFragment_ViewBinding(final UpDateDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.tv_cancle, "field 'btnCancel'", TextView.class);
    // The button views are kept so unbind can detach their listeners.
    btnCancelView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // being handled, which keeps double taps from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.tv_ok, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpDateDialogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.content = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.progress = null;
    target.tvProgress = null;
    target.llContainer = null;

    // Removing the listeners breaks the link from the views back to the fragment after unbinding.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
