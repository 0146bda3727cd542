/*
 * Connects ConfirmInfoActivityLSG's bound fields to views in its window and routes clicks on the
 * confirm button to the no-argument onViewClicked. The constructor looks up each id, checks its
 * type and stores the view in the target. unbind sets those fields to null, removes the confirm
 * listener, drops the target, and throws if called twice.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class ConfirmInfoActivityLSG_ViewBinding implements Unbinder {
    private ConfirmInfoActivityLSG target;

    /**
     * The confirm button, kept so unbind can remove its listener.
     */
    private View view1;

    public ConfirmInfoActivityLSG_ViewBinding(ConfirmInfoActivityLSG target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmInfoActivityLSG_ViewBinding(final ConfirmInfoActivityLSG target, View source) {
        this.target = target;

        View view;
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view1 = view;
        // Debounced so that rapid repeated taps on confirm are filtered. The clicked view is
        // discarded because the handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvZitiren = Utils.findRequiredViewAsType(source, R.id.tv_zitiren, "field 'tvZitiren'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmInfoActivityLSG target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of touching null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.tvSure = null;
        target.rlBottom = null;
        target.tvZitiren = null;
        target.tvPhone = null;
        target.tvId = null;
        target.tvStorage = null;
        target.tvTime = null;

        // Removing the listener drops its reference to the activity.
        view1.setOnClickListener(null);
        view1 = null;
    }
}
