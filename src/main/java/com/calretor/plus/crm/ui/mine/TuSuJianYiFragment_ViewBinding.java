/*
 * Binds TuSuJianYiFragment's five view fields from the fragment's inflated view and clears them in
 * unbind. Each lookup throws if the id is missing or the view has another type, so the layout must
 * contain all five. After unbind the fields are null.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuSuJianYiFragment_ViewBinding implements Unbinder {
  private TuSuJianYiFragment target;

  @UiThread
  public TuSuJianYiFragment_ViewBinding(TuSuJianYiFragment target, View source) {
    this.target = target;

    target.recycleviewTouSu = Utils.findRequiredViewAsType(source, R.id.recycleview_tou_su, "field 'recycleviewTouSu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", Switch.class);
    target.rl_switch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rl_switch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuSuJianYiFragment target = this.target;
    // target serves as the bound flag. It is nulled below, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewTouSu = null;
    target.refreshLayout = null;
    target.loading = null;
    target.switch_btn = null;
    target.rl_switch = null;
  }
}
