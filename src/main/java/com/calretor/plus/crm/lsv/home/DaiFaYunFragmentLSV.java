/*
 * Fragment that loads order rows from the server page by page, ten rows per page, into the list it
 * shares with DaiFaYunAdapterLSV. Pull-to-refresh, the empty-state image, a sort change and a
 * brand selection event all reload from page 1, while load-more fetches the next page. pageNum,
 * sortTag and brand_id persist between calls, so every request reuses the current sort and brand.
 * Tapping a row opens a detail screen with that row's vin and retailer.
 */
package com.calretor.plus.crm.lsv.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.lsv.myinterfaces.LoadDataBySortListener_LSV;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待发运列表
 */
public class DaiFaYunFragmentLSV extends MyBaseFra implements LoadDataBySortListener_LSV {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * The same list object the adapter reads; loadDatas clears it directly before refilling it.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private DaiFaYunAdapterLSV daiFaYunAdapter;
    /**
     * The page last requested; it starts at 1 and steps back when a load-more fails.
     */
    private int pageNum = 1;
    private String status = "0";
    private boolean isFromMyDingyue=false;//是否来自于我的订阅
    /**
     * The last sort chosen through loadDataBySort, reused by refresh and load-more so that paging
     * stays in one order.
     */
    private int sortTag = 1;
    /**
     * Empty until a brand event arrives; selectBrand stores "-1" as an empty string.
     */
    private String brand_id="";

    /**
     * Use this factory: initView reads isFromMyDingyue from the arguments bundle, which would
     * otherwise be null.
     */
    public static DaiFaYunFragmentLSV newInstance(Boolean isFromMyDingyue){
        Bundle bundle=new Bundle();
        DaiFaYunFragmentLSV daiFaYunFragmentLSV=new DaiFaYunFragmentLSV();
        bundle.putBoolean("isFromMyDingyue",isFromMyDingyue);
        daiFaYunFragmentLSV.setArguments(bundle);
        return daiFaYunFragmentLSV;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        isFromMyDingyue=getArguments().getBoolean("isFromMyDingyue");
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, false, sortTag);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        mDatas = new ArrayList<>();
        daiFaYunAdapter = new DaiFaYunAdapterLSV(getContext(), mDatas);
        recycleview.setAdapter(daiFaYunAdapter);
        daiFaYunAdapter.setOnItemClickListener(new DaiFaYunAdapterLSV.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ActivityManage.goToWuLiuDetailActivityLSV(getContext(), mDatas.get(position).getVin(),mDatas.get(position).getCallOffRetailer());
            }
        });
        // Starts the first load through onRefresh, which requests page 1 with showLoading false.
        refreshLayout.autoRefresh();
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView noDataImg = loading.getEmptyImg();
        if (null != noDataImg) {
            noDataImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the empty-state image reloads page 1 with showLoading true.
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }

    public void loadDatas(boolean isLoadMore, boolean showLoading, int sort) {
        // Example: after pages 1 and 2, a load-more requests page 3; any call that is not a
        // load-more resets the page to 1.
        if (isLoadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("status", "0");
        postData.push("sort", sort);
        postData.push("brandId", brand_id);
        postData.push("appVersion", "1.9.2");
        // The isSubscribed filter is added only when the fragment was created with isFromMyDingyue
        // true.
        if(isFromMyDingyue){
            postData.push("isSubscribed", "1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), showLoading) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                ArrayList<DaiFaYunBean.RepDataBean> repDataBeans = (ArrayList<DaiFaYunBean.RepDataBean>) new Gson().fromJson(data, DaiFaYunBean.class).getRepData();
                // A missing list is treated as empty, so the code below never sees null.
                if (repDataBeans == null) {
                    repDataBeans = new ArrayList<>();
                }
                if (isLoadMore) {
                    daiFaYunAdapter.loadMoreDatas(repDataBeans);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing the shared list and then appending replaces every row with a single
                    // notify.
                    mDatas.clear();
                    daiFaYunAdapter.loadMoreDatas(repDataBeans);
                    refreshLayout.finishRefresh();
                    //展示
                    if (repDataBeans.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    // Undoes the increment so the next load-more asks for the same page again; for
                    // example, a failed page 3 is retried as page 3.
                    pageNum -= 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    @Override
    public void loadDataBySort(int sort) {
        // Stored so that later refresh and load-more calls keep this sort.
        sortTag = sort;
        loadDatas(false, true, sortTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent mySelectBrandEvent){
        // Only events typed "LSV" are handled: "-1" clears the brand filter, any other id is
        // applied, and the list reloads from page 1.
        if("LSV".equals(mySelectBrandEvent.getType())){
            if("-1".equals(mySelectBrandEvent.getBrand_id())){
                this.brand_id="";
            }else{
                this.brand_id=mySelectBrandEvent.getBrand_id();
            }
            loadDatas(false, true, sortTag);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daifayun;
    }
}
