/*
 * Shows a paged list of orders from "crm/crmOrder/getOrderInfoByApp" in a RecyclerView with
 * pull-to-refresh and load-more. initView wires the refresh and load-more callbacks, the row
 * clicks and the empty-view tap, then starts the first load. Every reload goes through loadDatas.
 * loadDatas and its callbacks share pageNum, and they also share mDatas, which item clicks read by
 * position. Event-bus messages, brand selection and loadDataBySort change the filter or sort
 * fields (brand_id, sortTag) and then reload from page one with a loading dialog.
 */
package com.calretor.plus.crm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiFaYunFragment extends MyBaseFra implements LoadDataBySortListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;

    private DaiFaYunAdapter daiFaYunAdapter;
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private UserUtils userUtils;

    /**
     * One-based page counter. A refresh resets it to 1 and each load-more raises it by one.
     */
    private int pageNum = 1;
    private String status = "0";
    /**
     * Read from the arguments; when true, requests carry isSubscribed=1.
     */
    private boolean isFromMyDingyue = false;
    private int sortTag = 1;

    /**
     * Empty means no brand filter; selectBrand sets it.
     */
    private String brand_id = "";

    @Override
    public int getContentView() {
        return R.layout.fragment_daifayun;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        userUtils = new UserUtils(getContext());
        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");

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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        mDatas = new ArrayList<>();
        daiFaYunAdapter = new DaiFaYunAdapter(getContext(), mDatas);
        recycleview.setAdapter(daiFaYunAdapter);
        daiFaYunAdapter.setOnItemClickListener(new DaiFaYunAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int posion, View view) {
                ActivityManage.goToWuLiuDetailActivity(getContext(), mDatas.get(posion).getVin(), mDatas.get(posion).getOrderId(), mDatas.get(posion).getCallOffRetailer());
            }
        });

        // Starting a refresh programmatically fires onRefresh, which loads page one without a
        // dialog.
        refreshLayout.autoRefresh();

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null)
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty image retries page one with a loading dialog.
                    loadDatas(false, true, sortTag);
                }
            });
    }


    /**
     * Computes the page before building the request. For example, a refresh sets pageNum to 1, the
     * next load-more asks for 2, and a failure on that load-more steps it back to 1.
     */
    public void loadDatas(boolean isLoadMore, boolean isShowLoadDilog, int sortTag) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);
        postData.push("pageNum", pageNum + "");
        // Ten rows per page.
        postData.push("pageRows", "10");
        postData.push("status", "0");
        postData.push("sort", sortTag);
        postData.push("brandId", brand_id);
        postData.push("smCode", userUtils.getSMCode());
        postData.push("appVersion", "1.9.2");
        if (isFromMyDingyue) {
            postData.push("isSubscribed", "1");
        }
        postData.post();
        // The callbacks capture isLoadMore, so each response is applied as a refresh or as an
        // append according to the call that sent it.
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), isShowLoadDilog) {

            @Override
            public void MyOnSuccess(String dataObject, String msg) {
                Gson gson = new Gson();
                ArrayList<DaiFaYunBean.RepDataBean> datas = (ArrayList<DaiFaYunBean.RepDataBean>) (gson.fromJson(dataObject, DaiFaYunBean.class)).getRepData();
                // A missing repData list is treated as an empty page, so the code below needs no
                // null checks.
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                if (isLoadMore) {
                    daiFaYunAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh empties mDatas before the page is handed to the adapter, so the
                    // clicks that read mDatas by position see only the new rows.
                    mDatas.clear();
                    daiFaYunAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    // The empty/content switch happens only on refresh, so an empty load-more page
                    // leaves the current rows and view as they are.
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed load-more steps the page back, closes the footer and keeps the rows, while a failed
                // refresh switches to the no-data view.
                if (isLoadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent myReflashEvent) {
        loadDatas(false, true, sortTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent myselectBrandEvent) {
        // Only events of type "SMC" are handled here.
        if ("SMC".equals(myselectBrandEvent.getType())) {
            // A brand id of "-1" is turned into an empty brandId, which clears the filter.
            brand_id = "-1".equals(myselectBrandEvent.getBrand_id()) ? "" : myselectBrandEvent.getBrand_id();
            loadDatas(false, true, sortTag);
        }
    }


    public static DaiFaYunFragment newInstance(Boolean isFromMyDingyue) {

        Bundle args = new Bundle();
        DaiFaYunFragment fragment = new DaiFaYunFragment();
        args.putBoolean("isFromMyDingyue", isFromMyDingyue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadDataBySort(int sortTag) {
        // Stored so that later pull-to-refresh and load-more calls keep the chosen sort.
        this.sortTag = sortTag;
        loadDatas(false, true, sortTag);
    }
}
