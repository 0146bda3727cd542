/*
 * Fills the eleven view fields of a DaiShenqingAdapter.MyViewHolder from its row layout and clears
 * them again. ButterKnife.bind in the holder's constructor reaches the constructor here. unbind
 * may run at most once after that.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class DaiShenqingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat call is detected.
   */
  private DaiShenqingAdapter.MyViewHolder target;

  public DaiShenqingAdapter$MyViewHolder_ViewBinding(DaiShenqingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the id is absent from the row or the view has another
    // class, so the layout must hold all eleven ids.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.llStorage = Utils.findRequiredViewAsType(source, R.id.ll_storage, "field 'llStorage'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaiShenqingAdapter.MyViewHolder target = this.target;
    // Prevents clearing twice: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's references to the row's views.
    target.imgSelect = null;
    target.tvVIN = null;
    target.tvShow = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.llContact = null;
    target.tvStorage = null;
    target.llStorage = null;
    target.tvReason = null;
    target.llReason = null;
    target.llShow = null;
  }
}
