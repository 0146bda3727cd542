/*
 * Connects DealerActivityLSG to its layout. The constructor finds each required view in the source
 * view, stores it on the activity, and routes clicks on the search and close icons to
 * onViewClicked. unbind may be called only once; it nulls the activity's view fields and removes
 * both click listeners.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealerActivityLSG_ViewBinding implements Unbinder {
  private DealerActivityLSG target;

  /**
   * Kept only so that unbind can detach the search icon's click listener, and view7f080156 does
   * the same for the close icon.
   */
  private View view7f080169;

  private View view7f080156;

  public DealerActivityLSG_ViewBinding(DealerActivityLSG target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DealerActivityLSG_ViewBinding(final DealerActivityLSG target, View source) {
    this.target = target;

    View view;
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    // The view is fetched and cast in separate steps because the same view also gets the click
    // listener, and the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f080169 = view;
    // DebouncingOnClickListener drops a click that comes right after another handled click, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f080156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.RlSearch = Utils.findRequiredViewAsType(source, R.id.Rl_search, "field 'RlSearch'", RelativeLayout.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    DealerActivityLSG target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.ivClose = null;
    target.RlSearch = null;
    target.lvContent = null;
    target.refreshLayout = null;
    target.loading = null;

    // The listeners are removed after the fields are cleared, which drops the reference each
    // listener holds to the activity.
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f080156.setOnClickListener(null);
    view7f080156 = null;
  }
}
