/*
 * Binds MessageActivityLSV's title bar, radio group and view pager, either from the window decor
 * view or from a given root, and unbind nulls them. A missing id or a wrong view type throws an
 * exception naming the field.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MessageActivityLSV_ViewBinding implements Unbinder {
  private MessageActivityLSV target;

  public MessageActivityLSV_ViewBinding(MessageActivityLSV target) {
    // Needs the activity's content view already set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivityLSV_ViewBinding(MessageActivityLSV target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivityLSV target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myTitlebar = null;
    target.rg = null;
    target.vp = null;
  }
}
