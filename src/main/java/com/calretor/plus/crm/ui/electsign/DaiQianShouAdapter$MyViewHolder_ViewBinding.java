/*
 * Binds each view field of a DaiQianShouAdapter row holder to its view in the inflated row layout,
 * and releases those references again on unbind. The constructor looks up every view by resource
 * id inside the given source view and assigns it straight into the holder's package-visible
 * fields. unbind clears the stored holder first and then nulls every field, so the holder no
 * longer keeps any view from the row alive.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * Keeps the holder from construction until unbind; a null value marks these bindings as already
 * cleared.
 */
public class DaiQianShouAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private DaiQianShouAdapter.MyViewHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is absent from the layout or
     * the view has the wrong type, so a layout change that drops or retypes one of these ids
     * breaks binding at once.
     */
    public DaiQianShouAdapter$MyViewHolder_ViewBinding(DaiQianShouAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
        target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
        target.tvRemainingDays = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tvRemainingDays'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_zanhuanqianshou, "field 'tvRegister'", TextView.class);
        target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
        // The field is declared as a plain View, so it is looked up without a type check or cast.
        target.viewShort = Utils.findRequiredView(source, R.id.view_short, "field 'viewShort'");
        target.llDriverTel = Utils.findRequiredViewAsType(source, R.id.ll_driver_tel, "field 'llDriverTel'", LinearLayout.class);
        target.tvDriverTel = Utils.findRequiredViewAsType(source, R.id.tv_driver_tel, "field 'tvDriverTel'", TextView.class);
        target.llDeclare = Utils.findRequiredViewAsType(source, R.id.ll_declare, "field 'llDeclare'", LinearLayout.class);
        target.tvDeclare = Utils.findRequiredViewAsType(source, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
        target.llCangku = Utils.findRequiredViewAsType(source, R.id.ll_cangku, "field 'llCangku'", LinearLayout.class);
        target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
        target.btWtxq = Utils.findRequiredViewAsType(source, R.id.bt_wtxq, "field 'btWtxq'", Button.class);
        target.btScwt = Utils.findRequiredViewAsType(source, R.id.bt_scwt, "field 'btScwt'", Button.class);
    }

    @Override
    public void unbind() {
        // Reading the holder and clearing this.target before touching any field makes a second
        // call throw instead of nulling an already empty holder again.
        DaiQianShouAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgSelect = null;
        target.tvVIN = null;
        target.tvRemainingDays = null;
        target.tvRegister = null;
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
        target.btWtxq = null;
        target.btScwt = null;
    }
}
