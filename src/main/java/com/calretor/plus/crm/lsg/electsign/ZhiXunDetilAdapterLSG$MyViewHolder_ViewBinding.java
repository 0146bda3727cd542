/*
 * Binds the four views of one detail list row into its view holder and clears them on unbind. The
 * holder's constructor triggers this through ButterKnife.bind, with the row view as the lookup
 * root.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiXunDetilAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  private ZhiXunDetilAdapterLSG.MyViewHolder target;

  public ZhiXunDetilAdapterLSG$MyViewHolder_ViewBinding(ZhiXunDetilAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups are made under this row's view, so each holder gets the views of its own row even
    // though every row shares the same ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWeizhi = Utils.findRequiredViewAsType(source, R.id.tv_weizhi, "field 'tvWeizhi'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgZhisun = Utils.findRequiredViewAsType(source, R.id.img_zhisun, "field 'imgZhisun'", ImageView.class);
  }

  @Override
  public void unbind() {
    ZhiXunDetilAdapterLSG.MyViewHolder target = this.target;
    // Reads the target into a local before clearing it, so the fields can still be nulled below; a
    // repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWeizhi = null;
    target.tvContent = null;
    target.imgZhisun = null;
  }
}
