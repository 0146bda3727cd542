/*
 * Shows a paged list of unreceived dealer records loaded from the server, with pull-to-refresh,
 * load-more, and a tap that opens the detail screen for the chosen item. initView sets up the list
 * and listeners and starts an automatic refresh. Both the refresh and load-more callbacks go
 * through requestDatas, which posts pageNum with a fixed page size and hands the result to the
 * adapter. pageNum and isLastpage are shared between those callbacks. An EventBus event triggers
 * the same refresh path while the activity is registered, from initView until onDestroy.
 */
package com.calretor.plus.crm.common.dealerunreceive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.event.DealerUnreceiveRefreshEvent;
import com.calretor.plus.crm.common.dealerunreceive.model.DealerUnreceiveBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 经销商未接访
 */
public class DealerUnReceiveListActivity extends MyBaseAct {

    @BindView(R.id.tv_btn_exit)
    View tv_btn_exit;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DealerUnReceiveAdapter dealerUnReceiveAdapter;
    /**
     * The same list object is handed to the adapter and read by the click handler by position; it
     * is cleared on each successful refresh.
     */
    private ArrayList<DealerUnreceiveBean.ListBean> mDatas = new ArrayList<>();
    private int pageNum = 1;//分页参数
    /**
     * Holds the flag from the latest successful response. Load-more reads the previous value
     * before the new one is stored at the end of the success callback.
     */
    private boolean isLastpage = false;


    @Override
    public int getContentView() {
        return R.layout.activity_dealer_unreceive_list;
    }


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // Registered here and unregistered in onDestroy; in between, any posted
        // DealerUnreceiveRefreshEvent reloads page 1 through autoRefresh.
        EventBus.getDefault().register(this);
        initDatas();
    }
    //监听刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(DealerUnreceiveRefreshEvent bean) {
        refreshLayout.autoRefresh();
    }

    private void initDatas() {

        //初始化recycleview
        dealerUnReceiveAdapter = new DealerUnReceiveAdapter(this, mDatas);
        LinearLayoutManager liManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(liManager);
        recycleview.setAdapter(dealerUnReceiveAdapter);
        dealerUnReceiveAdapter.setOnMyClickListener(new DealerUnReceiveAdapter.OnMyClickListener() {
            @Override
            public void onViewClick(int position) {
                DealerUnreceiveBean.ListBean listBean = mDatas.get(position);
                if(listBean==null)
                    return;
                Intent intent=new Intent(DealerUnReceiveListActivity.this, DealerUnReceiveDetailActivity.class);
                Bundle bundle=new Bundle();
                // Passed as a Serializable under the key "data", so ListBean must stay
                // serializable and the detail screen must read this exact key.
                bundle.putSerializable("data",listBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tv_btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToDealerUnReiveActivity(MyBaseApplication.getInstance());
            }
        });


        //设置监听
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override//上拉加载
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNum rises before the request and drops again on failure, so a failed page 3
                // is asked for again as page 3 on the next pull.
                pageNum++;
                requestDatas(true);
            }

            @Override//下拉刷新
            public void onRefresh(RefreshLayout refreshLayout) {
                requestDatas(false);
            }
        });

        //进入页面自动刷新
        refreshLayout.autoRefresh();

        loading.setEmptyText(getString(R.string.noDataClickReload));
        // Guarded because the empty view may have no image; this path calls requestDatas without
        // showing the refresh header.
        if (loading.getEmptyImg() != null)
            loading.getEmptyImg().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestDatas(false);//点击空视图重新加载
                }
            });

    }

    private void requestDatas(final boolean isLoadMore) {
        if (!isLoadMore)//刷新则重置分页参数
            pageNum = 1;

        PostData postData = new PostData();
        // Values are sent as strings. With 10 rows per page, pageNum 3 asks for items 21 to 30.
        postData.push("pageNum", "" + pageNum);
        postData.push("pageRows", "10");
        postData.post();
        //获取未接访列表
        MyHttpUtil.myHttpPost("crm/dealer/unReceive/getDealerUnReceiveList", postData, new MyNetCallBack(this, true) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                DealerUnreceiveBean dealerUnReceiveBean = new Gson().fromJson(json, DealerUnreceiveBean.class);
                ArrayList<DealerUnreceiveBean.ListBean> contentDatasArray = (ArrayList<DealerUnreceiveBean.ListBean>) dealerUnReceiveBean.getList();

                //分页逻辑:刷新则重置集合,否则加载更多
                if (isLoadMore) {
                    //最后一页不再加载
                    if (!isLastpage)
                        dealerUnReceiveAdapter.loadMoreDatas(contentDatasArray);
                    // Runs even when the new items are skipped, so the load-more footer is always
                    // closed.
                    refreshLayout.finishLoadmore();
                } else {
                    showContent();
                    mDatas.clear();
                    isLastpage = false;//防止最后一页回到第一页后无法加载更多
                    dealerUnReceiveAdapter.loadMoreDatas(contentDatasArray);
                    refreshLayout.finishRefresh();
                    if (contentDatasArray.size() == 0)
                        showNoData();
                }
                // Set after both branches; on a refresh this replaces the false assigned just
                // above with the server's value.
                isLastpage = dealerUnReceiveBean.isIsLastPage();

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    // Undoes the increment made in onLoadmore; a refresh needs no undo because it
                    // always restarts from page 1.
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
