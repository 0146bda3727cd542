/*
 * Binds the activity's three views by id, and clears those fields again on unbind.
 */
package com.calretor.plus.crm.ui.mine.lsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyDingyueActivityLSG_ViewBinding implements Unbinder {
    private MyDingyueActivityLSG target;

    public MyDingyueActivityLSG_ViewBinding(MyDingyueActivityLSG target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyDingyueActivityLSG_ViewBinding(MyDingyueActivityLSG target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or the view has the wrong type.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.imgChangeSort = Utils.findRequiredViewAsType(source, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyDingyueActivityLSG target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.vp = null;
        target.imgChangeSort = null;
    }
}
