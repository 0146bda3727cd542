/*
 * Looks up each view of a MyDaoDaHolder item by resource id, stores it in the holder's matching
 * field, and sets those fields back to null on unbind. ButterKnife.bind in the holder's
 * constructor runs this constructor, so every field is filled before the adapter binds data. A
 * view that is missing from the layout, or has another type, makes the lookup throw at once. The
 * kept target reference is what lets unbind run only once.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchLSGAdapter$MyDaoDaHolder_ViewBinding implements Unbinder {
  private ElectSearchLSGAdapter.MyDaoDaHolder target;

  /**
   * Each lookup names its field in the message, so a failing id is reported against the field it
   * was meant to fill.
   */
  public ElectSearchLSGAdapter$MyDaoDaHolder_ViewBinding(ElectSearchLSGAdapter.MyDaoDaHolder target,
      View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.viewShort = Utils.findRequiredView(source, R.id.view_short, "field 'viewShort'");
    target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.llDeclare = Utils.findRequiredViewAsType(source, R.id.ll_declare, "field 'llDeclare'", LinearLayout.class);
    target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
    target.llCangku = Utils.findRequiredViewAsType(source, R.id.ll_cangku, "field 'llCangku'", LinearLayout.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchLSGAdapter.MyDaoDaHolder target = this.target;
    // A second call finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.imgMore = null;
    target.tvShow = null;
    target.viewShort = null;
    target.llDriverTel = null;
    target.tvDriverTel = null;
    target.llDeclare = null;
    target.tvDeclare = null;
    target.llCangku = null;
    target.tvCangku = null;
  }
}
