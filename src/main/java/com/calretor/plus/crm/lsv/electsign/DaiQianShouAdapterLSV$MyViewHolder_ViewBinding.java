/*
 * Binds the twenty view fields of a list row's holder to the views in the row layout, and clears
 * them again. The constructor looks up each view by id in the row's root view and stores it in the
 * matching holder field. unbind then drops the holder and nulls every one of those fields. Each
 * binding can be unbound only once.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiQianShouAdapterLSV$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and this null is how a second unbind call is detected.
   */
  private DaiQianShouAdapterLSV.MyViewHolder target;

  /**
   * Must be given the inflated row root that holds all twenty ids; the lookups run in the order of
   * the fields.
   */
  public DaiQianShouAdapterLSV$MyViewHolder_ViewBinding(DaiQianShouAdapterLSV.MyViewHolder target,
      View source) {
    this.target = target;

    // The required lookup fails straight away, with an error that names the field, if the id is
    // missing from the layout or the view has a different type.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.ivWithoutLicense = Utils.findRequiredViewAsType(source, R.id.iv_without_license, "field 'ivWithoutLicense'", ImageView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.tvArriveDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_date, "field 'tvArriveDate'", TextView.class);
    // Bound as a plain View with no cast, so any widget type works for this id.
    target.viewShort = Utils.findRequiredView(source, R.id.view_short, "field 'viewShort'");
    target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
    target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
    target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
    target.tvShicheWeidao = Utils.findRequiredViewAsType(source, R.id.tv_shicheweidao, "field 'tvShicheWeidao'", TextView.class);
    target.tvZanhuanQianshou = Utils.findRequiredViewAsType(source, R.id.tv_zanhuanqianshou, "field 'tvZanhuanQianshou'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.llDeclare = Utils.findRequiredViewAsType(source, R.id.ll_declare, "field 'llDeclare'", LinearLayout.class);
    target.tvZhisunInfo = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_info, "field 'tvZhisunInfo'", TextView.class);
    target.tvTuikuzhong = Utils.findRequiredViewAsType(source, R.id.tv_tuikuzhong, "field 'tvTuikuzhong'", TextView.class);
    target.imgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'imgTel'", ImageView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTuiku = Utils.findRequiredViewAsType(source, R.id.tv_tuiku, "field 'tvTuiku'", TextView.class);
  }

  @Override
  public void unbind() {
    DaiQianShouAdapterLSV.MyViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the binding no longer refers to the
    // holder.
    this.target = null;

    // Nulling the fields lets the row's views be collected even while the holder object itself
    // lives on.
    target.imgSelect = null;
    target.tvVIN = null;
    target.ivWithoutLicense = null;
    target.tvChepai = null;
    target.tvArriveDate = null;
    target.viewShort = null;
    target.llDriverTel = null;
    target.tvDriverTel = null;
    target.tvDeclare = null;
    target.tvShicheWeidao = null;
    target.tvZanhuanQianshou = null;
    target.imgMore = null;
    target.tvShow = null;
    target.llDeclare = null;
    target.tvZhisunInfo = null;
    target.tvTuikuzhong = null;
    target.imgTel = null;
    target.llTime = null;
    target.tvTime = null;
    target.tvTuiku = null;
  }
}
