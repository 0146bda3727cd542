/*
 * Connects MainActivityLSV's annotated view fields to views found by id under a root view, and
 * routes clicks on the four tab containers to its onViewClicked. Every lookup is required, so
 * construction must follow setting the layout, and a missing id or wrong view type stops binding
 * with an exception. unbind undoes both the field assignments and the click listeners, and it may
 * run only once.
 */
package com.calretor.plus.crm.lsv;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;

public class MainActivityLSV_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private MainActivityLSV target;

  /**
   * The tab containers are kept apart from the target's fields so that unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View llTab1View;

  private View llTab2View;

  private View llTab3View;

  private View llTab4View;

  public MainActivityLSV_ViewBinding(MainActivityLSV target) {
    // Uses the window's decor view as the root, so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityLSV_ViewBinding(final MainActivityLSV target, View source) {
    this.target = target;

    // Reused for each clickable container before it is cast and stored.
    View view;
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", NumImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // Lookup and cast are split so the plain View can be kept for the listener; the description
    // string names both the field and the method in any failure message.
    view = Utils.findRequiredView(source, R.id.Ll_tab1, "field 'LlTab1' and method 'onViewClicked'");
    target.LlTab1 = Utils.castView(view, R.id.Ll_tab1, "field 'LlTab1'", LinearLayout.class);
    llTab1View = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons and labels take no clicks, so each is found and cast in a single call.
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", NumImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab2, "field 'LlTab2' and method 'onViewClicked'");
    target.LlTab2 = Utils.castView(view, R.id.Ll_tab2, "field 'LlTab2'", LinearLayout.class);
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'imgTab3'", NumImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab3, "field 'LlTab3' and method 'onViewClicked'");
    target.LlTab3 = Utils.castView(view, R.id.Ll_tab3, "field 'LlTab3'", LinearLayout.class);
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'imgTab4'", NumImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab4, "field 'LlTab4' and method 'onViewClicked'");
    target.LlTab4 = Utils.castView(view, R.id.Ll_tab4, "field 'LlTab4'", LinearLayout.class);
    llTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityLSV target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer references these views.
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

    // Listeners are removed through the stored views, so the containers no longer hold listeners
    // that refer back to the activity.
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    llTab4View.setOnClickListener(null);
    llTab4View = null;
  }
}
