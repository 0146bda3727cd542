/*
 * Wires the English/Chinese language screen: it finds the title bar, the confirm text and the two
 * language rows in the layout, stores them in the activity's fields, and sends clicks on the three
 * clickable views to the activity's onViewClicked. unbind, callable once, clears those fields and
 * removes the listeners it attached.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MySelectLanguageActivity_ViewBinding implements Unbinder {
    private MySelectLanguageActivity target;

    private View view7f080347;
    private View view7f08019e;
    private View view7f080192;

    /**
     * Uses the window's decor view as the search root, which only works after the activity has set
     * its content view.
     */
    public MySelectLanguageActivity_ViewBinding(MySelectLanguageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySelectLanguageActivity_ViewBinding(final MySelectLanguageActivity target, View source) {
        this.target = target;

        View view;
        // The confirm view is looked up before the title bar; the order has no effect, because
        // each lookup is independent and the first missing id throws.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f080347 = view;
        // The one shared handler receives the clicked view, so it can tell the confirm action from
        // a language choice by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        view = Utils.findRequiredView(source, R.id.ll_english, "field 'llEnglish' and method 'onViewClicked'");
        target.llEnglish = Utils.castView(view, R.id.ll_english, "field 'llEnglish'", LinearLayout.class);
        view7f08019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chinese, "field 'llChinese' and method 'onViewClicked'");
        target.llChinese = Utils.castView(view, R.id.ll_chinese, "field 'llChinese'", LinearLayout.class);
        view7f080192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySelectLanguageActivity target = this.target;
        // Guards against a second unbind, which would otherwise work on a target that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.myTitlebar = null;
        target.llEnglish = null;
        target.llChinese = null;

        // Each stored view has its listener cleared before the reference is dropped, which
        // releases the anonymous listener's link to the activity.
        view7f080347.setOnClickListener(null);
        view7f080347 = null;
        view7f08019e.setOnClickListener(null);
        view7f08019e = null;
        view7f080192.setOnClickListener(null);
        view7f080192 = null;
    }
}
