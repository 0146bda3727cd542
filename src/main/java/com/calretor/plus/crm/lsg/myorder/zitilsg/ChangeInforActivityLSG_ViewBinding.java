/*
 * Connects ChangeInforActivityLSG's bound fields and its onViewClicked handler to views in the
 * activity window, and undoes both on unbind. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up each id, checks the view's type
 * and stores the view in the target. For the send-code link, the confirm button and the time row
 * it also installs a click listener that passes the clicked view to onViewClicked, which branches
 * on its id. unbind clears the fields, the listeners and the target, and throws if called again.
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

public class ChangeInforActivityLSG_ViewBinding implements Unbinder {
    private ChangeInforActivityLSG target;

    /**
     * Views that carry click listeners, kept so unbind can detach them: view1 is tv_sendCode,
     * view2 is tv_sure and view3 is ll_time.
     */
    private View view1;
    private View view2;
    private View view3;

    public ChangeInforActivityLSG_ViewBinding(ChangeInforActivityLSG target) {
        // Searching from the decor view finds ids anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeInforActivityLSG_ViewBinding(final ChangeInforActivityLSG target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type. The layout must therefore hold every bound id.
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
        view1 = view;
        // The debouncing listener filters rapid repeated clicks, so a quick double tap does not
        // fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets onViewClicked choose its branch by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
        target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llContactPhone = Utils.findRequiredViewAsType(source, R.id.ll_contactPhone, "field 'llContactPhone'", LinearLayout.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tvContactPhone'", TextView.class);
        // Divider lines are bound as plain View, so only their presence is checked, not their
        // type.
        target.lineContactPhone = Utils.findRequiredView(source, R.id.line_contactPhone, "field 'lineContactPhone'");
        target.llContactName = Utils.findRequiredViewAsType(source, R.id.ll_contactName, "field 'llContactName'", LinearLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
        target.lineContactName = Utils.findRequiredView(source, R.id.line_contactName, "field 'lineContactName'");
    }

    @Override
    public void unbind() {
        ChangeInforActivityLSG target = this.target;
        // Clearing target first means a repeated unbind fails here and does not touch the views
        // again.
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
        target.llContactPhone = null;
        target.tvContactPhone = null;
        target.lineContactPhone = null;
        target.llContactName = null;
        target.tvContactName = null;
        target.lineContactName = null;

        // Removing the listeners drops their references to the activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
