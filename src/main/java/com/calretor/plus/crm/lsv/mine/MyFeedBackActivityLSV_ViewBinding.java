/*
 * Binds MyFeedBackActivityLSV's annotated view fields to views found under a root view, and sends
 * clicks on the type row, urgency row and confirm button to onViewClicked. Each of these three
 * clickable views is also kept in a field so unbind can later detach its listener. unbind clears
 * every bound field and listener, and it may run only once per binding.
 */
package com.calretor.plus.crm.lsv.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class MyFeedBackActivityLSV_ViewBinding implements Unbinder {
  private MyFeedBackActivityLSV target;

  private View view7f0801b0;

  private View view7f0801c0;

  private View view7f080347;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public MyFeedBackActivityLSV_ViewBinding(MyFeedBackActivityLSV target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedBackActivityLSV_ViewBinding(final MyFeedBackActivityLSV target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once when the id is missing or the view has a different type. The
    // quoted description names the field in that failure.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvQuestionclass = Utils.findRequiredViewAsType(source, R.id.tv_questionclass, "field 'tvQuestionclass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_questionclass, "field 'llQuestionclass' and method 'onViewClicked'");
    target.llQuestionclass = Utils.castView(view, R.id.ll_questionclass, "field 'llQuestionclass'", LinearLayout.class);
    view7f0801b0 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBriefdescribtion = Utils.findRequiredViewAsType(source, R.id.et_briefdescribtion, "field 'etBriefdescribtion'", EditText.class);
    target.etQuesstiondescribtion = Utils.findRequiredViewAsType(source, R.id.et_quesstiondescribtion, "field 'etQuesstiondescribtion'", EditText.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", GridView.class);
    target.tvUrgencydegree = Utils.findRequiredViewAsType(source, R.id.tv_urgencydegree, "field 'tvUrgencydegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_urgencydegree, "field 'llUrgencydegree' and method 'onViewClicked'");
    target.llUrgencydegree = Utils.castView(view, R.id.ll_urgencydegree, "field 'llUrgencydegree'", LinearLayout.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f080347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFeedBackActivityLSV target = this.target;
    // A second unbind throws, because target is nulled on the first call.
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

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0801b0.setOnClickListener(null);
    view7f0801b0 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
    view7f080347.setOnClickListener(null);
    view7f080347 = null;
  }
}
