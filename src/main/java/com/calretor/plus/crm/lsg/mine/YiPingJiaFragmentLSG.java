/*
 * Shows the user's rated orders in a paged list with pull-to-refresh and load-more. initView reads
 * the user id, an isFromElect flag and a VIN list from the host activity's intent, gives the
 * adapter the shared mDatas list and starts the first load. loadDatas picks the endpoint from
 * isFromElect, requests ten items per page, and either replaces or appends the results. EventBus
 * refresh events and taps on the empty-state image reload from page one.
 */
package com.calretor.plus.crm.lsg.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.mode.YiPingJiaBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已评价的订单
 */

public class YiPingJiaFragmentLSG extends MyBaseFra {


    private YiPingJiaAdapterLSG yiPingJiaAdapter;

    private String userId = "35612669";
    @BindView(R.id.recycleview_yi_ping_jia)
    RecyclerView recycleview_yi_ping_jia;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page counter starts at 1. It resets to 1 on refresh and is advanced before each
     * load-more request is built.
     */
    private int pageNum = 1;
    /**
     * Passed to the adapter by reference, so clearing it here also empties the adapter's data.
     */
    ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas = new ArrayList<>();
    private YiPingJiaBean yiPingJiaBean;
    private boolean isFromElect;

    public static YiPingJiaFragmentLSG newInstance() {
        Bundle args = new Bundle();
        YiPingJiaFragmentLSG fragment = new YiPingJiaFragmentLSG();
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<String> vins = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        userId = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", "");

        Intent intent = getActivity().getIntent();
        isFromElect = intent.getBooleanExtra("isFromElect", false);
        // This is null when the intent carries no such extra, and it is sent unchanged in every
        // request.
        vins = intent.getStringArrayListExtra("vins");
        yiPingJiaAdapter = new YiPingJiaAdapterLSG(getContext(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview_yi_ping_jia.setLayoutManager(linearLayoutManager);
        recycleview_yi_ping_jia.setAdapter(yiPingJiaAdapter);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false);
            }
        });
        loadDatas(false);

        // Tapping the empty-state image retries from page one. getEmptyImg may return null, hence
        // the check.
        loading.setEmptyText("暂无数据,点击重新加载");
        ImageView emptyImg = loading.getEmptyImg();
        if(emptyImg!=null){
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDatas(false);
                }
            });
        }

    }

    @BindView(R.id.loading)
    LoadingLayout loading;


    /**
     * Set from each successful response. Once it is true, load-more results are no longer
     * appended, although the request is still sent.
     */
    private boolean isLastpage = false;

    private void loadDatas(boolean isLoadMore) {
        if (isLoadMore) pageNum += 1;
        else pageNum = 1;
        PostData postData = new PostData();
        String url = "";
        // Both branches send the same vins, and only the endpoint differs.
        if (isFromElect) {
            postData.pushArray("vins", vins);
            url = "crm/sign/getReceiveOrders";
        } else {
            postData.pushArray("vins", vins);
            url = "crm/sign/queryReceiveOrderRemark";
        }
        postData.push("pageNum", pageNum + "");
        // Captured so that a failed load-more rolls pageNum back only if no later call has changed
        // it. For example, if page 3 fails while pageNum is still 3, pageNum drops to 2 and the
        // next load-more asks for page 3 again.
        final int requestedPage = pageNum;
        postData.push("pageSize", "10");
        postData.push("comment", 1);
        postData.post();

        MyHttpUtil.myHttpPost(url, postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String data, String message) {
                yiPingJiaBean = new Gson().fromJson(data, YiPingJiaBean.class);
                List<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> newRemindOrderDatas = yiPingJiaBean.getSelectRemarkOrderPageInfo().getList();
                if (isLoadMore) {
                    if (!isLastpage) yiPingJiaAdapter.loadMoreDatas(newRemindOrderDatas);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing and then appending through loadMoreDatas replaces the rows with a
                    // single notifyDataSetChanged.
                    mDatas.clear();
                    yiPingJiaAdapter.loadMoreDatas(newRemindOrderDatas);
                    refreshLayout.finishRefresh();
                    if (newRemindOrderDatas.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Updated after the append, so the check above always uses the flag from the
                // previous response.
                isLastpage = yiPingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
            }

            @Override
            public void MyOnFailure(String reason) {
                showToastMessage(reason);
                if (isLoadMore) {
                    if (pageNum == requestedPage) pageNum -= 1;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh shows the empty view even though the old rows are still in
                    // mDatas.
                    showNoData();
                }
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_yi_ping_jia;
    }

    //定义处理接收的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent reflashEvent) {
        // Runs on the main thread because it ends up touching views, and always reloads from page
        // one.
        loadDatas(false);
    }

    //LSG 各界面评价、签收后发出的刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashLSG(MyReflashEventLSG reflashEvent) {
        // Same reload as reflash, for the refresh event posted after rating or signing.
        loadDatas(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
