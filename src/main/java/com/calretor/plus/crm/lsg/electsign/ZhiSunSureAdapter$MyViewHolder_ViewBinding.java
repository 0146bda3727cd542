/*
 * Binds the eight view fields of a ZhiSunSureAdapter.MyViewHolder to the views with matching ids
 * inside a row view, and clears them again. The constructor looks up each id in source through
 * ButterKnife's Utils.findRequiredViewAsType, which fails, naming the quoted field, when a view is
 * missing or has another type. unbind nulls the stored holder first and then every field.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiSunSureAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ZhiSunSureAdapter.MyViewHolder target;

    public ZhiSunSureAdapter$MyViewHolder_ViewBinding(ZhiSunSureAdapter.MyViewHolder target, View source) {
        // Kept so that unbind can clear the fields of the same holder it filled.
        this.target = target;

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
        ZhiSunSureAdapter.MyViewHolder target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once.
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
