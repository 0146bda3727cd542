/*
 * Fragment that lists shipped orders in pages of 10 through YiFaYunAdapterSMIL. Pull to refresh
 * reloads page 1, pulling up loads the next page, and tapping the empty view reloads with a
 * loading indicator. The first time the fragment becomes visible after its view is built, it
 * triggers a refresh. The "isFromMyDingyue" argument switches the request to the subscription list
 * endpoint. A row tap opens the logistics detail screen for that order's VIN, vessel and voyage.
 */
package com.calretor.plus.crm.smil.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.DaiFayunSmilBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.smil.myinterfaces.LoadDataBySortListener_SMIL;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

/**
 * 已发运界面
 */

public class YiFaYunFragmentSMIL extends MyBaseFra implements LoadDataBySortListener_SMIL {

    /**
     * 1-based page index. It is advanced before a load-more request and stepped back if that
     * request fails.
     */
    private int pageNum = 1;
    private ArrayList<DaiFayunSmilBean.RepDataBean> mDatas;
    private YiFaYunAdapterSMIL yiFaYunAdapter;
    private boolean isFromMyDingyue = false;//是否来自于 "我的订阅"页,默认false
    /**
     * Sort value sent with every request; loadDataBySort updates it so later refreshes and
     * load-mores keep the chosen order.
     */
    private int sortTag = 1;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Set once initView finishes, and cleared after the first auto refresh so that becoming
     * visible again does not reload.
     */
    private boolean isFirstViewCreated;

    public YiFaYunFragmentSMIL() {
    }


    /**
     * The flag travels in the arguments Bundle, and initView reads it from there; creating the
     * fragment without this factory leaves getArguments() null.
     */
    public static YiFaYunFragmentSMIL newInstance(Boolean isFromMyDingyue) {
        Bundle args = new Bundle();
        YiFaYunFragmentSMIL fragment = new YiFaYunFragmentSMIL();
        args.putBoolean("isFromMyDingyue", isFromMyDingyue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An auto refresh needs both the view to exist and the page to be visible. If the fragment
     * becomes visible before initView, nothing loads here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");
        if (isFromMyDingyue) sortTag = 1;
        else sortTag = 1;

        // Both gestures go through loadDatas without the loading dialog, because the refresh
        // header or footer already shows progress.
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
        recycleview.setLayoutManager(linearLayoutManager);//第1个参数为上下文，第2个参数为线性布局，第3个参数决定是否反向显示

        // This list is shared with the adapter, so mDatas.get(position) in the click handler reads
        // the same row the adapter displayed.
        mDatas = new ArrayList<>();
        yiFaYunAdapter = new YiFaYunAdapterSMIL(getContext(), mDatas);
        recycleview.setAdapter(yiFaYunAdapter);

        yiFaYunAdapter.setOnItemClickListener(new YiFaYunAdapterSMIL.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ActivityManage.goToWuLiuDetailActivitySMIL(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getVessel(), mDatas.get(position).getVoyage());
            }
        });

        isFirstViewCreated = true;

        // Tapping the empty-state image reloads page 1 with the loading indicator shown.
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView imageView = loading.getEmptyImg();
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, true, sortTag);
                }
            });
        }

    }

    /**
     * isLoadMore chooses between appending the next page and replacing the list with page 1. For
     * example, after a refresh pageNum is 1, and the next load more sends 2.
     */
    public void loadDatas(final boolean isLoadMore, boolean isShowLoading, int sort) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        // Fixed page size of 10 rows, sent as a string like pageNum.
        postData.push("pageRows", 10 + "");
        postData.push("sort", sort);
        postData.push("status", "D");


        String url = "crm/crmOrder/getOrderInfoByApp";
        // Opened from "my subscriptions", the same parameters go to the subscription list endpoint
        // instead of the order list.
        if (isFromMyDingyue) url = "crm/orderSubscribe/getSubscribeList";

        postData.post();
        MyHttpUtil.myHttpPost(url, postData, new MyArrayNetCallBack(getContext(), isShowLoading) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                DaiFayunSmilBean daiFayunBean = (DaiFayunSmilBean) new Gson().fromJson(json, DaiFayunSmilBean.class);
                // A missing repData is treated as an empty page, so the code below never handles
                // null.
                ArrayList<DaiFayunSmilBean.RepDataBean> repData = (ArrayList<DaiFayunSmilBean.RepDataBean>) daiFayunBean.getRepData();
                if (repData == null) {
                    repData = new ArrayList<>();
                }


                if (isLoadMore) {
                    yiFaYunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears the shared list and then appends the new page through the
                    // adapter, whose notifyDataSetChanged redraws the whole list.
                    mDatas.clear();
                    yiFaYunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // Only a refresh decides between the empty view and the content; an empty
                    // load-more page leaves the current rows showing.
                    if (repData.size() == 0)
                        showNoData();
                    else
                        showContent();
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                // A failed refresh shows the empty view, while a failed load more steps the page
                // back and stops the footer.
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

    @Override
    public int getContentView() {
        return R.layout.fragment_yifayun;
    }


    @Override
    public void loadDataBySort(int sort) {
        // The sort is stored first so later pull gestures reuse it, and then page 1 is reloaded
        // with the loading indicator.
        sortTag = sort;
        loadDatas(false, true, sort);
    }
}
