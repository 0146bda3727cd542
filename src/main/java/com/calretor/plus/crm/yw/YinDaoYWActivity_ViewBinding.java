/*
 * Connects YinDaoYWActivity's guide images and layers to its fields, and sends clicks on the five
 * images to the activity's onViewClicked. Each lookup searches under the source view and throws
 * when an id is missing or has the wrong class. The layouts Rl0 to Rl5 are only bound and get no
 * listener. The image views are kept in this class so that unbind can detach their listeners after
 * it clears every activity field. A second unbind throws.
 */
package com.calretor.plus.crm.yw;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class YinDaoYWActivity_ViewBinding implements Unbinder {
  private YinDaoYWActivity target;

  /**
   * This is the first guide image, kept only for removing its listener in unbind; the next four
   * fields cover images two to five.
   */
  private View view7f0801d5;

  private View view7f0801d8;

  private View view7f0801db;

  private View view7f0801de;

  private View view7f0801e1;

  public YinDaoYWActivity_ViewBinding(YinDaoYWActivity target) {
    // The window's decor view is the root, so the lookups below cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public YinDaoYWActivity_ViewBinding(final YinDaoYWActivity target, View source) {
    this.target = target;

    View view;
    // Each image is found once as a plain View, which is used both for the listener and for the
    // typed cast into the field.
    view = Utils.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img1, "field 'img1'", ImageView.class);
    view7f0801d5 = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been released, so one fast double tap moves the guide forward one step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every image uses the same handler, and the activity picks the action from p0's id.
        target.onViewClicked(p0);
      }
    });
    target.Rl1 = Utils.findRequiredViewAsType(source, R.id.Rl_1, "field 'Rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img2, "field 'img2'", ImageView.class);
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl2 = Utils.findRequiredViewAsType(source, R.id.Rl_2, "field 'Rl2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img3, "field 'img3'", ImageView.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl3 = Utils.findRequiredViewAsType(source, R.id.Rl_3, "field 'Rl3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img4, "field 'img4'", ImageView.class);
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl4 = Utils.findRequiredViewAsType(source, R.id.Rl_4, "field 'Rl4'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img5, "field 'img5'", ImageView.class);
    view7f0801e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Rl5 = Utils.findRequiredViewAsType(source, R.id.Rl_5, "field 'Rl5'", RelativeLayout.class);
    // Rl0 is bound here so the activity can pass it to its immersive-layout setup in initView.
    target.Rl0 = Utils.findRequiredViewAsType(source, R.id.Rl_0, "field 'Rl0'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YinDaoYWActivity target = this.target;
    // After the first unbind, target is null, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.Rl0 = null;

    // Each listener is removed before its reference is cleared, so the images no longer keep the
    // activity reachable.
    view7f0801d5.setOnClickListener(null);
    view7f0801d5 = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f0801e1.setOnClickListener(null);
    view7f0801e1 = null;
  }
}
