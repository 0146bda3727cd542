/*
 * Connects a YiFaYunAdapterSMIL.MyViewHolder to the views in its item layout. The constructor
 * looks up each required view by id and assigns it to the holder's field, failing if a view is
 * missing or has the wrong type. unbind clears those fields.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YiFaYunAdapterSMIL$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private YiFaYunAdapterSMIL.MyViewHolder target;

    public YiFaYunAdapterSMIL$MyViewHolder_ViewBinding(YiFaYunAdapterSMIL.MyViewHolder target, View source) {
        this.target = target;

        target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
        target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
        target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    }

    @Override
    public void unbind() {
        YiFaYunAdapterSMIL.MyViewHolder target = this.target;
        // unbind works only once; calling it again throws instead of clearing fields a second
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVIN = null;
        target.imgCar = null;
        target.tvTitle = null;
        target.leastAddress = null;
        target.imgDingyue = null;
    }
}
