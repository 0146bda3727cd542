/*
 * Shows a paged, pull-to-refresh list for a set of VINs read from the host activity's intent.
 * initView reads the intent extras, wires the adapter and refresh listeners, and starts the first
 * load. Every refresh, reload tap, load-more and MyPingjiaEvent_YW goes through loadDatas.
 * loadDatas keeps pageNum, mDatas and isLastpage as shared paging state: a refresh restarts at
 * page 1 and replaces the rows, and a load-more advances the page and appends. initView uses the
 * bound views at once, so view binding has to happen before it runs.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.event.MyPingjiaEvent_YW;
import com.calretor.plus.crm.yw.mode.YiPingJiaBeanYW;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiPingJiaYWFragment extends MyBaseFra {

    @BindView(R.id.recycleview_yi_ping_jia)
    RecyclerView recycleview_yi_ping_jia;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Last parsed response; isLastpage is read from it after each successful request.
     */
    private YiPingJiaBeanYW yiPingJiaBean;
    private YiPingJiaYWAdapter yiPingJiaAdapter;
    /**
     * Page most recently requested, counted from 1. It is reset to 1 on refresh and rolled back on
     * a failed load-more: 1 becomes 2 for a load-more, and goes back to 1 if that request fails.
     */
    private int pageNum = 1;
    /**
     * Never reassigned. A refresh empties it with clear() before the new first page is handed to
     * the adapter.
     */
    ArrayList<YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> mDatas = new ArrayList<>();

    private boolean isFromElect;
    /**
     * Replaced in initView by the intent's "vins" extra, which is null when that extra is absent.
     * That value is sent as-is in each request.
     */
    private ArrayList<String> vins = new ArrayList<>();
    /**
     * Set from each successful response and checked at the next load-more, whose rows are dropped
     * if the previous page was reported as the last.
     */
    private boolean isLastpage = false;

    /**
     * Arguments stay empty; every input is read from the activity intent instead.
     */
    public static YiPingJiaYWFragment newInstance() {
        Bundle args = new Bundle();
        YiPingJiaYWFragment fragment = new YiPingJiaYWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yi_ping_jia_yw;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        // Inputs come from the host activity's intent, not from fragment arguments, so
        // getActivity() must be non-null at this point.
        Intent intent = getActivity().getIntent();

        isFromElect = intent.getBooleanExtra("isFromElect", false);
        vins = intent.getStringArrayListExtra("vins");


        yiPingJiaAdapter = new YiPingJiaYWAdapter(getContext(), mDatas);


        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        recycleview_yi_ping_jia.setLayoutManager(mLayoutManager2);
        recycleview_yi_ping_jia.setAdapter(yiPingJiaAdapter);

        // Both gestures share loadDatas; the flag chooses between appending the next page and
        // restarting at page 1.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false);
            }
        });
        loading.setEmptyText("暂无数据,点击重新加载");
        loading.setEmptyImage(R.mipmap.nodata_yw);
        // Tapping the empty or error layout restarts from page 1.
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false);
            }
        });

        loadDatas(false);
    }


    /**
     * pageNum is adjusted before sending. On success the rows are either appended (load-more) or
     * replaced (refresh), and the matching widget animation is finished. On failure the page
     * counter is restored, so the next load-more asks for the same page again.
     */
    private void loadDatas(boolean isLoadMore) {
        PostData postData = new PostData();

        String url = null;
        // Both endpoints receive the same vins; isFromElect only chooses the path.
        if (isFromElect) {
            postData.pushArray("vins", vins);
            url = "crm/sign/getReceiveOrders";
        } else {
            postData.pushArray("vins", vins);
            url = "crm/sign/queryReceiveOrderRemark";
        }

        // At page 3, a load-more asks for page 4 and a refresh asks for page 1.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // Pages hold 10 rows. pageNum is sent as text, while comment is pushed as the number 1.
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("comment", 1);


        postData.post();

        MyHttpUtil.myHttpPost(url, postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                yiPingJiaBean = new Gson().fromJson(response, YiPingJiaBeanYW.class);

                List<YiPingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> list = yiPingJiaBean.getSelectRemarkOrderPageInfo().getList();
                if (isLoadMore) {
                    if (!isLastpage) {
                        yiPingJiaAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh discards every row loaded so far before the first page is added.
                    mDatas.clear();
                    yiPingJiaAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    // An empty or null first page switches the layout to the no-data view.
                    if (list == null || list.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Recorded after the rows are handled, so it governs the next load-more, not this
                // one.
                isLastpage = yiPingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    // Undoes the increment made before the request, so the failed page is
                    // requested again next time.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh shows the empty view, and tapping it reloads page 1.
                    showNoData();
                }

            }
        });

    }


    /**
     * Runs on the main thread when EventBus delivers a MyPingjiaEvent_YW, and reloads the list
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyPingjiaEvent_YW pingjiaEvent_yw) {
        loadDatas(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
