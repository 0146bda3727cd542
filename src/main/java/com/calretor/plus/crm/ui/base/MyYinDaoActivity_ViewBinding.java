/*
 * Wires the six-step guide screen: for each step it finds the image and its container in the
 * layout, stores both in the activity's fields, and sends image clicks to the activity's
 * onViewClicked. Rl0 is bound last and gets no listener. Every lookup is required, so a layout
 * missing any of the thirteen ids fails at bind time. unbind runs once, clearing all thirteen
 * fields and removing the six listeners.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyYinDaoActivity_ViewBinding implements Unbinder {
    private MyYinDaoActivity target;

    /**
     * One field per clickable image, img1 through img6 in order, kept so unbind can detach their
     * listeners.
     */
    private View view7f080100;
    private View view7f080101;
    private View view7f080102;
    private View view7f080103;
    private View view7f080104;
    private View view7f080105;

    /**
     * Searches the window's decor view, so the activity's content view must be set before binding.
     */
    public MyYinDaoActivity_ViewBinding(MyYinDaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyYinDaoActivity_ViewBinding(final MyYinDaoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
        target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
        view7f080100 = view;
        // The handler for img1 makes Rl2 visible, but Rl2 is assigned a few steps later; this
        // works because no click can arrive until the constructor has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Containers only need their fields set; they get no listener, so no view is kept for them
        // here.
        target.Rl1 = Utils.findRequiredViewAsType(source, R.id.Rl_1, "field 'Rl1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
        target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
        view7f080101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Rl2 = Utils.findRequiredViewAsType(source, R.id.Rl_2, "field 'Rl2'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
        target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
        view7f080102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Rl3 = Utils.findRequiredViewAsType(source, R.id.Rl_3, "field 'Rl3'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
        target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
        view7f080103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Rl4 = Utils.findRequiredViewAsType(source, R.id.Rl_4, "field 'Rl4'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
        target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
        view7f080104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Rl5 = Utils.findRequiredViewAsType(source, R.id.Rl_5, "field 'Rl5'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
        target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
        view7f080105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Rl6 = Utils.findRequiredViewAsType(source, R.id.Rl_6, "field 'Rl6'", RelativeLayout.class);
        // Rl0 is the container the activity later passes to its immersive-layout helper in
        // initView.
        target.Rl0 = Utils.findRequiredViewAsType(source, R.id.Rl_0, "field 'Rl0'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyYinDaoActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing, because the target has
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound; any activity code that reads them
        // after this sees null.
        target.img1 = null;
        target.Rl1 = null;
        target.img2 = null;
        target.Rl2 = null;
        target.img3 = null;
        target.Rl3 = null;
        target.img4 = null;
        target.Rl4 = null;
        target.img5 = null;
        target.Rl5 = null;
        target.img6 = null;
        target.Rl6 = null;
        target.Rl0 = null;

        // Each listener is removed before its view reference is dropped, so the views stop holding
        // the anonymous listeners and, through them, the activity.
        view7f080100.setOnClickListener(null);
        view7f080100 = null;
        view7f080101.setOnClickListener(null);
        view7f080101 = null;
        view7f080102.setOnClickListener(null);
        view7f080102 = null;
        view7f080103.setOnClickListener(null);
        view7f080103 = null;
        view7f080104.setOnClickListener(null);
        view7f080104 = null;
        view7f080105.setOnClickListener(null);
        view7f080105 = null;
    }
}
