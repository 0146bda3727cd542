/*
 * Connects MainActivitySMIL's view fields to views found by resource id under a root view, and
 * sends clicks on the four tab containers to onViewClicked. The ButterKnife lookups fail with an
 * exception if a view is missing or has the wrong type, so the layout must contain every id used
 * here. unbind clears the fields and listeners, and it may run only once.
 */
package com.calretor.plus.crm.smil;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;

public class MainActivitySMIL_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private MainActivitySMIL target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View llTab1ClickView;
    private View llTab2ClickView;
    private View llTab3ClickView;
    private View llTab4ClickView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public MainActivitySMIL_ViewBinding(MainActivitySMIL target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivitySMIL_ViewBinding(final MainActivitySMIL target, View source) {
        this.target = target;

        target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);

        target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", NumImageView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        // The view is looked up once and then cast, because it serves as both the field and the
        // click source; the description text names both in any error.
        View view1 = Utils.findRequiredView(source, R.id.Ll_tab1, "field 'LlTab1' and method 'onViewClicked'");
        target.LlTab1 = Utils.castView(view1, R.id.Ll_tab1, "field 'LlTab1'", LinearLayout.class);
        llTab1ClickView = view1;
        // The debouncing listener drops clicks that arrive in quick succession before passing a
        // click on.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four tabs call the same method, which tells them apart by view id.
                target.onViewClicked(v);
            }
        });

        target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", NumImageView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.Ll_tab2, "field 'LlTab2' and method 'onViewClicked'");
        target.LlTab2 = Utils.castView(view2, R.id.Ll_tab2, "field 'LlTab2'", LinearLayout.class);
        llTab2ClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'imgTab3'", NumImageView.class);
        target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.Ll_tab3, "field 'LlTab3' and method 'onViewClicked'");
        target.LlTab3 = Utils.castView(view3, R.id.Ll_tab3, "field 'LlTab3'", LinearLayout.class);
        llTab3ClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'imgTab4'", NumImageView.class);
        target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.Ll_tab4, "field 'LlTab4' and method 'onViewClicked'");
        target.LlTab4 = Utils.castView(view4, R.id.Ll_tab4, "field 'LlTab4'", LinearLayout.class);
        llTab4ClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivitySMIL target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated call fails at the guard above.
        this.target = null;

        target.frLayout = null;

        target.imgTab1 = null;
        target.tvTab1 = null;
        target.LlTab1 = null;

        target.imgTab2 = null;
        target.tvTab2 = null;
        target.LlTab2 = null;

        target.imgTab3 = null;
        target.tvTab3 = null;
        target.LlTab3 = null;

        target.imgTab4 = null;
        target.tvTab4 = null;
        target.LlTab4 = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold the activity.
        llTab1ClickView.setOnClickListener(null);
        llTab1ClickView = null;
        llTab2ClickView.setOnClickListener(null);
        llTab2ClickView = null;
        llTab3ClickView.setOnClickListener(null);
        llTab3ClickView = null;
        llTab4ClickView.setOnClickListener(null);
        llTab4ClickView = null;
    }
}
