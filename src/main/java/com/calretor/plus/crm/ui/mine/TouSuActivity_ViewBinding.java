/*
 * Looks up the title bar and fragment frame of a TouSuActivity by id and assigns them to its
 * fields. unbind clears both and refuses a second call.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class TouSuActivity_ViewBinding implements Unbinder {
  private TouSuActivity target;

  public TouSuActivity_ViewBinding(TouSuActivity target) {
    // Searches from the window's decor view, so both ids must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public TouSuActivity_ViewBinding(TouSuActivity target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TouSuActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.frLayout = null;
  }
}
