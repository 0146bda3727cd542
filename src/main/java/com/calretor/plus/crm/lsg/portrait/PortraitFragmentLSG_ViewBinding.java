/*
 * Wires PortraitFragmentLSG to its inflated layout. It looks up the title bar and background image
 * by id, with type checks, and stores them in the fragment's fields. unbind clears them and may be
 * called only once.
 */
package com.calretor.plus.crm.lsg.portrait;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class PortraitFragmentLSG_ViewBinding implements Unbinder {
    private PortraitFragmentLSG target;

    /**
     * source must be the fragment's inflated root; a missing id or wrong view type fails at once.
     */
    public PortraitFragmentLSG_ViewBinding(PortraitFragmentLSG target, View source) {
        this.target = target;

        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        PortraitFragmentLSG target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.imgBg = null;
    }
}
