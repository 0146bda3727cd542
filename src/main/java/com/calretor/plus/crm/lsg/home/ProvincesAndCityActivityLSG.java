/*
 * Lets the user pick a province and then one of its cities, and returns both names to the caller
 * as an activity result. initView sets up two lists, hides the city side until a province is
 * tapped, and starts loadDatas, which fetches the province tree and hands it to the province
 * adapter. Tapping a province marks it as the only selected one and loads its children into the
 * city list. Tapping a city puts the province and city names into the result intent with RESULT_OK
 * and finishes.
 */
package com.calretor.plus.crm.lsg.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.LocationBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ProvincesAndCityActivityLSG extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    private UserBean userBean;
    private SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.tv_provinces_select)
    TextView tvProvincesSelect;
    @BindView(R.id.tv_city_select)
    TextView tvCitySelect;
    @BindView(R.id.rv_provinces)
    RecyclerView rvProvinces;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    /**
     * The click handlers read this list by position, so it has to be the same list the adapter
     * shows.
     */
    private ArrayList<LocationBean.RepDataBean> provinces;
    private ProvincesAdapterLSG provincesAdapterLSG;

    /**
     * Swapped for the tapped province's children on each province click, so city positions index
     * into the list now shown.
     */
    private ArrayList<LocationBean.RepDataBean.ChildrenBean> cities;
    private CityAdapterLSG cityAdapterLSG;

    private String province = "";
    private String city = "";

    @Override
    public int getContentView() {
        return R.layout.activity_provinces_and_city;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // loadDatas reads the dim code from this object to build the brand filter.
        userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);

        tvProvincesSelect.setText("请选择");
        // The city header and list stay hidden until a province is chosen, so a city tap always
        // comes after a province tap and province is already set.
        tvCitySelect.setVisibility(View.INVISIBLE);
        rvCity.setVisibility(View.INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(ProvincesAndCityActivityLSG.this, LinearLayoutManager.VERTICAL, false);
        rvProvinces.setLayoutManager(layoutManager);
        provinces = new ArrayList<LocationBean.RepDataBean>();
        provincesAdapterLSG = new ProvincesAdapterLSG(ProvincesAndCityActivityLSG.this, provinces);
        rvProvinces.setAdapter(provincesAdapterLSG);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(ProvincesAndCityActivityLSG.this, LinearLayoutManager.VERTICAL, false);
        rvCity.setLayoutManager(layoutManager1);
        cities = new ArrayList<LocationBean.RepDataBean.ChildrenBean>();
        cityAdapterLSG = new CityAdapterLSG(ProvincesAndCityActivityLSG.this, cities);
        rvCity.setAdapter(cityAdapterLSG);

        provincesAdapterLSG.setOnItemClickListener(new ProvincesAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rvCity.setVisibility(View.VISIBLE);
                tvCitySelect.setVisibility(View.VISIBLE);
                tvCitySelect.setText("请选择");
                province = provinces.get(position).getName();
                tvProvincesSelect.setText(province);
                // reset clears every flag before the tapped row is flagged, so at most one
                // province shows the check image.
                reset();
                provinces.get(position).setSelect(true);
                provincesAdapterLSG.notifyDataSetChanged();

                // The cast relies on Gson filling List fields with ArrayList.
                cities = (ArrayList<LocationBean.RepDataBean.ChildrenBean>) provinces.get(position).getChildren();
                cityAdapterLSG.setData(cities);

            }
        });

        cityAdapterLSG.setOnItemClickListener(new CityAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                city = cities.get(position).getName();
                Intent intent=new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                // The "province" and "city" extras carry only the display names.
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        loadDatas();
    }

    private void reset(){
        for (int i=0 ;i<provinces.size();i++){
            provinces.get(i).setSelect(false);
        }
    }

    private void loadDatas() {
        PostData postData = new PostData();
        // The brand code is sent upper-cased and only when non-empty; otherwise the request
        // carries no brand filter.
        if(!StringUtil.isEmpty(userBean.getDimCode())){
            postData.push("brandcode", userBean.getDimCode().toUpperCase());
        }
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/location/selectLocation", postData, new MyArrayNetCallBack(ProvincesAndCityActivityLSG.this) {
            @Override
            public void MyOnSuccess(String msg, String rep) {
                LocationBean locationBean = new Gson().fromJson(msg, LocationBean.class);
                // Reassigning the field, and not only the adapter data, keeps clicks indexing into
                // the fetched list instead of the empty one made in initView.
                provinces = (ArrayList<LocationBean.RepDataBean>) locationBean.getRepData();
                provincesAdapterLSG.setData(provinces);
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
            }
        });
    }

}
