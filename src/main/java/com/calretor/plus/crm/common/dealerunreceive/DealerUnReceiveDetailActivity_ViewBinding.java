/*
 * Connects the detail activity's layout to its fields and click handlers. The constructor looks up
 * each view by id under a root view and stores typed references into fields of the target
 * activity. It also attaches click listeners that forward to the target's TimeClick, Click or
 * onResetTimeClick. Every view that gets a listener is also kept in this object's own fields so
 * unbind can detach it later. The layout must already be inflated when the binding is built, since
 * every lookup is required, and unbind may run only once.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class DealerUnReceiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DealerUnReceiveDetailActivity target;

  /**
   * Views that carry a listener are held here rather than read back from the target. The delete
   * and remove views have no target field at all, and unbind nulls the target's fields before it
   * detaches listeners.
   */
  private View tvTime1StartView;
  private View tvTime1EndView;
  private View tvTime2StartView;
  private View tvTime2EndView;
  private View tvTime3StartView;
  private View tvTime3EndView;
  private View tvTime4StartView;
  private View tvTime4EndView;
  private View tvTime5StartView;
  private View tvTime5EndView;
  /**
   * The commit button is bound both to target.tv_btn_commit and here. Its clicks and those of all
   * five remove views reach the same target.Click method, which must tell them apart by the view
   * it receives.
   */
  private View tvBtnCommitView;
  /**
   * The ten delete views exist only as click sources for onResetTimeClick and are never assigned
   * into the activity.
   */
  private View tvTime1StartDeleteView;
  private View tvTime1EndDeleteView;
  private View tvTime2StartDeleteView;
  private View tvTime2EndDeleteView;
  private View tvTime3StartDeleteView;
  private View tvTime3EndDeleteView;
  private View tvTime4StartDeleteView;
  private View tvTime4EndDeleteView;
  private View tvTime5StartDeleteView;
  private View tvTime5EndDeleteView;
  /**
   * One remove view per time row from 1 to 5, each routed to target.Click.
   */
  private View tvTime1RemoveView;
  private View tvTime2RemoveView;
  private View tvTime3RemoveView;
  private View tvTime4RemoveView;
  private View tvTime5RemoveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; lookups then cover the whole window, title bar included.
   */
  public DealerUnReceiveDetailActivity_ViewBinding(DealerUnReceiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets the same binding search any view tree; every id listed below must
   * exist somewhere under it.
   */
  public DealerUnReceiveDetailActivity_ViewBinding(DealerUnReceiveDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each view that gets both a field and a listener, so the one
    // found view is cast, remembered and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the description when the id is
    // missing, and also fails if the view is not of the given class. A layout change therefore
    // surfaces here at startup rather than as a later null.
    target.tv_dim_name = Utils.findRequiredViewAsType(source, R.id.tv_dim_name, "field 'tv_dim_name'", TextView.class);
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tv_dealer_name = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tv_dealer_name'", TextView.class);
    // dealer_address and the seven day containers are bound as plain View, so any view type in the
    // layout is accepted for them.
    target.dealer_address = Utils.findRequiredView(source, R.id.dealer_address, "field 'dealer_address'");
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", AutoCompleteTextView.class);
    // Each weekday has a container and an image, bound in pairs from Monday through Sunday.
    target.mon_container = Utils.findRequiredView(source, R.id.mon_container, "field 'mon_container'");
    target.img_mon = Utils.findRequiredViewAsType(source, R.id.img_mon, "field 'img_mon'", ImageView.class);
    target.tue_container = Utils.findRequiredView(source, R.id.tue_container, "field 'tue_container'");
    target.img_tue = Utils.findRequiredViewAsType(source, R.id.img_tue, "field 'img_tue'", ImageView.class);
    target.wed_container = Utils.findRequiredView(source, R.id.wed_container, "field 'wed_container'");
    target.img_wed = Utils.findRequiredViewAsType(source, R.id.img_wed, "field 'img_wed'", ImageView.class);
    target.thu_container = Utils.findRequiredView(source, R.id.thu_container, "field 'thu_container'");
    target.img_thu = Utils.findRequiredViewAsType(source, R.id.img_thu, "field 'img_thu'", ImageView.class);
    target.fri_container = Utils.findRequiredView(source, R.id.fri_container, "field 'fri_container'");
    target.img_fri = Utils.findRequiredViewAsType(source, R.id.img_fri, "field 'img_fri'", ImageView.class);
    target.sat_container = Utils.findRequiredView(source, R.id.sat_container, "field 'sat_container'");
    target.img_sat = Utils.findRequiredViewAsType(source, R.id.img_sat, "field 'img_sat'", ImageView.class);
    target.sun_container = Utils.findRequiredView(source, R.id.sun_container, "field 'sun_container'");
    target.img_sun = Utils.findRequiredViewAsType(source, R.id.img_sun, "field 'img_sun'", ImageView.class);
    // The description names both the field and the handler method, so the error message points at
    // both uses if this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_time_1_start, "field 'tv_time_1_start' and method 'TimeClick'");
    // castView checks the type after the untyped lookup; the same view object is then stored both
    // in the activity and in tvTime1StartView.
    target.tv_time_1_start = Utils.castView(view, R.id.tv_time_1_start, "field 'tv_time_1_start'", TextView.class);
    tvTime1StartView = view;
    // DebouncingOnClickListener drops further clicks on every view bound this way until the
    // current click has been handled, so a quick double tap does not run TimeClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten start and end fields share TimeClick, and the view passed in is the only thing
        // that tells the rows and the start/end sides apart.
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_1_end, "field 'tv_time_1_end' and method 'TimeClick'");
    target.tv_time_1_end = Utils.castView(view, R.id.tv_time_1_end, "field 'tv_time_1_end'", TextView.class);
    tvTime1EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_start, "field 'tv_time_2_start' and method 'TimeClick'");
    target.tv_time_2_start = Utils.castView(view, R.id.tv_time_2_start, "field 'tv_time_2_start'", TextView.class);
    tvTime2StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_end, "field 'tv_time_2_end' and method 'TimeClick'");
    target.tv_time_2_end = Utils.castView(view, R.id.tv_time_2_end, "field 'tv_time_2_end'", TextView.class);
    tvTime2EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_start, "field 'tv_time_3_start' and method 'TimeClick'");
    target.tv_time_3_start = Utils.castView(view, R.id.tv_time_3_start, "field 'tv_time_3_start'", TextView.class);
    tvTime3StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_end, "field 'tv_time_3_end' and method 'TimeClick'");
    target.tv_time_3_end = Utils.castView(view, R.id.tv_time_3_end, "field 'tv_time_3_end'", TextView.class);
    tvTime3EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_start, "field 'tv_time_4_start' and method 'TimeClick'");
    target.tv_time_4_start = Utils.castView(view, R.id.tv_time_4_start, "field 'tv_time_4_start'", TextView.class);
    tvTime4StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_end, "field 'tv_time_4_end' and method 'TimeClick'");
    target.tv_time_4_end = Utils.castView(view, R.id.tv_time_4_end, "field 'tv_time_4_end'", TextView.class);
    tvTime4EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    // Row 5 is the last one; adding a sixth row would need its own field, lookup, listener and
    // matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_time_5_start, "field 'tv_time_5_start' and method 'TimeClick'");
    target.tv_time_5_start = Utils.castView(view, R.id.tv_time_5_start, "field 'tv_time_5_start'", TextView.class);
    tvTime5StartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_5_end, "field 'tv_time_5_end' and method 'TimeClick'");
    target.tv_time_5_end = Utils.castView(view, R.id.tv_time_5_end, "field 'tv_time_5_end'", TextView.class);
    tvTime5EndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TimeClick(v);
      }
    });
    // The commit view is stored on the target as a plain View, so unlike the time fields no type
    // check is made.
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tv_btn_commit' and method 'Click'");
    target.tv_btn_commit = view;
    tvBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // From here on, views are looked up only for their listeners, so the description names just
    // the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_time_1_start_delete, "method 'onResetTimeClick'");
    tvTime1StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onResetTimeClick receives the delete view itself, not the neighbouring time field, so
        // the handler has to map the id to its row on its own side.
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_1_end_delete, "method 'onResetTimeClick'");
    tvTime1EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_start_delete, "method 'onResetTimeClick'");
    tvTime2StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_end_delete, "method 'onResetTimeClick'");
    tvTime2EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_start_delete, "method 'onResetTimeClick'");
    tvTime3StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_end_delete, "method 'onResetTimeClick'");
    tvTime3EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_start_delete, "method 'onResetTimeClick'");
    tvTime4StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_end_delete, "method 'onResetTimeClick'");
    tvTime4EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_5_start_delete, "method 'onResetTimeClick'");
    tvTime5StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_5_end_delete, "method 'onResetTimeClick'");
    tvTime5EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
    // The remove views share target.Click with the commit button bound above.
    view = Utils.findRequiredView(source, R.id.tv_time_1_remove, "method 'Click'");
    tvTime1RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_remove, "method 'Click'");
    tvTime2RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_remove, "method 'Click'");
    tvTime3RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_remove, "method 'Click'");
    tvTime4RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_5_remove, "method 'Click'");
    tvTime5RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
  }

  /**
   * Detaches in two passes. It first nulls the activity's bound fields, then clears each listener
   * and drops this object's own references, so neither side keeps the views reachable afterwards.
   */
  @Override
  public void unbind() {
    DealerUnReceiveDetailActivity target = this.target;
    // A second call finds target already null and throws, because the listener fields below would
    // already be null and dereferencing them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so the check above also rejects a later call even if this one stops
    // partway.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added there must be added
    // here too.
    target.tv_dim_name = null;
    target.myTitlebar = null;
    target.tv_dealer_name = null;
    target.dealer_address = null;
    target.et_input = null;
    target.mon_container = null;
    target.img_mon = null;
    target.tue_container = null;
    target.img_tue = null;
    target.wed_container = null;
    target.img_wed = null;
    target.thu_container = null;
    target.img_thu = null;
    target.fri_container = null;
    target.img_fri = null;
    target.sat_container = null;
    target.img_sat = null;
    target.sun_container = null;
    target.img_sun = null;
    target.tv_time_1_start = null;
    target.tv_time_1_end = null;
    target.tv_time_2_start = null;
    target.tv_time_2_end = null;
    target.tv_time_3_start = null;
    target.tv_time_3_end = null;
    target.tv_time_4_start = null;
    target.tv_time_4_end = null;
    target.tv_time_5_start = null;
    target.tv_time_5_end = null;
    target.tv_btn_commit = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the target, so a view that kept one would also keep the activity reachable.
    tvTime1StartView.setOnClickListener(null);
    tvTime1StartView = null;
    tvTime1EndView.setOnClickListener(null);
    tvTime1EndView = null;
    tvTime2StartView.setOnClickListener(null);
    tvTime2StartView = null;
    tvTime2EndView.setOnClickListener(null);
    tvTime2EndView = null;
    tvTime3StartView.setOnClickListener(null);
    tvTime3StartView = null;
    tvTime3EndView.setOnClickListener(null);
    tvTime3EndView = null;
    tvTime4StartView.setOnClickListener(null);
    tvTime4StartView = null;
    tvTime4EndView.setOnClickListener(null);
    tvTime4EndView = null;
    tvTime5StartView.setOnClickListener(null);
    tvTime5StartView = null;
    tvTime5EndView.setOnClickListener(null);
    tvTime5EndView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
    // The delete and remove views are only reachable through these fields, so this is the one
    // place their listeners can be cleared.
    tvTime1StartDeleteView.setOnClickListener(null);
    tvTime1StartDeleteView = null;
    tvTime1EndDeleteView.setOnClickListener(null);
    tvTime1EndDeleteView = null;
    tvTime2StartDeleteView.setOnClickListener(null);
    tvTime2StartDeleteView = null;
    tvTime2EndDeleteView.setOnClickListener(null);
    tvTime2EndDeleteView = null;
    tvTime3StartDeleteView.setOnClickListener(null);
    tvTime3StartDeleteView = null;
    tvTime3EndDeleteView.setOnClickListener(null);
    tvTime3EndDeleteView = null;
    tvTime4StartDeleteView.setOnClickListener(null);
    tvTime4StartDeleteView = null;
    tvTime4EndDeleteView.setOnClickListener(null);
    tvTime4EndDeleteView = null;
    tvTime5StartDeleteView.setOnClickListener(null);
    tvTime5StartDeleteView = null;
    tvTime5EndDeleteView.setOnClickListener(null);
    tvTime5EndDeleteView = null;
    tvTime1RemoveView.setOnClickListener(null);
    tvTime1RemoveView = null;
    tvTime2RemoveView.setOnClickListener(null);
    tvTime2RemoveView = null;
    tvTime3RemoveView.setOnClickListener(null);
    tvTime3RemoveView = null;
    tvTime4RemoveView.setOnClickListener(null);
    tvTime4RemoveView = null;
    tvTime5RemoveView.setOnClickListener(null);
    tvTime5RemoveView = null;
  }
}
