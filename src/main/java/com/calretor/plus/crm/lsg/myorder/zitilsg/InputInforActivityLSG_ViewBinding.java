/*
 * Wires InputInforActivityLSG to its layout. The constructor looks up each view by id, checks its
 * type, stores it in the matching field of the activity, and attaches debouncing click listeners
 * to tv_sendCode, tv_sure and ll_time, all routed to onViewClicked. unbind reverses this: it
 * clears the fields and removes the listeners, and it may run only once.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class InputInforActivityLSG_ViewBinding implements Unbinder {
    private InputInforActivityLSG target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View view7f080339;
    private View view7f080347;
    private View view7f0801bd;

    public InputInforActivityLSG_ViewBinding(InputInforActivityLSG target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of the wrong type, fails right here with a message naming the field.
     * Lookup order does not matter, but each view must be present.
     */
    public InputInforActivityLSG_ViewBinding(final InputInforActivityLSG target, View source) {
        this.target = target;

        View view;
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
        view7f080339 = view;
        // Every click is handed to the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f080347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view7f0801bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        InputInforActivityLSG target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.etIdCard = null;
        target.tvStorage = null;
        target.tvSure = null;
        target.rlBottom = null;
        target.llTime = null;
        target.tvTime = null;

        // Removes the listeners so the views no longer refer back to the cleared activity.
        view7f080339.setOnClickListener(null);
        view7f080339 = null;
        view7f080347.setOnClickListener(null);
        view7f080347 = null;
        view7f0801bd.setOnClickListener(null);
        view7f0801bd = null;
    }
}
