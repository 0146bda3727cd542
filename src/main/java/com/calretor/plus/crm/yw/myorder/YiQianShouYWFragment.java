/*
 * Shows one page of the order pager: a paged list, 10 rows per request, sent with isReceive set to
 * STATE_YIQIANSHOU. The switch chooses the isLose filter, and sortTag sets the order.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page. The first load waits
 * until the page becomes visible after initView. The parent forwards sort changes through
 * loadDataBySort, and a MyOrderReflashEvent_YW reloads from page 1.
 */
package com.calretor.plus.crm.yw.myorder;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.myinterfaces.LoadDataBySortListener_YW;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiQianShouYWFragment extends MyBaseFra implements LoadDataBySortListener_YW {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.switch_btn)
    Switch switch_btn;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private YiQianShouYWAdapter yiQianShouAdapter;
    private ArrayList<DaiQianShouBeanYW.ListBean> mDatas = new ArrayList<>();
    /**
     * Starts at 1, matching the parent's initial entry in sorts, and is changed only through
     * loadDataBySort.
     */
    private int sortTag = 1;
    /**
     * The page index sent in the last request; it is reset to 1 by refresh and incremented by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Set true at the end of initView and cleared after the first visible hint, so autoRefresh
     * runs once and never before refreshLayout is bound.
     */
    private boolean isFirstViewCreated; //是否第一次获取视图
    /**
     * Holds the isLastPage flag from the previous response.
     */
    private boolean isLastpage = false; //是否是最后一页

    private boolean isOpenSwitch = false;

    public static YiQianShouYWFragment newInstance() {
        Bundle args = new Bundle();
        YiQianShouYWFragment fragment = new YiQianShouYWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yiqianshou_yw;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before initView finds the flag false and does nothing.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        yiQianShouAdapter = new YiQianShouYWAdapter(getContext(), mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(yiQianShouAdapter);

        // Both actions pass false for the dialog flag; the callback finishes the refresh layout's
        // own header or footer.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            //加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, isOpenSwitch, sortTag, false);
            }

            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, isOpenSwitch, sortTag, false);
            }
        });


        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Any toggle reloads from page 1 with the dialog, so rows from the other filter
                // are not mixed in.
                if (isChecked) {
                    isOpenSwitch = true;
                } else {
                    isOpenSwitch = false;
                }
                loadDatas(false, isOpenSwitch, sortTag, true);
            }
        });

        isFirstViewCreated = true;
        loading.setEmptyText(getString(R.string.noDataClickReload));
        loading.setEmptyImage(R.mipmap.nodata_yw);
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false, isOpenSwitch, sortTag, true);
            }
        });
    }

    /**
     * 请求数据
     *
     * @param isLoadMore   是否加载更多
     * @param isOpenSwitch 已序列是否为开。false 关。true 开
     * @param sort         排序：1 降序，0 升序
     * @param isShowDialog 是否显示加载框
     */
    public void loadDatas(boolean isLoadMore, boolean isOpenSwitch, int sort, boolean isShowDialog) {

        // Example: a refresh sends page 1, then two load-mores send 2 and 3; a failed load-more
        // steps back so the same page is asked for again.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("sort", sort);
        postData.push("isReceive", MyOrderYWFragment.STATE_YIQIANSHOU);//签收状态 0-未签收 1-已签收
        // The switch on sends isLose "1"; the switch off sends "-1".
        if (isOpenSwitch) {
            postData.push("isLose", "1");
        } else {
            postData.push("isLose", "-1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/signOrder/getPendingOrder", postData, new MyNetCallBack(getContext(), isShowDialog) {
            @Override
            public void MyOnSuccess(String data, String msg) {

                DaiQianShouBeanYW mgr = new Gson().fromJson(data, DaiQianShouBeanYW.class);
                ArrayList<DaiQianShouBeanYW.ListBean> datas = (ArrayList<DaiQianShouBeanYW.ListBean>) mgr.getList();

                if (isLoadMore) {
                    if (!isLastpage)
                        yiQianShouAdapter.loadMoreDatas(datas);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing mDatas also empties the adapter's list, because the adapter holds
                    // the same instance; the fresh rows then go in through loadMoreDatas.
                    showContent();
                    mDatas.clear();
                    isLastpage = false;
                    yiQianShouAdapter.loadMoreDatas(datas);
                    refreshLayout.finishRefresh();
                    if (datas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                isLastpage = mgr.isIsLastPage();
            }

            @Override
            public void MyOnFailure(String msg) {
                // A failed refresh shows the no-data view but leaves the previous rows in mDatas.
                showToastMessage(msg);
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
     * Reloads from page 1 with the current switch and sort state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashMyorder(MyOrderReflashEvent_YW myOrderReflashEvent_yw) {
        loadDatas(false, isOpenSwitch, sortTag, true);
    }

    /**
     * Stores the sort so later refresh and load-more requests reuse it, then reloads from page 1.
     */
    @Override
    public void loadDataBySort(int sort) {
        sortTag = sort;
        loadDatas(false, isOpenSwitch, sortTag, true);
    }


}
