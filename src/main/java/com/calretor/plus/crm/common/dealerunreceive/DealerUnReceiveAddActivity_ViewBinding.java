/*
 * Binds the views of a dealer un-receive add screen to fields and click handlers on a
 * DealerUnReceiveAddActivity, and later detaches them again. The two-argument constructor looks up
 * each view by id under a source view, stores typed views in the activity's fields, and attaches
 * debouncing listeners that forward clicks to TimeClick, Click, removeClick or onResetTimeClick.
 * Each view that gets a listener is also kept in a field here, so that unbind can strip its
 * listener after the activity fields are cleared. Binding needs a layout that already holds every
 * id, and unbind may run only once per instance.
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

/**
 * Implements ButterKnife's Unbinder, so the caller holds this object and calls unbind when the
 * activity's views should be released.
 */
public class DealerUnReceiveAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, and null afterwards,
   * which is how a second unbind is detected.
   */
  private DealerUnReceiveAddActivity target;

  /**
   * References to each view that received a click listener, kept only so unbind can call
   * setOnClickListener(null) on them; none of them are read anywhere else in this class.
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
   * The add and commit buttons are held here as well as in target.tv_btn_add and
   * target.tv_btn_commit, because unbind nulls the activity fields before it clears the listeners.
   */
  private View tvBtnAddView;
  private View tvBtnCommitView;
  /**
   * The five remove views and ten delete views have no activity field at all; these references are
   * the only path unbind has to their listeners.
   */
  private View tvTime1RemoveView;
  private View tvTime2RemoveView;
  private View tvTime3RemoveView;
  private View tvTime4RemoveView;
  private View tvTime5RemoveView;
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
   * Binds against the whole window by passing the decor view as the search root, so the activity's
   * content view must already be set or the lookups below throw.
   */
  public DealerUnReceiveAddActivity_ViewBinding(DealerUnReceiveAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves every view from source and fills the target's fields in one pass; any missing id or
   * wrong view type stops binding with an exception, leaving some fields set and others not.
   */
  public DealerUnReceiveAddActivity_ViewBinding(final DealerUnReceiveAddActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it carries the view from lookup through cast, the reference
    // field and listener setup.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted text only names the field in that error message.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tv_dealer_name = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'tv_dealer_name'", TextView.class);
    // Bound as a plain View, so any widget type under this id passes; only fields given a class
    // here are type-checked.
    target.dealer_address = Utils.findRequiredView(source, R.id.dealer_address, "field 'dealer_address'");
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", AutoCompleteTextView.class);
    target.et_vehicle_searchbt = Utils.findRequiredView(source, R.id.et_vehicle_searchbt, "field 'et_vehicle_searchbt'");
    // The seven day containers and their images are stored without listeners, so any click
    // handling on them has to be set up by the activity itself.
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
    // Looked up once as a plain View and then cast, because the same instance both fills a typed
    // field and gets a listener; the message names both uses for the error case.
    view = Utils.findRequiredView(source, R.id.tv_time_1_start, "field 'tv_time_1_start' and method 'TimeClick'");
    target.tv_time_1_start = Utils.castView(view, R.id.tv_time_1_start, "field 'tv_time_1_start'", TextView.class);
    // Stored before the listener is set so unbind can reach this exact instance even after
    // target.tv_time_1_start is cleared.
    tvTime1StartView = view;
    // DebouncingOnClickListener drops a click that arrives while it is still ignoring clicks after
    // an earlier one, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten start and end time views share TimeClick and pass the clicked view, so the
        // handler can tell the slots apart only through v, for example by its id.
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
    // Slots two to five repeat slot one's pattern; changing one slot's wiring without the others
    // would leave TimeClick seeing an inconsistent set of views.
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
    // Add and commit share the Click handler, which receives the pressed view to decide between
    // adding and committing.
    view = Utils.findRequiredView(source, R.id.tv_btn_add, "field 'tv_btn_add' and method 'Click'");
    target.tv_btn_add = view;
    tvBtnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_commit, "field 'tv_btn_commit' and method 'Click'");
    target.tv_btn_commit = view;
    tvBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Click(v);
      }
    });
    // Bound only for its click method, so the message mentions no field and the view is not cast
    // to any type.
    view = Utils.findRequiredView(source, R.id.tv_time_1_remove, "method 'removeClick'");
    tvTime1RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // removeClick is called for all five remove views with the clicked view as its only clue
        // to which slot to act on.
        target.removeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_2_remove, "method 'removeClick'");
    tvTime2RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_3_remove, "method 'removeClick'");
    tvTime3RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_4_remove, "method 'removeClick'");
    tvTime4RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_5_remove, "method 'removeClick'");
    tvTime5RemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeClick(v);
      }
    });
    // Each slot has separate delete views for its start and end time, ten in total, all routed to
    // onResetTimeClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_time_1_start_delete, "method 'onResetTimeClick'");
    tvTime1StartDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Last lookup in the constructor; if it fails, every listener attached above stays in place,
    // because unbind is never reached through a failed constructor.
    view = Utils.findRequiredView(source, R.id.tv_time_5_end_delete, "method 'onResetTimeClick'");
    tvTime5EndDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetTimeClick(v);
      }
    });
  }

  /**
   * Releases the activity's view fields and removes every click listener set in the constructor;
   * calling it a second time throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // Copied into a local so the activity fields can still be cleared after this.target is nulled
    // on the next lines.
    DealerUnReceiveAddActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later line throws, a retry fails at the null
    // check instead of running again.
    this.target = null;

    // Nulls the activity's references so the activity no longer points at this view hierarchy; the
    // remove and delete views need no such step because they never had activity fields.
    target.myTitlebar = null;
    target.tv_dealer_name = null;
    target.dealer_address = null;
    target.et_input = null;
    target.et_vehicle_searchbt = null;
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
    target.tv_btn_add = null;
    target.tv_btn_commit = null;

    // Each listener is removed before its reference is dropped; the listeners are anonymous
    // classes that hold the activity, so leaving them on the views would keep it reachable from
    // them.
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
    // The add and commit listeners are cleared through the references kept here, since
    // target.tv_btn_add and target.tv_btn_commit were already set to null above.
    tvBtnAddView.setOnClickListener(null);
    tvBtnAddView = null;
    tvBtnCommitView.setOnClickListener(null);
    tvBtnCommitView = null;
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
    // The delete views are cleared last, in the same order they were bound; every reference here
    // is non-null, since the constructor completed to create this instance.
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
    // After this last pair, every field of this class is null, so the instance holds no view and
    // cannot be bound again.
    tvTime5EndDeleteView.setOnClickListener(null);
    tvTime5EndDeleteView = null;
  }
}
