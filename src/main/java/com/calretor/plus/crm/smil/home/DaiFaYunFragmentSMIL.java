/*
 * Fragment listing shipments with status W, ten per page, in a pull-to-refresh list backed by
 * DaiFaYunAdapterSMIL. The same ArrayList is given to the adapter, so loadDatas changes it
 * directly and lets the adapter redraw. Refresh, load-more, the empty-view image and
 * loadDataBySort all lead into loadDatas, which keeps pageNum in step with what has been loaded.
 * The isFromMyDingyue argument, read in initView, picks the subscription list endpoint instead of
 * the general order endpoint.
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
 * @description: 待发运的fragment
 **/
public class DaiFaYunFragmentSMIL extends MyBaseFra implements LoadDataBySortListener_SMIL {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private ArrayList<DaiFayunSmilBean.RepDataBean> mDatas;
    private DaiFaYunAdapterSMIL daiFaYunAdapter;

    /**
     * Last page requested; 1-based, and reset to 1 on every refresh.
     */
    private int pageNum = 1;
    private boolean isFromMyDingyue = false;
    /**
     * Sort value sent with every request. Refresh and load-more reuse it, so an order chosen
     * through loadDataBySort persists until changed again.
     */
    private int sortTag = 1;

    public static DaiFaYunFragmentSMIL newInstance(Boolean isFromMyDingyue) {
        Bundle bundle = new Bundle();
        DaiFaYunFragmentSMIL fragment = new DaiFaYunFragmentSMIL();
        bundle.putBoolean("isFromMyDingyue", isFromMyDingyue.booleanValue());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);

        // Requires the arguments Bundle set by newInstance; without it getArguments returns null.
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
        LinearLayoutManager ms = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(ms);
        mDatas = new ArrayList<>();
        daiFaYunAdapter = new DaiFaYunAdapterSMIL(getContext(), mDatas);
        recycleview.setAdapter(daiFaYunAdapter);

        //点击待发运，跳转到运输详情
        daiFaYunAdapter.setOnItemClickListener(new DaiFaYunAdapterSMIL.OnItenClickListener() {
            @Override
            public void onItemClick(int postion, View view) {
                // mDatas is the adapter's list, so postion maps to the same row the user tapped.
                ActivityManage.goToWuLiuDetailActivitySMIL(getContext(), mDatas.get(postion).getVin(),mDatas.get(postion).getVessel(),mDatas.get(postion).getVoyage());
            }
        });

        // autoRefresh fires onRefresh, which performs the first page load; the list stays empty
        // until then.
        refreshLayout.autoRefresh();

        //加载失败的逻辑
        loading.setEmptyText(getResources().getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads from page 1 with the loading indicator shown.
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }

    /**
     * http请求，获取数据
     *
     * @param isLoadMore
     * @param showLoading
     */
    public void loadDatas(final boolean isLoadMore, boolean showLoading, int sortTag) {
        // Example: after pages 1 and 2, load-more asks for page 3, while a refresh goes back to
        // page 1 whatever was loaded before.
        if (isLoadMore) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }

        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("status", "W");
        postData.push("sort", sortTag);
        // The same paging and sort parameters go to either endpoint.
        String url = isFromMyDingyue ? "crm/orderSubscribe/getSubscribeList" : "crm/crmOrder/getOrderInfoByApp";
        postData.post();
        MyHttpUtil.myHttpPost(url, postData, new MyArrayNetCallBack(getContext(), showLoading) {

            @Override
            public void MyOnSuccess(String response, String errorMsgEN) {

                DaiFayunSmilBean daiFayunSmilBean = new Gson().fromJson(response, DaiFayunSmilBean.class);
                ArrayList<DaiFayunSmilBean.RepDataBean> repData = (ArrayList<DaiFayunSmilBean.RepDataBean>) daiFayunSmilBean.getRepData();
                if (isLoadMore) {//上拉加载
                    daiFaYunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing the shared list and then appending through the adapter replaces the
                    // contents with a single redraw.
                    mDatas.clear();
                    daiFaYunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // Only a refresh chooses between the empty view and the content; an empty
                    // load-more page just adds nothing.
                    if (repData.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String errorMsgCN) {
                showToastMessage(errorMsgCN);
                if (isLoadMore) {
                    // Undoes the increment made for this attempt, so the next load-more asks for
                    // the same page again; for example, if page 3 fails, pageNum returns to 2.
                    pageNum = pageNum - 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh leaves the previously loaded rows in the list untouched.
                    showNoData();
                }
            }
        });
    }

    @Override
    public void loadDataBySort(int sort) {
        // Stored first so that later pull gestures keep this sort; the reload starts again at page
        // 1 with loading shown.
        sortTag = sort;
        loadDatas(false,true,sort);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daifayun;
    }
}
