/*
 * Binds the seven widget fields of a damage-entry row holder to views looked up by id in the row's
 * item view, and clears them again in unbind. The constructor fills the fields, and unbind sets
 * them and the stored target back to null, so a second unbind call throws instead of running
 * twice.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiXunDetilAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ZhiXunDetilAdapter.MyViewHolder target;

  public ZhiXunDetilAdapter$MyViewHolder_ViewBinding(ZhiXunDetilAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not the requested type,
    // and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // llZhisun is typed as a plain View, so only its presence is checked, not its class.
    target.llZhisun = Utils.findRequiredView(source, R.id.ll_zhisun, "field 'llZhisun'");
    target.imgZhisun = Utils.findRequiredViewAsType(source, R.id.img_zhisun, "field 'imgZhisun'", ImageView.class);
    target.imgZhisun1 = Utils.findRequiredViewAsType(source, R.id.img_zhisun1, "field 'imgZhisun1'", ImageView.class);
    target.imgZhisun2 = Utils.findRequiredViewAsType(source, R.id.img_zhisun2, "field 'imgZhisun2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhiXunDetilAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, because the next line clears it on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWeizhi = null;
    target.tvContent = null;
    target.llZhisun = null;
    target.imgZhisun = null;
    target.imgZhisun1 = null;
    target.imgZhisun2 = null;
  }
}
