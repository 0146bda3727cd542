/*
 * Binds the subscription screen's tab RadioGroup, ViewPager and sort icon from a root view into
 * the activity, and clears all three on unbind. Construction fails if any id is absent or belongs
 * to another view type.
 */
package com.calretor.plus.crm.smil.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyDingyueActivitySMIL_ViewBinding implements Unbinder {
  private MyDingyueActivitySMIL target;

  public MyDingyueActivitySMIL_ViewBinding(MyDingyueActivitySMIL target) {
    // The decor view is the default root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public MyDingyueActivitySMIL_ViewBinding(MyDingyueActivitySMIL target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgChangeSort = Utils.findRequiredViewAsType(source, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDingyueActivitySMIL target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
    target.imgChangeSort = null;
  }
}
