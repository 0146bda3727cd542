/*
 * Connects each view field of DaiTicheAdapter.MyViewHolder to its view inside one inflated item,
 * and clears those fields again on unbind. The constructor looks up every field by its R.id in the
 * given source view through Butter Knife's Utils.findRequiredViewAsType, which fails at once if a
 * view is missing. unbind nulls the same fields and may be called only once per binding.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * The target is kept only so that unbind can find and clear it; a null target means this binding
 * has already been cleared.
 */
public class DaiTicheAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DaiTicheAdapter.MyViewHolder target;

  /**
   * The source must be the row view that holds every listed ID, such as the item_adapter_daitiche
   * row inflated by the adapter. Each quoted text such as "field 'imgSelect'" names the field in
   * the error reported when the view cannot be found.
   */
  public DaiTicheAdapter$MyViewHolder_ViewBinding(DaiTicheAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvZitiren = Utils.findRequiredViewAsType(source, R.id.tv_zitiren, "field 'tvZitiren'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llZitiren = Utils.findRequiredViewAsType(source, R.id.ll_zitiren, "field 'llZitiren'", LinearLayout.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvCangkuPhone = Utils.findRequiredViewAsType(source, R.id.tv_cangku_phone, "field 'tvCangkuPhone'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
    target.llCangku = Utils.findRequiredViewAsType(source, R.id.ll_cangku, "field 'llCangku'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.llChangeInfo = Utils.findRequiredViewAsType(source, R.id.ll_changeInfo, "field 'llChangeInfo'", LinearLayout.class);
    target.tvChangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_changeInfo, "field 'tvChangeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is set to null, so the fields can still
    // be cleared after the binding is marked as released.
    DaiTicheAdapter.MyViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same nineteen fields the constructor set, in the same order, so the holder no
    // longer keeps references to the row's views.
    target.imgSelect = null;
    target.tvVIN = null;
    target.tvShow = null;
    target.tvZitiren = null;
    target.tvPhone = null;
    target.llZitiren = null;
    target.tvId = null;
    target.llId = null;
    target.tvContact = null;
    target.tvCangkuPhone = null;
    target.llContact = null;
    target.tvCangku = null;
    target.llCangku = null;
    target.tvTime = null;
    target.llTime = null;
    target.llShow = null;
    target.imgMore = null;
    target.llChangeInfo = null;
    target.tvChangeInfo = null;
  }
}
