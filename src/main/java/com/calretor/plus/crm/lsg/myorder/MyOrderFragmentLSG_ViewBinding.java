/*
 * Binds the fragment's annotated view fields by id and routes clicks on the sort icon, brand row
 * and search icon to onViewClicked through debouncing listeners. The constructor fills the fields,
 * and unbind clears them and removes the three click listeners.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MyOrderFragmentLSG_ViewBinding implements Unbinder {
  private MyOrderFragmentLSG target;

  private View changeSortClickView;
  private View brandClickView;
  private View rightClickView;

  public MyOrderFragmentLSG_ViewBinding(MyOrderFragmentLSG target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // Each clickable view is first found as a plain View so that reference can be kept for unbind,
    // then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.img_changeSort, "field 'imgChangeSort' and method 'onViewClicked'");
    target.imgChangeSort = Utils.castView(view, R.id.img_changeSort, "field 'imgChangeSort'", ImageView.class);
    changeSortClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables on a later main-thread
    // pass, so a rapid double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    brandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderFragmentLSG target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.rg = null;
    target.vp = null;
    target.imgChangeSort = null;
    target.llBrand = null;
    target.tvBrand = null;
    target.imgRight = null;

    // Removing the listeners from the kept views stops them from holding on to the fragment after
    // unbind.
    changeSortClickView.setOnClickListener(null);
    changeSortClickView = null;
    brandClickView.setOnClickListener(null);
    brandClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
