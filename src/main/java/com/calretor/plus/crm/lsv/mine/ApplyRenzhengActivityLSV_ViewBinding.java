/*
 * Binds the activity's name label, two input fields and confirm button by id, and routes confirm
 * taps through a debouncing listener to onViewClicked. unbind clears those fields and detaches the
 * click listener, and it can run only once.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ApplyRenzhengActivityLSV_ViewBinding implements Unbinder {
  private ApplyRenzhengActivityLSV target;

  private View tvSureView;

  public ApplyRenzhengActivityLSV_ViewBinding(ApplyRenzhengActivityLSV target) {
    // Uses the window's decor view as the search root, so this must run after the activity has set
    // its content view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRenzhengActivityLSV_ViewBinding(final ApplyRenzhengActivityLSV target, View source) {
    this.target = target;

    View view;
    target.tvDealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tvDealerName'", TextView.class);
    target.etFarenName = Utils.findRequiredViewAsType(source, R.id.et_farenName, "field 'etFarenName'", EditText.class);
    target.etFarenPhone = Utils.findRequiredViewAsType(source, R.id.et_farenPhone, "field 'etFarenPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Kept so unbind can still detach the click listener after the target reference has been
    // cleared.
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRenzhengActivityLSV target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDealerName = null;
    target.etFarenName = null;
    target.etFarenPhone = null;
    target.tvSure = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
