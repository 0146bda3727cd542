/*
 * Shows the order list in pages of ten from crm/crmOrder/getOrderInfoByApp, with pull-to-refresh
 * and load-more. Every load goes through loadDatas. A refresh or reload resets pageNum to 1 and
 * replaces the shared list; a load-more increments it and appends. The brand chosen through a
 * MySelectBrandEvent and the sort from loadDataBySort are kept in fields and reused by later
 * refreshes. When created with true, requests ask only for subscribed orders.
 */
package com.calretor.plus.crm.lsg.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.DaiFaYunBean;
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

public class DaiFaYunFragmentLSG extends MyBaseFra implements LoadDataBySortListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private DaiFaYunAdapterLSG daiFaYunAdapter;
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    /**
     * Last requested page, starting at 1. A failed load-more rolls it back.
     */
    private int pageNum = 1;
    private String status = "0";
    /**
     * Read from the arguments in initView. When true, requests add isSubscribed=1.
     */
    private boolean isFromMyDingyue = false;
    /**
     * Sort value sent with each request; loadDataBySort replaces it.
     */
    private int sortTag = 1;
    /**
     * Sent as brandId. selectBrand sets it and maps "-1" to the empty value.
     */
    private String brand_id = "";

    /**
     * initView reads the flag from these arguments, so the fragment needs arguments set as done
     * here.
     */
    public static DaiFaYunFragmentLSG newInstance(Boolean isFromMyDingyue) {
        Bundle b = new Bundle();
        DaiFaYunFragmentLSG fragment = new DaiFaYunFragmentLSG();
        b.putBoolean("isFromMyDingyue", isFromMyDingyue);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");
        if (isFromMyDingyue) {
            this.sortTag = 1;
        } else {
            this.sortTag = 1;
        }

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more passes isLoading false, so no extra loading dialog is requested.
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, false, sortTag);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        // Created here and shared with the adapter. The item click reads the clicked order from it
        // by position.
        mDatas = new ArrayList<>();
        daiFaYunAdapter = new DaiFaYunAdapterLSG(getContext(), mDatas);
        recycleview.setAdapter(daiFaYunAdapter);
        daiFaYunAdapter.setOnItemClickListener(new DaiFaYunAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ActivityManage.goToWuLiuDetailActivityLSG(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getCallOffRetailer());
            }
        });

        // Triggers onRefresh above, which performs the first load of page 1.
        refreshLayout.autoRefresh();

        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the empty-state image reloads page 1 with isLoading true.
                    loadDatas(false, true, sortTag);
                }
            });
        }

    }

    /**
     * isLoadMore decides between appending the next page and replacing the list with page 1.
     * isLoading is passed to MyArrayNetCallBack. Example: with pages 1 and 2 shown, pageNum is 2,
     * so a load-more requests 3; if that fails, pageNum returns to 2 and the same page is asked
     * for next time.
     */
    public void loadDatas(final boolean isLoadMore, boolean isLoading, int sort) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData p = new PostData();
        p.put("front", false);
        p.push("pageNum", pageNum + "");
        p.push("pageRows", "10");
        p.push("status", "0");

        p.push("sort", sort);
        p.push("brandId", brand_id);
        p.push("appVersion", "1.9.2");

        if (isFromMyDingyue) {
            p.push("isSubscribed", "1");
        }
        p.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", p, new MyArrayNetCallBack(getContext(), isLoading) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                //解析返回数据
                DaiFaYunBean bean = new Gson().fromJson(response, DaiFaYunBean.class);
                // The cast requires getRepData to return an ArrayList. A null list becomes empty
                // so the adapter call and size check below still work.
                ArrayList<DaiFaYunBean.RepDataBean> list = (ArrayList<DaiFaYunBean.RepDataBean>) bean.getRepData();
                if (list == null) {
                    list = new ArrayList<>();
                }

                if (isLoadMore) {
                    daiFaYunAdapter.loadMoreDatas(list);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing the shared list and then appending through the adapter replaces its
                    // content with one redraw. An empty first page shows the no-data state.
                    mDatas.clear();
                    daiFaYunAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    if (list.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String response) {
                showToastMessage(response);
                // A failed load-more undoes the page increment. A failed refresh shows the no-data
                // state, whose image can retry.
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
     * EventBus delivers this on the main thread. Only events of type "LSG" reload, from page 1
     * with the new brand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent event) {
        if ("LSG".equals(event.getType())) {
            brand_id = "-1".equals(event.getBrand_id()) ? "" : event.getBrand_id();
            loadDatas(false, true, sortTag);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daifayun;
    }

    @Override
    public void loadDataBySort(int typeTag) {
        // Stored so later pull-to-refresh and load-more keep the chosen sort.
        this.sortTag = typeTag;
        loadDatas(false, true, typeTag);
    }

}
