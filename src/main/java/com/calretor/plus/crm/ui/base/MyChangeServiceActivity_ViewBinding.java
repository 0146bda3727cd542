/*
 * Connects MyChangeServiceActivity to its layout for Butter Knife. The constructor finds every
 * bound view under the given root, checks its type and stores it in the activity's fields. For the
 * six clickable views it also installs a debouncing click listener that forwards the clicked view
 * to onViewClicked, and keeps a reference so unbind can detach it later. unbind clears the
 * activity's fields and those listeners, and may run only once, since a second call throws. The
 * activity's fields can be used only after construction and before unbind.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MyChangeServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MyChangeServiceActivity target;

    /**
     * Kept only so unbind can remove the click listener from each clickable view.
     */
    private View devClickView;
    private View betaClickView;
    private View advClickView;
    private View proClickView;
    private View sureClickView;
    private View pressureClickView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity layout.
     */
    public MyChangeServiceActivity_ViewBinding(MyChangeServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyChangeServiceActivity_ViewBinding(final MyChangeServiceActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; it holds the view between the lookup, the cast and the
        // listener setup.
        View view;
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_dev, "field 'tvDev' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, naming the field in the message.
        target.tvDev = Utils.castView(view, R.id.tv_dev, "field 'tvDev'", TextView.class);
        devClickView = view;
        // The debouncing listener drops a click that follows too closely after another, and
        // passing the clicked view on lets onViewClicked choose its case by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_beta, "field 'tvBeta' and method 'onViewClicked'");
        target.tvBeta = Utils.castView(view, R.id.tv_beta, "field 'tvBeta'", TextView.class);
        betaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_adv, "field 'tvAdv' and method 'onViewClicked'");
        target.tvAdv = Utils.castView(view, R.id.tv_adv, "field 'tvAdv'", TextView.class);
        advClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pro, "field 'tvPro' and method 'onViewClicked'");
        target.tvPro = Utils.castView(view, R.id.tv_pro, "field 'tvPro'", TextView.class);
        proClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call, and no reference is kept
        // because there is no listener to remove.
        target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
        target.tvDevTitle = Utils.findRequiredViewAsType(source, R.id.tv_devTitle, "field 'tvDevTitle'", TextView.class);
        target.tvDevContent = Utils.findRequiredViewAsType(source, R.id.tv_devContent, "field 'tvDevContent'", TextView.class);
        target.tvBetaTitle = Utils.findRequiredViewAsType(source, R.id.tv_betaTitle, "field 'tvBetaTitle'", TextView.class);
        target.tvBetaContent = Utils.findRequiredViewAsType(source, R.id.tv_betaContent, "field 'tvBetaContent'", TextView.class);
        target.tvAdvTitle = Utils.findRequiredViewAsType(source, R.id.tv_advTitle, "field 'tvAdvTitle'", TextView.class);
        target.tvAdvContent = Utils.findRequiredViewAsType(source, R.id.tv_advContent, "field 'tvAdvContent'", TextView.class);
        target.tvProTitle = Utils.findRequiredViewAsType(source, R.id.tv_proTitle, "field 'tvProTitle'", TextView.class);
        target.tvProContent = Utils.findRequiredViewAsType(source, R.id.tv_proContent, "field 'tvProContent'", TextView.class);
        target.tvCurrentContent = Utils.findRequiredViewAsType(source, R.id.tv_currentContent, "field 'tvCurrentContent'", TextView.class);
        target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
        target.tvExpectContent = Utils.findRequiredViewAsType(source, R.id.tv_expectContent, "field 'tvExpectContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPressContent = Utils.findRequiredViewAsType(source, R.id.tv_pressContent, "field 'tvPressContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pressure, "field 'tvPressure' and method 'onViewClicked'");
        target.tvPressure = Utils.castView(view, R.id.tv_pressure, "field 'tvPressure'", TextView.class);
        pressureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last, but the order does not matter because each lookup is independent.
        target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'etCustom'", EditText.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes any second call hit the exception.
        MyChangeServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds the views; any later use of
        // these fields in the activity fails.
        target.myTitlebar = null;
        target.tvDev = null;
        target.tvBeta = null;
        target.tvAdv = null;
        target.tvPro = null;
        target.llTab = null;
        target.tvDevTitle = null;
        target.tvDevContent = null;
        target.tvBetaTitle = null;
        target.tvBetaContent = null;
        target.tvAdvTitle = null;
        target.tvAdvContent = null;
        target.tvProTitle = null;
        target.tvProContent = null;
        target.tvCurrentContent = null;
        target.tvExpect = null;
        target.tvExpectContent = null;
        target.tvSure = null;
        target.tvPressContent = null;
        target.tvPressure = null;
        target.etCustom = null;

        // Removing the listeners drops the anonymous classes that refer to the activity, then the
        // kept views are released.
        devClickView.setOnClickListener(null);
        devClickView = null;
        betaClickView.setOnClickListener(null);
        betaClickView = null;
        advClickView.setOnClickListener(null);
        advClickView = null;
        proClickView.setOnClickListener(null);
        proClickView = null;
        sureClickView.setOnClickListener(null);
        sureClickView = null;
        pressureClickView.setOnClickListener(null);
        pressureClickView = null;
    }
}
