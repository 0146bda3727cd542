/*
 * Binds the language-selection screen's views from its layout into the activity's fields, and
 * sends clicks on the confirm text and the two option rows to the activity's single onViewClicked
 * handler. The constructors look up every view and attach every listener up front, so a missing id
 * or a wrong view type fails at bind time rather than on first use. unbind reverses this once: it
 * clears the activity's view fields, detaches the three listeners and drops its own references.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MySelectLanguageActivity1_ViewBinding implements Unbinder {
    private MySelectLanguageActivity1 target;

    /**
     * Kept only so unbind can remove this view's click listener; the other two view fields do the
     * same for the option rows.
     */
    private View view7f080347;
    private View view7f0801a9;
    private View view7f0801bf;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs, or the required lookups fail.
     */
    public MySelectLanguageActivity1_ViewBinding(MySelectLanguageActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySelectLanguageActivity1_ViewBinding(final MySelectLanguageActivity1 target, View source) {
        this.target = target;

        View view;
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.textTwoUp = Utils.findRequiredViewAsType(source, R.id.text_two_up, "field 'textTwoUp'", TextView.class);
        target.textTwoDown = Utils.findRequiredViewAsType(source, R.id.text_two_down, "field 'textTwoDown'", TextView.class);
        // The lookup and the cast are separate steps so the one found view can be stored both in
        // the typed field and in the listener holder.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view7f080347 = view;
        // All three listeners forward to the same handler, which receives the clicked view and can
        // tell them apart by id; the debouncing base ignores rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onViewClicked'");
        target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        view7f0801a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onViewClicked'");
        target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        view7f0801bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySelectLanguageActivity1 target = this.target;
        // A second unbind fails here, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.imgOne = null;
        target.textOne = null;
        target.imgTwo = null;
        target.textTwoUp = null;
        target.textTwoDown = null;
        target.tvSure = null;
        target.llOne = null;
        target.llTwo = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so these views
        // no longer keep it reachable.
        view7f080347.setOnClickListener(null);
        view7f080347 = null;
        view7f0801a9.setOnClickListener(null);
        view7f0801a9 = null;
        view7f0801bf.setOnClickListener(null);
        view7f0801bf = null;
    }
}
