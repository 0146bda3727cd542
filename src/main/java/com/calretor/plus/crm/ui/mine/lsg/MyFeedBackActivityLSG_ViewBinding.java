/*
 * Wires the feedback screen's views into fields of MyFeedBackActivityLSG and routes clicks on the
 * question-class row, the urgency row and the confirm text to the activity's single onViewClicked
 * handler. The constructor looks up each view in the given root and fails at once if an id is
 * missing or the view has the wrong type. unbind reverses the wiring and may run only once per
 * binding; after it, the activity's view fields are null.
 */
package com.calretor.plus.crm.ui.mine.lsg;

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

public class MyFeedBackActivityLSG_ViewBinding implements Unbinder {
  private MyFeedBackActivityLSG target;

  /**
   * Kept so unbind can remove the click listener after the activity's field for the same view has
   * already been nulled.
   */
  private View llQuestionclassView;

  private View llUrgencydegreeView;

  private View tvSureView;

  public MyFeedBackActivityLSG_ViewBinding(MyFeedBackActivityLSG target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedBackActivityLSG_ViewBinding(final MyFeedBackActivityLSG target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvQuestionclass = Utils.findRequiredViewAsType(source, R.id.tv_questionclass, "field 'tvQuestionclass'", TextView.class);
    // One lookup supplies both the field and the click target, which is why the error text names
    // both.
    View view = Utils.findRequiredView(source, R.id.ll_questionclass, "field 'llQuestionclass' and method 'onViewClicked'");
    target.llQuestionclass = Utils.castView(view, R.id.ll_questionclass, "field 'llQuestionclass'", LinearLayout.class);
    llQuestionclassView = view;
    // The debouncing listener ignores further clicks until the next frame, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBriefdescribtion = Utils.findRequiredViewAsType(source, R.id.et_briefdescribtion, "field 'etBriefdescribtion'", EditText.class);
    target.etQuesstiondescribtion = Utils.findRequiredViewAsType(source, R.id.et_quesstiondescribtion, "field 'etQuesstiondescribtion'", EditText.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", GridView.class);
    target.tvUrgencydegree = Utils.findRequiredViewAsType(source, R.id.tv_urgencydegree, "field 'tvUrgencydegree'", TextView.class);
    View view1 = Utils.findRequiredView(source, R.id.ll_urgencydegree, "field 'llUrgencydegree' and method 'onViewClicked'");
    target.llUrgencydegree = Utils.castView(view1, R.id.ll_urgencydegree, "field 'llUrgencydegree'", LinearLayout.class);
    llUrgencydegreeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    View view2 = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view2, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyFeedBackActivityLSG target = this.target;
    // A second call fails here instead of silently clearing nothing.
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

    // Listeners are removed through the stored views because the matching target fields were
    // cleared just above.
    llQuestionclassView.setOnClickListener(null);
    llQuestionclassView = null;
    llUrgencydegreeView.setOnClickListener(null);
    llUrgencydegreeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
