/*
 * Binds the detail screen's views to the fields of a WuLiuDetailActivityLSV in the ButterKnife
 * manner, then clears them again. The constructor finds each view by id under a root view and
 * casts it to the field's type. unbind sets every one of those fields back to null, so the
 * activity no longer holds its views. Binding must happen after the layout is set, and unbind may
 * run only once per binding.
 */
package com.calretor.plus.crm.lsv.home;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class WuLiuDetailActivityLSV_ViewBinding implements Unbinder {
  private WuLiuDetailActivityLSV target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view has to be set
   * before this runs.
   */
  public WuLiuDetailActivityLSV_ViewBinding(WuLiuDetailActivityLSV target) {
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuDetailActivityLSV_ViewBinding(WuLiuDetailActivityLSV target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so every id here must exist in the inflated layout.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.ivWithoutLicense = Utils.findRequiredViewAsType(source, R.id.iv_without_license, "field 'ivWithoutLicense'", ImageView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view1 is bound as a plain View, with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    target.tvZhiSunDetail = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_detail, "field 'tvZhiSunDetail'", TextView.class);
    target.ll_empty1 = Utils.findRequiredViewAsType(source, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    target.ll_empty2 = Utils.findRequiredViewAsType(source, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    target.ll_qianshou_ren = Utils.findRequiredViewAsType(source, R.id.ll_qianshou_ren, "field 'll_qianshou_ren'", LinearLayout.class);
    target.tv_qianshou_ren = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_ren, "field 'tv_qianshou_ren'", TextView.class);
    target.img_copy = Utils.findRequiredViewAsType(source, R.id.img_copy, "field 'img_copy'", ImageView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    target.tvKefuOnline = Utils.findRequiredViewAsType(source, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tv_leave_word = Utils.findRequiredViewAsType(source, R.id.tv_leave_word, "field 'tv_leave_word'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvTuiku = Utils.findRequiredViewAsType(source, R.id.tv_tuiku, "field 'tvTuiku'", TextView.class);
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    WuLiuDetailActivityLSV target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the guard above rejects any later call.
    this.target = null;

    target.myTitlebar = null;
    target.tvVIN = null;
    target.ivWithoutLicense = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.view1 = null;
    target.leastAddress = null;
    target.tvTime = null;
    target.myList = null;
    target.tvZhiSunDetail = null;
    target.ll_empty1 = null;
    target.ll_empty2 = null;
    target.ll_qianshou_ren = null;
    target.tv_qianshou_ren = null;
    target.img_copy = null;
    target.ll_data = null;
    target.tvKefuOnline = null;
    target.llBottom = null;
    target.tv_leave_word = null;
    target.tvSure = null;
    target.tvTuiku = null;
    target.view_stub = null;
  }
}
