/*
 * Connects DaiShenQingFragmentLSG's annotated view fields and its click handler to an inflated
 * layout. The constructor looks up each required view in source by id and assigns it to the
 * fragment. It also attaches debouncing click listeners to img_allSelect and tv_sure that forward
 * to onViewClicked. unbind reverses this once: it clears the fragment's view fields, detaches both
 * listeners, and throws on a second call.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaiShenQingFragmentLSG_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    private DaiShenQingFragmentLSG target;

    /**
     * The two clickable views are kept so unbind can remove the listeners set on them.
     */
    private View imgAllSelectClickable;
    private View tvSureClickable;

    public DaiShenQingFragmentLSG_ViewBinding(DaiShenQingFragmentLSG target,
                                              View source) {
        this.target = target;

        // Each description string is used in ButterKnife's error when the id is not found or the
        // view has the wrong type.
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);

        View view;

        // The view is looked up once, then cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.img_allSelect, "field 'imgAllSelect' and method 'onViewClicked'");
        target.imgAllSelect = Utils.castView(view, R.id.img_allSelect, "field 'imgAllSelect'", ImageView.class);
        imgAllSelectClickable = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on
        // all-select does not toggle twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvAllSelect = Utils.findRequiredViewAsType(source, R.id.tv_allSelect, "field 'tvAllSelect'", TextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
        target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureClickable = view;
        // Same forwarding as for img_allSelect; onViewClicked tells the two apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is nulled so its views can still be
        // cleared.
        DaiShenQingFragmentLSG target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleview = null;
        target.refreshLayout = null;
        target.loading = null;
        target.imgAllSelect = null;
        target.tvAllSelect = null;
        target.tvSelected = null;
        target.tvSelectedNum = null;
        target.tvTotal = null;
        target.tvSure = null;
        target.rlBottom = null;

        // Detaching the listeners drops their reference to the fragment before the stored views
        // are released.
        imgAllSelectClickable.setOnClickListener(null);
        imgAllSelectClickable = null;
        tvSureClickable.setOnClickListener(null);
        tvSureClickable = null;
    }
}
