/*
 * Binds the eight view fields of a MyZhixunHolder by id from the item view during holder
 * construction, and releases them in unbind. A missing or wrongly typed view throws when the
 * holder is created, and the kept target reference makes a second unbind throw instead of
 * repeating.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ElectSearchLSGAdapter$MyZhixunHolder_ViewBinding implements Unbinder {
  private ElectSearchLSGAdapter.MyZhixunHolder target;

  public ElectSearchLSGAdapter$MyZhixunHolder_ViewBinding(ElectSearchLSGAdapter.MyZhixunHolder target,
      View source) {
    this.target = target;

    // img_select, tv_VIN, tv_chepai and img_more are the same ids MyDaoDaHolder binds, so both
    // item layouts must keep them.
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.llZhisun = Utils.findRequiredViewAsType(source, R.id.ll_zhisun, "field 'llZhisun'", LinearLayout.class);
    target.tvZhisunInfo = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_info, "field 'tvZhisunInfo'", TextView.class);
    target.tvZhisunSure = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_sure, "field 'tvZhisunSure'", TextView.class);
    target.tvZhisunRegist = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_regist, "field 'tvZhisunRegist'", TextView.class);
  }

  @Override
  public void unbind() {
    ElectSearchLSGAdapter.MyZhixunHolder target = this.target;
    // Guards against a repeated unbind once the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSelect = null;
    target.tvVIN = null;
    target.tvChepai = null;
    target.imgMore = null;
    target.llZhisun = null;
    target.tvZhisunInfo = null;
    target.tvZhisunSure = null;
    target.tvZhisunRegist = null;
  }
}
