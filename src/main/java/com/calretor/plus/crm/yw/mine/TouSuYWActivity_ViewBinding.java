/*
 * Binds TouSuYWActivity's title bar and fragment container by id; unbind nulls them both and can
 * run only once.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class TouSuYWActivity_ViewBinding implements Unbinder {
  private TouSuYWActivity target;

  public TouSuYWActivity_ViewBinding(TouSuYWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups fail with an error naming the field if the layout lacks the id or the view has
   * the wrong type.
   */
  public TouSuYWActivity_ViewBinding(TouSuYWActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TouSuYWActivity target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.frLayout = null;
  }
}
