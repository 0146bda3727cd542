/*
 * Looks up the eight views of one rated-order row into the adapter's ViewHolder fields when the
 * holder is built, and unbind nulls all eight and releases the holder. The constructor is marked
 * to run on the UI thread.
 */
package com.calretor.plus.crm.yw.mine;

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

public class YiPingJiaYWAdapter$ViewHolder_ViewBinding implements Unbinder {
    private YiPingJiaYWAdapter.ViewHolder target;

    @UiThread
    public YiPingJiaYWAdapter$ViewHolder_ViewBinding(YiPingJiaYWAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
        target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
        target.rbHaoPing = Utils.findRequiredViewAsType(source, R.id.rb_hao_ping, "field 'rbHaoPing'", RadioButton.class);
        target.rbChaPing = Utils.findRequiredViewAsType(source, R.id.rb_cha_ping, "field 'rbChaPing'", RadioButton.class);
        target.rlPanding = Utils.findRequiredViewAsType(source, R.id.rl_panding, "field 'rlPanding'", RelativeLayout.class);
        // The field name and the id are spelled differently: tvDesChaping is filled from
        // tv_desc_cha_ping, so match this field to the layout by its id.
        target.tvDesChaping = Utils.findRequiredViewAsType(source, R.id.tv_desc_cha_ping, "field 'tvDesChaping'", TextView.class);
        target.rlPingJiaDesc = Utils.findRequiredViewAsType(source, R.id.rl_ping_jia_desc, "field 'rlPingJiaDesc'", RelativeLayout.class);
        target.autorow = Utils.findRequiredViewAsType(source, R.id.autorow, "field 'autorow'", AutoRowViewGroup.class);
    }

    /**
     * CallSuper makes subclasses that override unbind call this one, so the eight fields are still
     * cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        YiPingJiaYWAdapter.ViewHolder target = this.target;
        // Nulling target on the first call makes a second call throw instead of repeating the
        // clearing.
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
