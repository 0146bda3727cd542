/*
 * Fills the eight views of the YiPingJiaAdapterLSV row holder by id from the row root: three text
 * views, two radio buttons, two relative layouts and one AutoRowViewGroup. Each lookup fails when
 * the view is missing or has another type. unbind clears target first and then nulls all eight
 * fields, so a second unbind throws IllegalStateException.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;

public class YiPingJiaAdapterLSV$ViewHolder_ViewBinding implements Unbinder {
    private YiPingJiaAdapterLSV.ViewHolder target;

    @UiThread
    public YiPingJiaAdapterLSV$ViewHolder_ViewBinding(YiPingJiaAdapterLSV.ViewHolder target, View source) {
        this.target = target;

        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
        target.rbHaoPing = Utils.findRequiredViewAsType(source, R.id.rb_hao_ping, "field 'rbHaoPing'", RadioButton.class);
        target.rbChaPing = Utils.findRequiredViewAsType(source, R.id.rb_cha_ping, "field 'rbChaPing'", RadioButton.class);
        target.rlPanding = Utils.findRequiredViewAsType(source, R.id.rl_panding, "field 'rlPanding'", RelativeLayout.class);
        // The field name tvDesChaping differs from its id tv_desc_cha_ping, so renaming either one
        // means changing this lookup, the error label and the annotation in the adapter.
        target.tvDesChaping = Utils.findRequiredViewAsType(source, R.id.tv_desc_cha_ping, "field 'tvDesChaping'", TextView.class);
        target.rlPingJiaDesc = Utils.findRequiredViewAsType(source, R.id.rl_ping_jia_desc, "field 'rlPingJiaDesc'", RelativeLayout.class);
        target.autorow = Utils.findRequiredViewAsType(source, R.id.autorow, "field 'autorow'", AutoRowViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YiPingJiaAdapterLSV.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVin = null;
        target.tvChepai = null;
        target.rbHaoPing = null;
        target.rbChaPing = null;
        target.rlPanding = null;
        target.tvDesChaping = null;
        target.rlPingJiaDesc = null;
        target.autorow = null;
    }
}
