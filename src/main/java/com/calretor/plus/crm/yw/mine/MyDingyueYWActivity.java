/*
 * Shows the user's subscribed orders in a paged list. loadDatas posts pageNum, ten rows per page,
 * sort 1 and isSubscribed 1 to the latest-order endpoint, then feeds the parsed repData into the
 * adapter. Pull-to-refresh resets to page 1 and replaces the rows, while load-more advances the
 * page and appends, and the same callback finishes whichever gesture started the request. The
 * activity and adapter share the mdatas list, so clearing it here empties the adapter too. Tapping
 * a row opens the logistics detail with that row's vin and orderId.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.mode.HomeOrderBeanYW;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

/**
 * 功能：我的订阅
 */
public class MyDingyueYWActivity extends MyBaseAct {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * 1-based page index sent as pageNum; it moves only through the refresh and load-more handlers
     * and the failure rollback.
     */
    private int pageNum = 1;
    private MyDingyueYWAdapter adapter;
    private ArrayList<HomeOrderBeanYW.RepDataBean> mdatas = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_mydingyue_yw;
    }

    @Override
    public void initView() {
        super.initView();
        loadDatas(false);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advancing before the request means a failed load has to undo this step, which
                // MyOnFailure does.
                pageNum++;
                loadDatas(true);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(manager);
        adapter = new MyDingyueYWAdapter(this, mdatas);
        recycleview.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyDingyueYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // pos indexes mdatas, the same list the adapter draws from, so the clicked row and
                // the data read here match.
                ActivityManage.goToWuLiuDetailYWActivity(MyDingyueYWActivity.this, mdatas.get(pos).getVin(),mdatas.get(pos).getOrderId());

            }
        });

        loading.setEmptyText("暂无数据,点击重新加载");
        loading.setEmptyImage(R.mipmap.nodata_yw);
        // The reload tap repeats a non-append load with whatever pageNum currently holds.
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false);
            }
        });
    }
    public void loadDatas(final boolean isLoadMore){
        PostData postData=new PostData();
        postData.push("pageNum",pageNum+"");
        postData.push("pageRows","10");
        postData.push("sort",1);
        postData.push("isSubscribed",1);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getLatestOrderInfo", postData, new MyArrayNetCallBack(MyDingyueYWActivity.this) {
            @Override
            public void MyOnSuccess(String result, String message) {
                HomeOrderBeanYW fromJson = new Gson().fromJson(result, HomeOrderBeanYW.class);
                ArrayList<HomeOrderBeanYW.RepDataBean> repData = (ArrayList<HomeOrderBeanYW.RepDataBean>) fromJson.getRepData();
                if (isLoadMore){
                    adapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                }else {
                    // Clearing the shared list before appending makes a refresh replace the rows;
                    // with page 1 of 10 rows the list ends with at most those 10.
                    mdatas.clear();
                    adapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // Only a non-append load with zero rows switches to the empty state; an empty
                    // load-more page just ends the footer.
                    if (repData.size()==0){
                        showNoData();
                    }

                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);

                if (isLoadMore){
                    // Rolls back the increment so the next load-more asks for the same page again:
                    // pageNum 2 becomes 3, the load fails, it returns to 2, and the next try sends
                    // 3 again.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                }else {
                    refreshLayout.finishRefresh(false);
                    // Calls showNoData without clearing mdatas, so rows from an earlier load stay
                    // in the adapter.
                    showNoData();
                }

            }
        });
    }
}
