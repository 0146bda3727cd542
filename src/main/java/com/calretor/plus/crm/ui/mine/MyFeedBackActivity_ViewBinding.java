/*
 * Wires MyFeedBackActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id and casts it to the field's type. The category
 * row, the urgency row and the confirm button also get a debouncing listener that forwards to
 * onViewClicked. They are kept in fields so unbind can detach those listeners. unbind clears every
 * view reference on the activity and can run only once.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.MyGridView;

public class MyFeedBackActivity_ViewBinding implements Unbinder {
    private MyFeedBackActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View viewQuestionclass;
    private View viewUrgencydegree;
    private View viewSure;

    public MyFeedBackActivity_ViewBinding(MyFeedBackActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    public MyFeedBackActivity_ViewBinding(final MyFeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
        target.tvQuestionclass = Utils.findRequiredViewAsType(source, R.id.tv_questionclass, "field 'tvQuestionclass'", TextView.class);
        // The description names both the field and the method, so a missing view raises an error
        // that points at both.
        view = Utils.findRequiredView(source, R.id.ll_questionclass, "field 'llQuestionclass' and method 'onViewClicked'");
        target.llQuestionclass = Utils.castView(view, R.id.ll_questionclass, "field 'llQuestionclass'", LinearLayout.class);
        viewQuestionclass = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a double tap does not open two dialogs or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBriefdescribtion = Utils.findRequiredViewAsType(source, R.id.et_briefdescribtion, "field 'etBriefdescribtion'", EditText.class);
        target.etQuesstiondescribtion = Utils.findRequiredViewAsType(source, R.id.et_quesstiondescribtion, "field 'etQuesstiondescribtion'", EditText.class);
        target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", MyGridView.class);
        target.tvUrgencydegree = Utils.findRequiredViewAsType(source, R.id.tv_urgencydegree, "field 'tvUrgencydegree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_urgencydegree, "field 'llUrgencydegree' and method 'onViewClicked'");
        target.llUrgencydegree = Utils.castView(view, R.id.ll_urgencydegree, "field 'llUrgencydegree'", LinearLayout.class);
        viewUrgencydegree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyFeedBackActivity target = this.target;
        // A second unbind fails fast because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myTitlebar = null;
        target.tvQuestionclass = null;
        target.llQuestionclass = null;
        target.etBriefdescribtion = null;
        target.etQuesstiondescribtion = null;
        target.mygridview = null;
        target.tvUrgencydegree = null;
        target.llUrgencydegree = null;
        target.etEmail = null;
        target.tvSure = null;

        // Listeners are removed so the views no longer hold this binding and, through it, the
        // activity.
        viewQuestionclass.setOnClickListener(null);
        viewQuestionclass = null;
        viewUrgencydegree.setOnClickListener(null);
        viewUrgencydegree = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
