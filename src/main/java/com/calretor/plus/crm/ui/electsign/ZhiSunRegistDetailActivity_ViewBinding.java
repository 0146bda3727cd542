/*
 * Binds the activity's six annotated view fields to views found in a source view and routes clicks
 * on four of them to onViewClicked. The one-argument constructor uses the window's decor view as
 * the source. unbind clears the fields and click listeners, and works only once.
 */
package com.calretor.plus.crm.ui.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;

/**
 * @包名: com.calretor.plus.crm.ui.electsign
 * @描述:ZhiSunRegistDetailActivity_ViewBinding
 */

public class ZhiSunRegistDetailActivity_ViewBinding implements Unbinder {
    private ZhiSunRegistDetailActivity target;

    public ZhiSunRegistDetailActivity_ViewBinding(ZhiSunRegistDetailActivity target) {
        // Delegates with the decor view, so all ids are looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ZhiSunRegistDetailActivity_ViewBinding(final ZhiSunRegistDetailActivity target, View source) {
        this.target = target;

        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
        View view;
        // findRequiredView fails with an error naming the field and method if the id is absent, so
        // a layout change surfaces here at bind time.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        // Kept in a private field so unbind can detach the listener after target.llAdd has been
        // cleared.
        llAddView = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks; all four views
        // share it, so only one of them is handled per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_help, "field 'imgHelp' and method 'onViewClicked'");
        target.imgHelp = Utils.castView(view, R.id.img_help, "field 'imgHelp'", ImageView.class);
        imgHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ZhiSunRegistDetailActivity target = this.target;
        // A second call throws, since target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.myListView = null;
        target.llAdd = null;
        target.tvSure = null;
        target.tvHelp = null;
        target.imgHelp = null;

        // Removing listeners drops the anonymous classes that hold the final target, so the
        // activity is no longer reachable through its views.
        llAddView.setOnClickListener(null);
        llAddView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
        imgHelpView.setOnClickListener(null);
        imgHelpView = null;
    }

    private View llAddView;
    private View tvSureView;
    private View tvHelpView;
    private View imgHelpView;
}
