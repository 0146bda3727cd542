/*
 * Connects each view field of the adapter's row holder to its view in an inflated row, and
 * disconnects them again. The constructor looks up fourteen views by resource id in source and
 * stores them in the holder; unbind nulls the same fields and may run only once per binding.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private ElectSearchAdapterLSV.MyViewHolder target;

  public ElectSearchAdapterLSV$MyViewHolder_ViewBinding(ElectSearchAdapterLSV.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not of the given class. So a layout that drops or retypes one of these views
    // fails when the holder is created, not later during binding.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.ivWithoutLicense = Utils.findRequiredViewAsType(source, R.id.iv_without_license, "field 'ivWithoutLicense'", ImageView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date, "field 'tvArriveDate'", TextView.class);
    // viewSign is kept as a plain View, so it is looked up without a type check.
    target.viewSign = Utils.findRequiredView(source, R.id.view_sign, "field 'viewSign'");
    target.tvSignperson = Utils.findRequiredViewAsType(source, R.id.tv_signperson, "field 'tvSignperson'", TextView.class);
    target.tvSigntime = Utils.findRequiredViewAsType(source, R.id.tv_signtime, "field 'tvSigntime'", TextView.class);
    target.tvYituiku = Utils.findRequiredViewAsType(source, R.id.tv_yituiku, "field 'tvYituiku'", TextView.class);
    target.imgYituiche = Utils.findRequiredViewAsType(source, R.id.img_yituiche, "field 'imgYituiche'", ImageView.class);
    target.tvTuikuzhong = Utils.findRequiredViewAsType(source, R.id.tv_tuikuzhong, "field 'tvTuikuzhong'", TextView.class);
    target.tvShicheweidao = Utils.findRequiredViewAsType(source, R.id.tv_shicheweidao, "field 'tvShicheweidao'", TextView.class);
    target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchAdapterLSV.MyViewHolder target = this.target;
    // A second call finds null here and throws, rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views. This list must match the
    // fields set in the constructor.
    target.imgSelect = null;
    target.tvVIN = null;
    target.ivWithoutLicense = null;
    target.tvChepai = null;
    target.tvArriveDate = null;
    target.viewSign = null;
    target.tvSignperson = null;
    target.tvSigntime = null;
    target.tvYituiku = null;
    target.imgYituiche = null;
    target.tvTuikuzhong = null;
    target.tvShicheweidao = null;
    target.llDriverTel = null;
    target.tvDriverTel = null;
  }
}
