/*
 * Binds the four row views of ZhiXunDetilYWAdapter.MyViewHolder from an item view and clears them
 * again in unbind. ButterKnife.bind(this, view) in the holder's constructor locates this class
 * through its Outer$Inner_ViewBinding name.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class ZhiXunDetilYWAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private ZhiXunDetilYWAdapter.MyViewHolder target;

    public ZhiXunDetilYWAdapter$MyViewHolder_ViewBinding(ZhiXunDetilYWAdapter.MyViewHolder target,View source)
    {
        // Lookups are scoped to the item view passed in, so each holder gets its own row's views.
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.tvWeizhi = Utils.findRequiredViewAsType(source,R.id.tv_weizhi,"field 'tvWeizhi'",TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source,R.id.tv_content,"field 'tvContent'",TextView.class);
        target.imgZhisun = Utils.findRequiredViewAsType(source,R.id.img_zhisun,"field 'imgZhisun'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ZhiXunDetilYWAdapter.MyViewHolder target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.tvWeizhi = null;
        target.tvContent = null;
        target.imgZhisun = null;
    }
}
