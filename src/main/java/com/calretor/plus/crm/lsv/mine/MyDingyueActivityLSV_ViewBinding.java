/*
 * Binds the rg, vp and imgChangeSort fields of MyDingyueActivityLSV to their views by id, and
 * unbind clears them again.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyDingyueActivityLSV_ViewBinding implements Unbinder {
  private MyDingyueActivityLSV target;

  public MyDingyueActivityLSV_ViewBinding(MyDingyueActivityLSV target) {
    // For an activity the search root is the window's decor view, so all three ids must be present
    // in its content.
    this(target, target.getWindow().getDecorView());
  }

  public MyDingyueActivityLSV_ViewBinding(MyDingyueActivityLSV target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.imgChangeSort = Utils.findRequiredViewAsType(source, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyDingyueActivityLSV target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.vp = null;
    target.imgChangeSort = null;
  }
}
