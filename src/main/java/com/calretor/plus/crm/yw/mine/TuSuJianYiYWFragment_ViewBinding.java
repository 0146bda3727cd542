/*
 * Fills the complaint list fragment's recycler, refresh layout and loading layout from the
 * inflated view by id, and unbind nulls those same three fields. The binding holds the fragment
 * only until unbind, which can be called once.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TuSuJianYiYWFragment_ViewBinding implements Unbinder {
  private TuSuJianYiYWFragment target;

  public TuSuJianYiYWFragment_ViewBinding(TuSuJianYiYWFragment target, View source) {
    this.target = target;

    // Each id must exist in source with the given type; a missing or mismatched view throws here,
    // before initView uses the fields.
    target.recycleviewTouSu = Utils.findRequiredViewAsType(source, R.id.recycleview_tou_su, "field 'recycleviewTouSu'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TuSuJianYiYWFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewTouSu = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
