/*
 * Pages the order list from "crm/crmOrder/getOrderInfoByApp", 10 rows a request, into a list
 * shared with YiFaYunAdapterLSG. After each page it asks "crm/crmOrder/getOtdTime" for that page's
 * times and merges them into the shared rows by VIN. Pull-to-refresh, load-more, the empty-state
 * image, EventBus refresh and brand events, and sort changes all funnel into loadDatas. The first
 * automatic refresh waits until the view exists and the fragment becomes visible to the user.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mode.GetOtdTimeBean;
import com.calretor.plus.crm.mode.PostTimeBean1;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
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

public class YiFaYunFragmentLSG extends MyBaseFra implements LoadDataBySortListener {
    /**
     * One-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int pageNum = 1;
    private YiFaYunAdapterLSG yiFaYunAdapter;
    /**
     * The same list instance given to the adapter, so clearing or appending here changes what the
     * adapter shows.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private String status = "0";
    /**
     * Set at the end of initView and used up once by setUserVisibleHint. This way autoRefresh runs
     * only after the refresh layout is bound.
     */
    private boolean isFirstViewCreated;
    private boolean isFromMyDingyue = false;
    private int sortTag = 1;
    /**
     * An empty string means no brand filter.
     */
    private String brand_id = "";
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Keeps the flag in the arguments Bundle, where initView reads it back.
     */
    public static YiFaYunFragmentLSG newInstance(Boolean isFromMyDingyue) {
        Bundle bundle = new Bundle();
        YiFaYunFragmentLSG fragment = new YiFaYunFragmentLSG();
        bundle.putBoolean("isFromMyDingyue", isFromMyDingyue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yifayun;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both conditions must hold: the view is created and the fragment is visible. The first
        // visible moment after initView then triggers one refresh, which runs onRefresh and so
        // loads page 1.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();//触发自动刷新
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");
        if (isFromMyDingyue) {
            sortTag = 1;
        } else {
            sortTag = 1;
        }
        // Load-more appends the next page, refresh reloads page 1, and neither shows a loading
        // dialog.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //在这里执行下拉刷新的一些操作  默认加载第一页
                loadDatas(false, false, sortTag);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        mDatas = new ArrayList<>();
        yiFaYunAdapter = new YiFaYunAdapterLSG(getContext(), mDatas);
        recycleview.setAdapter(yiFaYunAdapter);
        // Opens the detail screen with the clicked row's VIN and callOffRetailer, read from the
        // shared list by the bound position.
        yiFaYunAdapter.setOnItemClickListener(new YiFaYunAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //添加点击事件
                ActivityManage.goToWuLiuDetailActivityLSG(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getCallOffRetailer());
            }
        });
        // A single row's retry tap goes through the same getTime path as a whole page.
        yiFaYunAdapter.setOnGetTimeClickListener(new YiFaYunAdapterLSG.OnGetTimeClickListener() {
            @Override
            public void onGetTimeClick(ArrayList<PostTimeBean1> list) {
                getTime(list);
            }
        });

        isFirstViewCreated = true;
        //无数据时点击重新加载
        loading.setEmptyText(getString(R.string.noDataClickReload));
        // The empty image may be absent. When present, tapping it reloads page 1 with a loading
        // dialog.
        ImageView imgEmpty = loading.getEmptyImg();
        if (imgEmpty != null) {
            imgEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }

    /**
     * Sets the page first: with pageNum 3, a load-more asks for page 4, and a refresh resets it to
     * 1. It then posts the page, sort and brand filter, and asks only for subscribed orders when
     * the fragment was opened in subscribed mode.
     */
    public void loadDatas(final boolean isLoadMore, boolean isShowDialog, int sort) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData sendData = new PostData();
        sendData.put("front", false);
        sendData.push("pageNum", pageNum + "");
        sendData.push("pageRows", 10 + "");
        sendData.push("sort", sort);
        sendData.push("status", "1");
        sendData.push("brandId", brand_id);
        sendData.push("appVersion", "1.9.2");
        if (isFromMyDingyue) {
            sendData.push("isSubscribed", "1");//1已订阅，0未订阅
        }
        sendData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", sendData, new MyArrayNetCallBack(getContext(), isShowDialog) {
            @Override
            public void MyOnSuccess(String json, String message) {
                // A null repData becomes an empty list, so the append and size checks below always
                // have a list.
                ArrayList<DaiFaYunBean.RepDataBean> datas = (ArrayList<DaiFaYunBean.RepDataBean>) new Gson().fromJson(json, DaiFaYunBean.class).getRepData();
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                if (isLoadMore) {
                    yiFaYunAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears the shared list, then refills it through loadMoreDatas; an
                    // empty first page switches to the no-data view.
                    mDatas.clear();
                    yiFaYunAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Times are requested only for this response's rows, each sent as its orderStatus
                // and VIN, not for the whole list.
                if (datas != null && datas.size() > 0) {
                    //有内容，获取时间
                    ArrayList<PostTimeBean1> list = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        DaiFaYunBean.RepDataBean bean = datas.get(i);
                        list.add(new PostTimeBean1(bean.getOrderStatus(), bean.getVin()));
                    }
                    getTime(list);
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                // Rolling back pageNum makes the next load-more ask for the same page again. A
                // failed refresh leaves the old rows in mDatas but shows the no-data view.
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

    /**
     * Posts the pairs as the "vins" array. On success each returned entry is matched by VIN
     * against every row of mDatas, so 10 entries and 30 rows make 300 comparisons. A matched row
     * gets the OTD time and type. Then flush false turns off showGetTime so the time shows, and
     * flush true sets isFlush so the refresh icon shows.
     */
    public void getTime(ArrayList<PostTimeBean1> list) {
        PostData sendData = new PostData();
        sendData.pushArray("vins", list);
        sendData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOtdTime", sendData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String json, String message) {
                GetOtdTimeBean timeBean = new Gson().fromJson(json, GetOtdTimeBean.class);
                if (timeBean != null && timeBean.getRepData() != null && timeBean.getRepData().size() != 0) {
                    for (int i = 0; i < timeBean.getRepData().size(); i++) {
                        for (int j = 0; j < mDatas.size(); j++) {
                            if (timeBean.getRepData().get(i).getVin().equals(mDatas.get(j).getVin())) {
                                mDatas.get(j).setOtdTime(timeBean.getRepData().get(i).getOtdTime());
                                mDatas.get(j).setOtdType(timeBean.getRepData().get(i).getOtdType());
                                if (!timeBean.getRepData().get(i).isFlush()) {
                                    //不应该显示刷新按钮，显示时间
                                    mDatas.get(j).setShowGetTime(false);
                                } else {
                                    //应该显示刷新按钮
                                    mDatas.get(j).setFlush(true);
                                }
                            }
                        }
                    }
                }
                // Notifies even when the response held no entries, which redraws rows left in
                // their current state.
                yiFaYunAdapter.notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String message) {
                //获取失败，应该显示刷新按钮，重新获取
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setFlush(true);
                }
                yiFaYunAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Any refresh event reloads page 1 with a loading dialog, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEventLSG event) {
        loadDatas(false, true, sortTag);
    }

    /**
     * 筛选品牌
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent event) {
        // Only events typed "LSG" apply. A brand id of "-1" clears the filter, and either way page
        // 1 reloads without a dialog.
        if ("LSG".equals(event.getType())) {
            if ("-1".equals(event.getBrand_id())) {
                brand_id = "";
            } else {
                brand_id = event.getBrand_id();
            }
            loadDatas(false, false, sortTag);
        }
    }

    @Override
    public void loadDataBySort(int sortTag) {
        // Storing the sort makes later refreshes and load-mores keep using it.
        this.sortTag = sortTag;
        loadDatas(false, true, sortTag);
    }
}
