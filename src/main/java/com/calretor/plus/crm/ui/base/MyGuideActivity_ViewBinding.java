/*
 * Connects MyGuideActivity's pager, skip label and dot container fields to their layout views.
 * unbind clears the same three fields and throws if it has already run.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyGuideActivity_ViewBinding implements Unbinder {
    private MyGuideActivity target;

    public MyGuideActivity_ViewBinding(MyGuideActivity target) {
        // Views are looked up from the activity's window, so the content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyGuideActivity_ViewBinding(MyGuideActivity target, View source) {
        this.target = target;
        target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
        target.tvJump = Utils.findRequiredViewAsType(source, R.id.tv_jump, "field 'tvJump'", TextView.class);
        target.llPointContainer = Utils.findRequiredViewAsType(source, R.id.ll_point_container, "field 'llPointContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyGuideActivity target = this.target;
        // Clearing target first makes any second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpGuide = null;
        target.tvJump = null;
        target.llPointContainer = null;
    }
}
