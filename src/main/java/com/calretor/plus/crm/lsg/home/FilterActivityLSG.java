/*
 * Lets the user choose one filter, either a region (province plus city), a dealer, or "all" of the
 * current kind, then posts that choice on the EventBus and closes. Two short history lists, one
 * per kind, are loaded from SharedPreferences under "HISTORYFILTERDATA". They are shown through a
 * single RecyclerView adapter that swaps between them by index, gain entries from the
 * province/city and dealer picker screens, and are saved back on confirm. Only one choice exists
 * at a time across both lists: each item tap, "all" press or picker result first clears every
 * select flag and both all-flags. index decides which list is shown, which all-flag tv_all sets
 * and which fields the confirm step reads.
 */
package com.calretor.plus.crm.lsg.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyFilterEventLSG;
import com.calretor.plus.crm.mode.FilterBeanLSG;
import com.calretor.plus.crm.mode.HistoryFilterDataBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选界面
 */
public class FilterActivityLSG extends MyBaseAct {
    /**
     * Request codes let onActivityResult tell which picker screen returned.
     */
    private static int REQUEST_PROVINCR_CITY = 1002;
    private static int REQUEST_DEALER = 1003;

    //0.按地区筛选  1.按经销商筛选
    private int index;

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_dealer)
    TextView tvDealer;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_contant)
    RecyclerView rlContant;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private FilterAdapterLSG filterAdapterLSG;
    //选中全部
    private boolean isAreasAll = false;
    /**
     * At most one all-flag is true: tv_all sets one and clears the other, while item taps and
     * picker results clear both.
     */
    private boolean isDealerAll = false;
    //筛选的地区和经销商数据，确定时保存为历史记录
    private ArrayList<FilterBeanLSG> areasList = new ArrayList<>();
    private ArrayList<FilterBeanLSG> dealerList = new ArrayList<>();
    /**
     * Kept from initView so the confirm step can write the history back.
     */
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_filter_lsg;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // When nothing is stored, both lists stay the empty ArrayLists from their declarations.
        // Otherwise they are replaced by the stored lists.
        HistoryFilterDataBean historyFilterDataBean = sharedPreferencesUtil.getObject("HISTORYFILTERDATA", HistoryFilterDataBean.class);
        if (null != historyFilterDataBean) {
            areasList = historyFilterDataBean.getHistoryAreasData();
            dealerList = historyFilterDataBean.getHistoryDealerData();
        }

        index = getIntent().getIntExtra("index", 0);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlContant.setLayoutManager(linearLayoutManager);
        // Styles the chosen tab, binds the adapter to the matching list, and applies the
        // "isSelectAll" extra to that kind's all-flag only.
        switch (index) {
            case 0:
                tvArea.setBackground(getResources().getDrawable(R.mipmap.filter_type_bg));
                tvArea.setTextColor(getResources().getColor(R.color.White));
                tvDealer.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                tvDealer.setTextColor(getResources().getColor(R.color.textColorBlack));
                filterAdapterLSG = new FilterAdapterLSG(this, areasList);
                isAreasAll = getIntent().getBooleanExtra("isSelectAll", false);
                if (isAreasAll) {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter_select));
                } else {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                }
                break;
            case 1:
                tvDealer.setTextColor(getResources().getColor(R.color.White));
                tvDealer.setBackground(getResources().getDrawable(R.mipmap.filter_type_bg));
                tvArea.setTextColor(getResources().getColor(R.color.textColorBlack));
                tvArea.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                filterAdapterLSG = new FilterAdapterLSG(this, dealerList);
                isDealerAll = getIntent().getBooleanExtra("isSelectAll", false);
                if (isDealerAll) {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter_select));
                } else {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                }
                break;
        }
        rlContant.setAdapter(filterAdapterLSG);
        // position indexes the list for the current index, because that list is what the adapter
        // is showing. Both lists and both all-flags are cleared first, so this item ends up as the
        // only selection anywhere.
        filterAdapterLSG.setOnItemClickListener(new FilterAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                reset(areasList);
                reset(dealerList);
                isAreasAll = false;
                isDealerAll = false;
                tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                if (index == 0) {
                    areasList.get(position).setSelect(true);
                    filterAdapterLSG.setDatas(areasList);
                } else if (index == 1) {
                    dealerList.get(position).setSelect(true);
                    filterAdapterLSG.setDatas(dealerList);
                }
            }
        });
    }

    @OnClick({R.id.tv_area, R.id.tv_dealer, R.id.tv_all, R.id.tv_select, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching tabs only swaps the adapter data and the styling. Select flags in both
            // lists stay as they are, and the tv_all background follows this kind's own all-flag.
            case R.id.tv_area:
                index = 0;
                filterAdapterLSG.setDatas(areasList);
                tvArea.setBackground(getResources().getDrawable(R.mipmap.filter_type_bg));
                tvArea.setTextColor(getResources().getColor(R.color.White));
                tvDealer.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                tvDealer.setTextColor(getResources().getColor(R.color.textColorBlack));
                if (isAreasAll) {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter_select));
                } else {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                }
                break;
            case R.id.tv_dealer:
                index = 1;
                filterAdapterLSG.setDatas(dealerList);
                tvDealer.setBackground(getResources().getDrawable(R.mipmap.filter_type_bg));
                tvDealer.setTextColor(getResources().getColor(R.color.White));
                tvArea.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                tvArea.setTextColor(getResources().getColor(R.color.textColorBlack));
                if (isDealerAll) {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter_select));
                } else {
                    tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                }
                break;
            // Clears the single picks in both lists so that "all" and an individual pick never
            // coexist.
            case R.id.tv_all:
                reset(areasList);
                reset(dealerList);
                tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter_select));
                //全选
                switch (index) {
                    case 0:
                        isAreasAll = true;
                        isDealerAll = false;
                        filterAdapterLSG.setDatas(areasList);
                        break;
                    case 1:
                        isAreasAll = false;
                        isDealerAll = true;
                        filterAdapterLSG.setDatas(dealerList);
                        break;
                }
                break;
            // Opens the picker for the current kind. Its answer arrives in onActivityResult under
            // the matching request code.
            case R.id.tv_select:
                switch (index) {
                    case 0:
                        Intent intent = new Intent(this, ProvincesAndCityActivityLSG.class);
                        startActivityForResult(intent, REQUEST_PROVINCR_CITY);
                        break;
                    case 1:
                        Intent intent2 = new Intent(this, DealerActivityLSG.class);
                        startActivityForResult(intent2, REQUEST_DEALER);
                        break;
                }
                break;
            case R.id.tv_sure:
                // Both lists are saved with their current select flags before validation, so the
                // history is stored even when the toast shows and the screen stays open.
                sharedPreferencesUtil.putObject("HISTORYFILTERDATA", new HistoryFilterDataBean(areasList, dealerList));
                //选择的区域或经销商
                String province = "";
                String city = "";
                String dealerCode = "";
                switch (index) {
                    case 0:
                        // If several entries were flagged, the loop would keep the last one. The
                        // resets elsewhere leave at most one flagged.
                        for (int i = 0; i < areasList.size(); i++) {
                            if (areasList.get(i).isSelect()) {
                                province = areasList.get(i).getProvinceName();
                                city = areasList.get(i).getCityName();
                            }
                        }
                        break;
                    case 1:
                        for (int i = 0; i < dealerList.size(); i++) {
                            if (dealerList.get(i).isSelect()) {
                                dealerCode = dealerList.get(i).getCodedealerCode();
                            }
                        }
                        break;
                }
                //这里需要判断是否全选，或者是否有选择的地区或经销商
                if (isAreasAll || isDealerAll || !StringUtil.isEmpty(province) || !StringUtil.isEmpty(dealerCode)) {
                    EventBus.getDefault().post(new MyFilterEventLSG(index, province, city, dealerCode));
                    finish();
                } else {
                    showToastMessage("请选择筛选条件");
                }
                break;
        }
    }

    /**
     * Clears the select flag on every entry. An empty list is left untouched.
     */
    private void reset(ArrayList<FilterBeanLSG> list) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    /**
     * Looks for an entry with the same title and, on a match, selects it and refreshes the
     * adapter. A repeated choice therefore stays where it is instead of moving to the front.
     * Callers reset the lists first so this stays the only selection.
     */
    private boolean isRepeat(ArrayList<FilterBeanLSG> list, String title) {
        for (int i = 0; i < list.size(); i++) {
            if (title.equals(list.get(i).getTitle())) {
                list.get(i).setSelect(true);
                filterAdapterLSG.setDatas(list);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored. On RESULT_OK, data is read without a null check.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PROVINCR_CITY) {
                String province = data.getStringExtra("province");
                String city = data.getStringExtra("city");
                FilterBeanLSG filterBean = new FilterBeanLSG();
                filterBean.setProvinceName(province);
                filterBean.setCityName(city);
                // The title is the plain concatenation, e.g. province "A" and city "B" give "AB".
                // It is the key isRepeat compares.
                filterBean.setTitle(province + city);
                filterBean.setSelect(true);
                // The reset has to come before isRepeat, whose setSelect(true) would otherwise
                // leave two entries selected.
                reset(areasList);
                reset(dealerList);
                isAreasAll = false;
                isDealerAll = false;
                tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                if (!isRepeat(areasList, filterBean.getTitle())) {
                    // History is capped at three entries with the newest first. With [C, B, A] and
                    // a new D, the last entry A is removed and D is inserted at 0, giving [D, C,
                    // B].
                    if (areasList.size() < 3) {
                        areasList.add(0, filterBean);
                    } else {
                        areasList.remove(areasList.size() - 1);
                        areasList.add(0, filterBean);
                    }
                    filterAdapterLSG.setDatas(areasList);
                }
            } else if (requestCode == REQUEST_DEALER) {
                String dealerName = data.getStringExtra("dealerName");
                String dealerCode = data.getStringExtra("dealerCode");
                FilterBeanLSG filterBean = new FilterBeanLSG();
                filterBean.setDealerName(dealerName);
                filterBean.setCodedealerCode(dealerCode);
                // The title has the form name(code), e.g. "X" and "01" give "X(01)". This is the
                // dedup key for dealers.
                filterBean.setTitle(dealerName + "(" + dealerCode + ")");
                filterBean.setSelect(true);
                reset(areasList);
                reset(dealerList);
                isAreasAll = false;
                isDealerAll = false;
                tvAll.setBackground(getResources().getDrawable(R.drawable.shape_bg_filter));
                if (!isRepeat(dealerList, filterBean.getTitle())) {
                    // Same three-entry cap as areas: the oldest dealer at the end is dropped
                    // before the new one is inserted at the front.
                    if (dealerList.size() < 3) {
                        dealerList.add(0, filterBean);
                    } else {
                        dealerList.remove(dealerList.size() - 1);
                        dealerList.add(0, filterBean);
                    }
                    filterAdapterLSG.setDatas(dealerList);
                }
            }
        }
    }
}
