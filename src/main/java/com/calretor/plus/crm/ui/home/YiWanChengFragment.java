/*
 * Shows a paged, pull-to-refresh list of orders fetched from the order-info endpoint with status
 * "2", and opens a logistics detail screen when a row is tapped. initView connects the refresh
 * layout, the list and the empty-view image to loadDatas. loadDatas posts the current page, sort
 * order and brand filter, then either replaces the rows or appends to them, depending on whether
 * the call was a refresh or a load-more. pageNum, sortTag and brand_id are shared state changed by
 * the refresh callbacks, the EventBus handlers and loadDataBySort, so each later request reuses
 * the latest page, filter and sort.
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

/**
 * 已完成
 */
public class YiWanChengFragment extends MyBaseFra implements LoadDataBySortListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private YiWanChengAdapter yiWanChengAdapter;
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    /**
     * 1-based page index sent with each request; a refresh resets it to 1, and a failed load-more
     * steps it back.
     */
    private int pageNum = 1;
    private String status = "0";
    /**
     * Sort value last passed to loadDataBySort; pull-to-refresh, load-more, the empty-view tap and
     * both event handlers reuse it.
     */
    private int sortTag = 1;
    /**
     * Sent as brandId on every request; it stays empty until a MySelectBrandEvent of type "SMC"
     * sets it.
     */
    private String brand_id = "";
    private UserUtils userUtils;
    /**
     * Set at the end of initView, so the first time the page becomes visible triggers one
     * automatic refresh; it is cleared afterwards so later visibility changes do not reload.
     */
    private boolean isFirstViewCreated;

    public static YiWanChengFragment newInstance() {
        Bundle args = new Bundle();
        YiWanChengFragment fragment = new YiWanChengFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yiwancheng;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The flag is false until initView has run, so a visibility hint that arrives earlier
            // does nothing.
            if (isFirstViewCreated) {
                refreshLayout.autoRefresh();
                isFirstViewCreated = false;
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        userUtils = new UserUtils(getContext());
        // Pull-up appends the next page and pull-down reloads page 1; neither shows the loading
        // dialog.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, false, sortTag);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(false);
        recycleview.setLayoutManager(layoutManager);
        mDatas = new ArrayList<>();
        yiWanChengAdapter = new YiWanChengAdapter(getContext(), mDatas);
        recycleview.setAdapter(yiWanChengAdapter);
        yiWanChengAdapter.setOnItemClickListener(new YiWanChengAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped row is read from mDatas by its adapter position.
                ActivityManage.goToWuLiuDetailActivity(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getOrderId(), mDatas.get(position).getCallOffRetailer());
            }
        });
        isFirstViewCreated = true;
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        // getEmptyImg may return null, so the tap-to-reload action is attached only when an image
        // exists.
        if (null != emptyImg) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }


    /**
     * isLoadMore chooses between the next page and page 1, and isShowLoadingDailog is passed on to
     * the callback. For example, after page 1 a load-more sets pageNum to 2, and with pageRows 10
     * the request asks for the second block of ten rows.
     */
    public void loadDatas(final boolean isLoadMore, boolean isShowLoadingDailog, int sortTag) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("sort", sortTag);
        postData.push("status", "2");
        postData.push("brandId", brand_id);
        postData.push("smCode", userUtils.getSMCode());
        postData.push("appVersion", "1.9.2");
        postData.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), isShowLoadingDailog) {
            @Override
            public void MyOnSuccess(String repStr, String jsonString) {
                DaiFaYunBean bean = new Gson().fromJson(repStr, DaiFaYunBean.class);
                // A missing repData is treated as an empty page, so the branches below can call
                // size() and hand it to the adapter.
                ArrayList<DaiFaYunBean.RepDataBean> repData = (ArrayList) bean.getRepData();
                if (repData == null) {
                    repData = new ArrayList<>();
                }
                if (isLoadMore) {
                    yiWanChengAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // On refresh the old rows are dropped before the new page is added, so the
                    // list holds only page 1; an empty result shows the no-data view instead of
                    // the list.
                    mDatas.clear();
                    yiWanChengAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    if (repData.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String jsonString) {
                showToastMessage(jsonString);
                if (isLoadMore) {
                    // Undoes the increment so the next load-more asks for the same page again; a
                    // failed request for page 3 leaves pageNum at 2.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    // Passing false ends the refresh in its failed state, and the no-data view is
                    // then shown so its image tap can retry.
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });

    }

    /**
     * Reloads page 1 with the loading dialog, keeping the current sort and brand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent event) {
        loadDatas(false, true, sortTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent event) {
        // Only events of type "SMC" change the filter; a brand id of "-1" is stored as an empty
        // string before page 1 is reloaded.
        if ("SMC".equals(event.getType())) {
            brand_id = ("-1".equals(event.getBrand_id())) ? "" : event.getBrand_id();
            loadDatas(false, false, sortTag);
        }
    }

    @Override
    public void loadDataBySort(int sortTag) {
        // The sort is stored first so later refreshes and load-mores keep using it.
        this.sortTag = sortTag;
        loadDatas(false, true, sortTag);
    }

}
