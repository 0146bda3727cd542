/*
 * Binds MyYinDaoActivityLSV's image and layout fields to views found by id under a root view, and
 * attaches debounced click listeners to the six images that call its onViewClicked. Images and
 * layouts are looked up in step order, and every lookup is required, so a missing id or wrong view
 * type aborts binding with an exception. unbind reverses the field assignments and listeners, and
 * it may be called only once.
 */
package com.calretor.plus.crm.lsv;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyYinDaoActivityLSV_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to reject a second call.
   */
  private MyYinDaoActivityLSV target;

  /**
   * The six clickable images are held here as well as in the target, so their listeners can be
   * removed after the target's fields are cleared.
   */
  private View img1View;

  private View img2View;

  private View img3View;

  private View img4View;

  private View img5View;

  private View img6View;

  public MyYinDaoActivityLSV_ViewBinding(MyYinDaoActivityLSV target) {
    // Binds against the window's decor view, which covers the activity's full content.
    this(target, target.getWindow().getDecorView());
  }

  public MyYinDaoActivityLSV_ViewBinding(final MyYinDaoActivityLSV target, View source) {
    this.target = target;

    // Reused for each image lookup before it is cast and stored.
    View view;
    // The description names both the field and the click method, so a failure message points to
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    img1View = view;
    // Debouncing drops a tap that arrives before the main thread has handled the previous one, so
    // a rapid burst of taps advances at most one step per handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts have no listener, so each is looked up and cast in one call.
    target.Rl1 = Utils.findRequiredViewAsType(source, R.id.Rl_1, "field 'Rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl2 = Utils.findRequiredViewAsType(source, R.id.Rl_2, "field 'Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl3 = Utils.findRequiredViewAsType(source, R.id.Rl_3, "field 'Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    img4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl4 = Utils.findRequiredViewAsType(source, R.id.Rl_4, "field 'Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    img5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl5 = Utils.findRequiredViewAsType(source, R.id.Rl_5, "field 'Rl5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img6, "field 'img6' and method 'onViewClicked'");
    target.img6 = Utils.castView(view, R.id.img6, "field 'img6'", ImageView.class);
    img6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl6 = Utils.findRequiredViewAsType(source, R.id.Rl_6, "field 'Rl6'", RelativeLayout.class);
    // Rl0 is bound last and carries no click handling; in the activity it is used only for the
    // immersive layout setup.
    target.Rl0 = Utils.findRequiredViewAsType(source, R.id.Rl_0, "field 'Rl0'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyYinDaoActivityLSV target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views.
    target.img1 = null;
    target.Rl1 = null;
    target.img2 = null;
    target.Rl2 = null;
    target.img3 = null;
    target.Rl3 = null;
    target.img4 = null;
    target.Rl4 = null;
    target.img5 = null;
    target.Rl5 = null;
    target.img6 = null;
    target.Rl6 = null;
    target.Rl0 = null;

    // Removing listeners through the stored views drops the anonymous listeners' references back
    // to the activity.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
    img4View.setOnClickListener(null);
    img4View = null;
    img5View.setOnClickListener(null);
    img5View = null;
    img6View.setOnClickListener(null);
    img6View = null;
  }
}
