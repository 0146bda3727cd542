/*
 * Connects the province and city picker's title bar, two header texts and two lists to views found
 * by id, and clears those fields on unbind.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

public class ProvincesAndCityActivityLSG_ViewBinding implements Unbinder {
  private ProvincesAndCityActivityLSG target;

  public ProvincesAndCityActivityLSG_ViewBinding(ProvincesAndCityActivityLSG target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProvincesAndCityActivityLSG_ViewBinding(ProvincesAndCityActivityLSG target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different class, and
    // names the field in the message.
    target.myTitlebar = Utils.findRequiredViewAsType(source, R.id.myTitlebar, "field 'myTitlebar'", MyTitleBar.class);
    target.tvProvincesSelect = Utils.findRequiredViewAsType(source, R.id.tv_provinces_select, "field 'tvProvincesSelect'", TextView.class);
    target.tvCitySelect = Utils.findRequiredViewAsType(source, R.id.tv_city_select, "field 'tvCitySelect'", TextView.class);
    target.rvProvinces = Utils.findRequiredViewAsType(source, R.id.rv_provinces, "field 'rvProvinces'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProvincesAndCityActivityLSG target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitlebar = null;
    target.tvProvincesSelect = null;
    target.tvCitySelect = null;
    target.rvProvinces = null;
    target.rvCity = null;
  }
}
