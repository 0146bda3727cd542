/*
 * Connects MainActivityLSG to its layout. The constructor looks up each view by id in source,
 * which defaults to the window's decor view, and stores it in the activity's fields. It also gives
 * each of the five tab containers a click listener that calls onViewClicked. unbind undoes both
 * steps and may be called only once per binding.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.NumImageView;

/**
 * Binds the views and tab click listeners of MainActivityLSG.
 */
public class MainActivityLSG_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second call is detected.
   */
  private MainActivityLSG target;

  /**
   * Containers that received listeners, kept so unbind can detach them.
   */
  private View tab1ClickView;
  private View tab2ClickView;
  private View tab3ClickView;
  private View tab4ClickView;
  private View tab5ClickView;

  public MainActivityLSG_ViewBinding(MainActivityLSG target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivityLSG_ViewBinding(final MainActivityLSG target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type makes the constructor
    // throw, so the layout must contain all sixteen views.
    target.frLayout = Utils.findRequiredViewAsType(source, R.id.frLayout, "field 'frLayout'", FrameLayout.class);
    target.imgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'imgTab1'", NumImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab1, "field 'LlTab1' and method 'onViewClicked'");
    target.LlTab1 = Utils.castView(view, R.id.Ll_tab1, "field 'LlTab1'", LinearLayout.class);
    tab1ClickView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'imgTab2'", NumImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab2, "field 'LlTab2' and method 'onViewClicked'");
    target.LlTab2 = Utils.castView(view, R.id.Ll_tab2, "field 'LlTab2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'imgTab3'", NumImageView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab3, "field 'LlTab3' and method 'onViewClicked'");
    target.LlTab3 = Utils.castView(view, R.id.Ll_tab3, "field 'LlTab3'", LinearLayout.class);
    tab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'imgTab4'", NumImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab4, "field 'LlTab4' and method 'onViewClicked'");
    target.LlTab4 = Utils.castView(view, R.id.Ll_tab4, "field 'LlTab4'", LinearLayout.class);
    tab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgTab5 = Utils.findRequiredViewAsType(source, R.id.img_tab5, "field 'imgTab5'", NumImageView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Ll_tab5, "field 'LlTab5' and method 'onViewClicked'");
    target.LlTab5 = Utils.castView(view, R.id.Ll_tab5, "field 'LlTab5'", LinearLayout.class);
    tab5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityLSG target = this.target;
    // A second unbind finds target null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields and detaching the listeners lets the activity and its
    // views be released without holding references to each other.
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
    target.imgTab5 = null;
    target.tvTab5 = null;
    target.LlTab5 = null;

    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
    tab3ClickView.setOnClickListener(null);
    tab3ClickView = null;
    tab4ClickView.setOnClickListener(null);
    tab4ClickView = null;
    tab5ClickView.setOnClickListener(null);
    tab5ClickView = null;
  }
}
