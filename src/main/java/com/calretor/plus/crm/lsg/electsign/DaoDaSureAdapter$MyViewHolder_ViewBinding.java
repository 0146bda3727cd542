/*
 * Finds each row view of a DaoDaSureAdapter.MyViewHolder in the given row layout, stores it in the
 * holder's fields, and clears those fields again on unbind. The constructor resolves all twelve
 * fields through Utils.findRequiredView or findRequiredViewAsType, which throw, naming the field,
 * when an id is missing or the view has another type. unbind may run only once per binding,
 * because a second call finds target already null and throws.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaoDaSureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; it is set to null in unbind to mark the
   * binding as released.
   */
  private DaoDaSureAdapter.MyViewHolder target;

  public DaoDaSureAdapter$MyViewHolder_ViewBinding(DaoDaSureAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row layout, and the string names the field in the
    // exception message.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // viewShort is typed as a plain View, so no cast is checked here.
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
    DaoDaSureAdapter.MyViewHolder target = this.target;
    // A second unbind call stops here, before any field is touched.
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
