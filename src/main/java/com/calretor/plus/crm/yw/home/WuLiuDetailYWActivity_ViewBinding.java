/*
 * Binds the activity's views from a root view, attaches debounced click listeners that forward to
 * onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks each view up by id, and a missing
 * view fails with the quoted field name. Five views are clickable, and each is stored so unbind
 * can clear its listener. unbind can run only once: a second call throws IllegalStateException.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class WuLiuDetailYWActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WuLiuDetailYWActivity target;

  /**
   * The five views that carry click listeners, kept so unbind can detach them.
   */
  private View imgCopyView;
  private View tvSureView;
  private View llEmpty1View;
  private View tvKefuOnlineView;
  private View llEmpty2View;

  public WuLiuDetailYWActivity_ViewBinding(WuLiuDetailYWActivity target) {
    // The decor view is the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public WuLiuDetailYWActivity_ViewBinding(final WuLiuDetailYWActivity target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvVIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tvVIN'", TextView.class);
    // Found as a plain View first so the same object serves as the typed field and as the listener
    // holder.
    view = Utils.findRequiredView(source, R.id.img_copy, "field 'imgCopy' and method 'onViewClicked'");
    target.imgCopy = Utils.castView(view, R.id.img_copy, "field 'imgCopy'", ImageView.class);
    imgCopyView = view;
    // ButterKnife's debouncing listener filters quick repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhisunDetail = Utils.findRequiredViewAsType(source, R.id.tv_zhisun_detail, "field 'tvZhisunDetail'", TextView.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type cast is checked.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.leastAddress = Utils.findRequiredViewAsType(source, R.id.leastAddress, "field 'leastAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQianshouRen = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_ren, "field 'tvQianshouRen'", TextView.class);
    target.llQianshouRen = Utils.findRequiredViewAsType(source, R.id.ll_qianshou_ren, "field 'llQianshouRen'", LinearLayout.class);
    target.myList = Utils.findRequiredViewAsType(source, R.id.myList, "field 'myList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_empty1, "field 'll_empty1' and method 'onViewClicked'");
    target.ll_empty1 = Utils.castView(view, R.id.ll_empty1, "field 'll_empty1'", LinearLayout.class);
    llEmpty1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_empty2, "field 'll_empty2' and method 'onViewClicked'");
    target.ll_empty2 = Utils.castView(view, R.id.ll_empty2, "field 'll_empty2'", LinearLayout.class);
    llEmpty2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_online, "field 'tvKefuOnline' and method 'onViewClicked'");
    target.tvKefuOnline = Utils.castView(view, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
    tvKefuOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WuLiuDetailYWActivity target = this.target;
    // Guards against a second unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.myTitlebar = null;
    target.tvVIN = null;
    target.imgCopy = null;
    target.tvZhisunDetail = null;
    target.imgCar = null;
    target.tvTitle = null;
    target.view1 = null;
    target.leastAddress = null;
    target.tvTime = null;
    target.tvQianshouRen = null;
    target.llQianshouRen = null;
    target.myList = null;
    target.tvSure = null;
    target.rlBottom = null;
    target.ll_empty1 = null;
    target.llData = null;
    target.ll_empty2 = null;
    target.tvKefuOnline = null;

    // Removing each listener drops the anonymous classes that refer back to the target activity.
    imgCopyView.setOnClickListener(null);
    imgCopyView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llEmpty1View.setOnClickListener(null);
    llEmpty1View = null;
    llEmpty2View.setOnClickListener(null);
    llEmpty2View = null;
    tvKefuOnlineView.setOnClickListener(null);
    tvKefuOnlineView = null;
  }
}
