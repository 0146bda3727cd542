/*
 * Binds thirteen views of ZhiXunDetailActivityLSV: the title bar, the list, the refresh and
 * loading layouts, the dealer header texts, the help views and the online-service text. unbind
 * nulls all of them. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root. A missing id or a view of the wrong type throws an
 * exception naming the field, so the layout and these fields must stay in step.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZhiXunDetailActivityLSV_ViewBinding implements Unbinder {
  private ZhiXunDetailActivityLSV target;

  public ZhiXunDetailActivityLSV_ViewBinding(ZhiXunDetailActivityLSV target) {
    // Must run after the activity's content view is set, or the lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiXunDetailActivityLSV_ViewBinding(ZhiXunDetailActivityLSV target, View source) {
    this.target = target;

    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.tv_VIN = Utils.findRequiredViewAsType(source, R.id.tv_VIN, "field 'tv_VIN'", TextView.class);
    target.tv_dealerName = Utils.findRequiredViewAsType(source, R.id.tv_dealerName, "field 'tv_dealerName'", TextView.class);
    target.tv_clearing_corporation = Utils.findRequiredViewAsType(source, R.id.tv_clearing_corporation, "field 'tv_clearing_corporation'", TextView.class);
    target.tv_shouche_time = Utils.findRequiredViewAsType(source, R.id.tv_shouche_time, "field 'tv_shouche_time'", TextView.class);
    target.llDealerInfo = Utils.findRequiredViewAsType(source, R.id.ll_dealerInfo, "field 'llDealerInfo'", LinearLayout.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.imgHelp = Utils.findRequiredViewAsType(source, R.id.img_help, "field 'imgHelp'", ImageView.class);
    target.RlHelp = Utils.findRequiredViewAsType(source, R.id.rl_help, "field 'RlHelp'", RelativeLayout.class);
    target.tvKefuOnline = Utils.findRequiredViewAsType(source, R.id.tv_kefu_online, "field 'tvKefuOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhiXunDetailActivityLSV target = this.target;
    // Throws on a second call, because the first one nulled target; unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the activity object lives on; code
    // touching them after unbind gets null.
    target.myTitlebar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.loading = null;
    target.tv_VIN = null;
    target.tv_dealerName = null;
    target.tv_clearing_corporation = null;
    target.tv_shouche_time = null;
    target.llDealerInfo = null;
    target.tvHelp = null;
    target.imgHelp = null;
    target.RlHelp = null;
    target.tvKefuOnline = null;
  }
}
