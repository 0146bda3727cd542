/*
 * Binds the activity's annotated view fields. The one-argument constructor takes the window's
 * decor view as the root. The two-argument constructor looks up each id under that root and
 * assigns it to its field, type-checked by findRequiredViewAsType, which throws if the view is
 * missing. unbind nulls the target and every field, and a second call throws.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class WuLiuDetailActivitySMIL_ViewBinding implements Unbinder {
  private WuLiuDetailActivitySMIL target;

  public WuLiuDetailActivitySMIL_ViewBinding(WuLiuDetailActivitySMIL target) {
    // Uses the whole window as the search root, so the views must already be inflated when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuDetailActivitySMIL_ViewBinding(WuLiuDetailActivitySMIL target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view1 is declared as a plain View, so it needs findRequiredView with no type cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WuLiuDetailActivitySMIL target = this.target;
    // The target is cleared on the first call, so this check makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeat call throws even if clearing a field
    // fails partway.
    this.target = null;

    target.myTitlebar = null;
    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.view1 = null;
    target.leastAddress = null;
    target.myList = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.tv_copy = null;
    target.ll_data = null;
  }
}
