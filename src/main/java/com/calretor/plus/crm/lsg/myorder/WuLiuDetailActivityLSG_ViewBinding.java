/*
 * Assigns each @BindView field of WuLiuDetailActivityLSG to the view with the matching id, and
 * clears those fields again when unbound. Each lookup goes through a findRequiredView call, which
 * names the quoted field when a view is missing. unbind clears the same fields and drops the
 * target, so it can succeed only once.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class WuLiuDetailActivityLSG_ViewBinding implements Unbinder {
  private WuLiuDetailActivityLSG target;

  /**
   * Searches the activity's decor view, so the content view must already be set when this runs.
   */
  public WuLiuDetailActivityLSG_ViewBinding(WuLiuDetailActivityLSG target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuDetailActivityLSG_ViewBinding(WuLiuDetailActivityLSG target, View source) {
    this.target = target;

    // The field named in each description string is the one reported in the error message when the
    // id is not found in source.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view1 and ll_bottom are fetched as plain View with no type cast, unlike the typed lookups
    // around them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    target.ll_qianshou_ren = Utils.findRequiredViewAsType(source, R.id.ll_qianshou_ren, "field 'll_qianshou_ren'", LinearLayout.class);
    target.tv_qianshou_ren = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_ren, "field 'tv_qianshou_ren'", TextView.class);
    target.img_copy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'img_copy'", ImageView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tvKefuOnline = Utils.findRequiredViewAsType(source, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    WuLiuDetailActivityLSG target = this.target;
    // The null target marks bindings that are already cleared, so a second unbind throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so this binding holds no reference to
    // the activity afterwards.
    this.target = null;

    target.myTitlebar = null;
    target.tvVIN = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.view1 = null;
    target.leastAddress = null;
    target.tvTime = null;
    target.myList = null;
    target.tv_sure = null;
    target.tv_leave_word = null;
    target.ll_bottom = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.ll_qianshou_ren = null;
    target.tv_qianshou_ren = null;
    target.img_copy = null;
    target.ll_data = null;
    target.tvKefuOnline = null;
  }
}
