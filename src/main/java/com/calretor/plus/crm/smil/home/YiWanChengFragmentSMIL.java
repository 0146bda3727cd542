/*
 * Lists orders whose status filter is F, in pages of 10 rows, fetched by POST with a sort value.
 * The refresh layout drives loadDatas: pull-to-refresh and tapping the empty image reload page 1,
 * and load-more asks for the next page. Results go to the adapter, which shares the mDatas list
 * with this fragment. A reload clears that list first, then appends. The first fetch waits until
 * the view exists and the page is shown to the user. loadDataBySort stores a new sort value and
 * reloads, and later refresh or load-more calls reuse that value.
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

public class YiWanChengFragmentSMIL extends MyBaseFra implements LoadDataBySortListener_SMIL {

    /**
     * Set at the end of initView and cleared after the first visible auto-refresh.
     * setUserVisibleHint therefore triggers a load only after the view fields are bound, and only
     * once per initView.
     */
    private boolean isFirstViewCreated;
    /**
     * Page number of the last request. It resets to 1 on reload, rises on load-more, and drops
     * back when a load-more fails.
     */
    private int pageNum = 1;
    /**
     * Sort value sent with every request. Only loadDataBySort changes it.
     */
    private int sortTag = 1;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private YiWanChengAdapterSMIL yiWanChengAdapter;
    private ArrayList<DaiFayunSmilBean.RepDataBean> mDatas;


    public static YiWanChengFragmentSMIL newInstance() {
        Bundle args = new Bundle();
        YiWanChengFragmentSMIL fragment = new YiWanChengFragmentSMIL();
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
        // autoRefresh fires the onRefresh listener set in initView, so it loads page 1 with
        // showLoading false.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        //关于刷新控件
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadDatas(true, false,sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, false,sortTag);
            }
        });

        //关于recycleView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        // This same list object goes to the adapter and is read by the click handler. Clearing it
        // in loadDatas therefore also empties the adapter's data.
        mDatas = new ArrayList<>();
        yiWanChengAdapter = new YiWanChengAdapterSMIL(getContext(), mDatas);
        recycleview.setAdapter(yiWanChengAdapter);

        yiWanChengAdapter.setOnItemClickListener(new YiWanChengAdapterSMIL.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Reads the tapped row by position from the shared list and passes its VIN, vessel
                // and voyage values to the detail screen.
                ActivityManage.goToWuLiuDetailActivitySMIL(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getVessel(), mDatas.get(position).getVoyage());
            }
        });

        isFirstViewCreated = true;
        //为加载控件做空数据点击
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads page 1 with showLoading true, which is handed to the network
                    // callback's constructor.
                    loadDatas(false, true,sortTag);
                }
            });
        }

    }

    public void loadDatas(boolean loadMore, boolean showLoading,int sort) {

        // For example, with pageNum 3, a load-more requests page 4. If that request fails,
        // MyOnFailure sets it back to 3, so the next load-more asks for page 4 again.
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", "" + pageNum);
        postData.push("pageRows", "" + 10);
        postData.push("sort", sort);
        postData.push("status", "F");//F:已完成

        postData.post();


        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack
                (getContext(), showLoading) {
            @Override
            public void MyOnSuccess(String json, String message) {
                DaiFayunSmilBean daiFayunSmilBean = new Gson().fromJson(json, DaiFayunSmilBean.class);
                ArrayList<DaiFayunSmilBean.RepDataBean> datas = (ArrayList<DaiFayunSmilBean.RepDataBean>) daiFayunSmilBean.getRepData();
                // A missing list becomes empty, so the append and the size check below still work.
                if (datas == null) {
                    datas = new ArrayList<>();
                }
                if (loadMore) {
                    yiWanChengAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing before appending turns the append into a replace. Because mDatas is
                    // the adapter's list, the single notifyDataSetChanged inside loadMoreDatas
                    // covers both steps.
                    mDatas.clear();
                    yiWanChengAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    // The empty or content state is decided only on reload. A load-more that
                    // returns no rows keeps the rows already shown.
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                // A failed load-more keeps the current rows. A failed reload keeps them too but
                // switches to the no-data state.
                if (loadMore) {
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
    public void loadDataBySort(int i) {
        //加载数据 loading显示 不管有没有数据
        sortTag=i;
        // Stores the new sort first, so later pull-to-refresh and load-more calls use it. It then
        // reloads page 1 with showLoading true.
        loadDatas(false, true,i);
    }

}
