/*
 * Wires the activity's layout to its fields and to its click handler, in the way ButterKnife
 * binding classes do. The constructor looks up each id under the source view, fails if a required
 * view is missing or has the wrong type, and assigns the typed view to the activity field. Each
 * clickable view gets a debouncing listener that forwards to onViewClicked. The eleven clickable
 * views are also kept here so unbind can detach their listeners. unbind clears the activity's view
 * fields and listeners, and may run only once.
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

public class MyRegistGuideActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyRegistGuideActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. Four of them (rauto, lm8,
   * aj1041, im) have no matching field in the activity.
   */
  private View backClickView;
  private View smcClickView;
  private View lsgClickView;
  private View lsvClickView;
  private View smilClickView;
  private View otherClickView;
  private View sureClickView;
  private View rautoClickView;
  private View lm8ClickView;
  private View aj1041ClickView;
  private View imClickView;

  public MyRegistGuideActivity_ViewBinding(MyRegistGuideActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the window, or
    // findRequiredView fails on the first id.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegistGuideActivity_ViewBinding(final MyRegistGuideActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and goes into the error thrown if the id
    // is not in the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before assigning it, and fails
    // with the field name if it is not.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores a second click that arrives while an earlier one is still
    // being handled, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept here.
    target.imgSmc = Utils.findRequiredViewAsType(source, R.id.img_smc, "field 'imgSmc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_smc, "field 'llSmc' and method 'onViewClicked'");
    target.llSmc = Utils.castView(view, R.id.ll_smc, "field 'llSmc'", LinearLayout.class);
    smcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLsg = Utils.findRequiredViewAsType(source, R.id.img_lsg, "field 'imgLsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lsg, "field 'llLsg' and method 'onViewClicked'");
    target.llLsg = Utils.castView(view, R.id.ll_lsg, "field 'llLsg'", LinearLayout.class);
    lsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgLsv = Utils.findRequiredViewAsType(source, R.id.img_lsv, "field 'imgLsv'", ImageView.class);
    target.imgRauto = Utils.findRequiredViewAsType(source, R.id.img_rauto, "field 'imgRauto'", ImageView.class);
    target.imgLm8 = Utils.findRequiredViewAsType(source, R.id.img_lm8, "field 'imgLm8'", ImageView.class);
    target.imgAj1041 = Utils.findRequiredViewAsType(source, R.id.img_aj1041, "field 'imgAj1041'", ImageView.class);
    target.imgIm = Utils.findRequiredViewAsType(source, R.id.img_im, "field 'imgIm'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_lsv, "field 'llLsv' and method 'onViewClicked'");
    target.llLsv = Utils.castView(view, R.id.ll_lsv, "field 'llLsv'", LinearLayout.class);
    lsvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSmil = Utils.findRequiredViewAsType(source, R.id.img_smil, "field 'imgSmil'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_smil, "field 'llSmil' and method 'onViewClicked'");
    target.llSmil = Utils.castView(view, R.id.ll_smil, "field 'llSmil'", LinearLayout.class);
    smilClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgOther = Utils.findRequiredViewAsType(source, R.id.img_other, "field 'imgOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // initView needs llLayout for the immersive layout, so it must be bound before initView runs.
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    // Rows bound only for their click handler: the view is stored just in the click field and
    // never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.ll_rauto, "method 'onViewClicked'");
    rautoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lm8, "method 'onViewClicked'");
    lm8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aj1041, "method 'onViewClicked'");
    aj1041ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_im, "method 'onViewClicked'");
    imClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRegistGuideActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imgBack = null;
    target.imgSmc = null;
    target.llSmc = null;
    target.imgLsg = null;
    target.llLsg = null;
    target.imgLsv = null;
    target.imgRauto = null;
    target.imgLm8 = null;
    target.imgAj1041 = null;
    target.imgIm = null;
    target.llLsv = null;
    target.imgSmil = null;
    target.llSmil = null;
    target.imgOther = null;
    target.llOther = null;
    target.tvSure = null;
    target.llLayout = null;

    // Detaching each listener removes the anonymous listener that captures target, so the views no
    // longer hold the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    smcClickView.setOnClickListener(null);
    smcClickView = null;
    lsgClickView.setOnClickListener(null);
    lsgClickView = null;
    lsvClickView.setOnClickListener(null);
    lsvClickView = null;
    smilClickView.setOnClickListener(null);
    smilClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    rautoClickView.setOnClickListener(null);
    rautoClickView = null;
    lm8ClickView.setOnClickListener(null);
    lm8ClickView = null;
    aj1041ClickView.setOnClickListener(null);
    aj1041ClickView = null;
    imClickView.setOnClickListener(null);
    imClickView = null;
  }
}
