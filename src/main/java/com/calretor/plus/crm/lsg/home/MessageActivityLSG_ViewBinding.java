/*
 * Binds MessageActivityLSG's myTitlebar, rg and vp to views found under the window's decor view or
 * under a given root. Each lookup throws if its id is missing. unbind nulls the three fields, and
 * a second call to it throws.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MessageActivityLSG_ViewBinding implements Unbinder {
  private MessageActivityLSG target;

  public MessageActivityLSG_ViewBinding(MessageActivityLSG target) {
    // The activity's decor view serves as the search root for all three lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivityLSG_ViewBinding(MessageActivityLSG target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageActivityLSG target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.myTitlebar = null;
    target.rg = null;
    target.vp = null;
  }
}
