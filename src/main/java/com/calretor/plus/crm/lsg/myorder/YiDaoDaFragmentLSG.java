/*
 * Shows one page of orders at a time in a pull-to-refresh list, fetching them from the server with
 * status "3". Pull-down, the empty-state image, a sort change, a brand-change event or a reload
 * event all call loadDatas for page one, while pull-up calls it for the next page. The fragment
 * and its adapter share one list: a refresh clears it here and the adapter appends the new page to
 * it. The first automatic refresh waits until the fragment is both created and shown to the user.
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiDaoDaFragmentLSG extends MyBaseFra implements LoadDataBySortListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private YiDaoDaAdapterLSG yiDaoDaAdapter;
    /**
     * The same list object is handed to the adapter, so clearing it here also empties the
     * adapter's data.
     */
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    /**
     * Page index of the last requested page; starts at 1.
     */
    private int pageNum = 1;
    private String status = "0";
    private int sortTag = 1;
    /**
     * Empty string means no brand filter is sent.
     */
    private String brand_id = "";
    /**
     * True only between initView and the first time the fragment becomes visible, so the automatic
     * refresh runs once.
     */
    private boolean isFirstViewCreated;

    public static YiDaoDaFragmentLSG newInstance() {

        Bundle args = new Bundle();
        YiDaoDaFragmentLSG fragment = new YiDaoDaFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is only set by initView, so this check also keeps refreshLayout from being used
        // before the views are bound.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more keeps sorting by the current sortTag and asks for the next page.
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
        yiDaoDaAdapter = new YiDaoDaAdapterLSG(getContext(), mDatas);
        recycleview.setAdapter(yiDaoDaAdapter);
        yiDaoDaAdapter.setOnItemClickListener(new YiDaoDaAdapterLSG.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                ActivityManage.goToWuLiuDetailActivityLSG(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getCallOffRetailer());
            }
        });
        // Set after the list is wired up, so a later visibility change can trigger the first load.
        isFirstViewCreated = true;
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView imageView = loading.getEmptyImg();
        // The empty image may be absent; then no reload-on-tap is offered.
        if (null != imageView) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, true, sortTag);
                }
            });
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yiwancheng;
    }

    /**
     * Computes the page, posts the query and, on reply, either appends or replaces the list and
     * ends the matching refresh or load-more animation; isShowLoad is only passed on to the
     * callback.
     */
    public void loadDatas(final boolean isLoadMore, boolean isShowLoad, int sort) {
        // Example: after a refresh pageNum is 1, a load-more makes it 2, and if that request fails
        // it is put back to 1 so the next try asks for page 2 again.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("sort", sort);
        postData.push("status", "3");
        postData.push("brandId", brand_id);
        postData.push("appVersion", "1.9.2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), isShowLoad) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                DaiFaYunBean myOrderBean = new Gson().fromJson(json, DaiFaYunBean.class);
                List<DaiFaYunBean.RepDataBean> beanList = myOrderBean.getRepData();
                // A missing page is treated as an empty one so the size check below still works.
                if (beanList == null) {
                    beanList = new ArrayList<>();
                }
                // An empty load-more page just appends nothing and does not change the empty or
                // content state.
                if (isLoadMore) {
                    yiDaoDaAdapter.loadMoreDatas((ArrayList<DaiFaYunBean.RepDataBean>) beanList);
                    refreshLayout.finishLoadmore();
                } else {
                    // Cleared only after a successful reply, so the old rows stay on screen while
                    // a refresh is in flight or if it fails.
                    mDatas.clear();
                    yiDaoDaAdapter.loadMoreDatas((ArrayList<DaiFaYunBean.RepDataBean>) beanList);
                    refreshLayout.finishRefresh();
                    if (beanList.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String json) {
                showToastMessage(json);
                if (isLoadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    // Passing false ends the refresh animation as failed.
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEventLSG myOrderBean) {
        loadDatas(false, true, sortTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent event) {
        // Brand events tagged for other screens are ignored.
        if ("LSG".equals(event.getType())) {
            // "-1" stands for all brands
            this.brand_id = "-1".equals(event.getBrand_id()) ? "" : event.getBrand_id();
            loadDatas(false, false, sortTag);
        }
    }

    @Override
    public void loadDataBySort(int sortTag) {
        // Stored so later refreshes and load-more calls keep the chosen order.
        this.sortTag = sortTag;
        loadDatas(false, true, sortTag);
    }

}
