/*
 * ButterKnife binding for CommonDialogAdapter.ViewHolder: it looks up tv_label in the row view and
 * assigns it to label, and unbind clears it.
 */
package com.calretor.plus.crm.mycustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class CommonDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonDialogAdapter.ViewHolder target;

  public CommonDialogAdapter$ViewHolder_ViewBinding(CommonDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no tv_label view or it is not a
    // TextView.
    target.label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'label'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonDialogAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
