/*
 * Shows a paged list of orders in a RecyclerView inside a pull-to-refresh layout, fetched from
 * crm/crmOrder/getOrderInfoByApp with status 0. initView wires the adapter, the refresh and
 * load-more callbacks, item clicks and the reload action, then starts an automatic refresh. Every
 * path ends in loadDatas, which posts the page number, a page size of 10, the sort and the status,
 * parses the reply with Gson, and then either appends rows or replaces them. pageNum and sortTag
 * are shared state: load-more advances the page, while refresh and sort changes reset it to 1.
 */
package com.calretor.plus.crm.yw.myorder;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.mode.DaiFayunBeanYW;
import com.calretor.plus.crm.yw.myinterfaces.LoadDataBySortListener_YW;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

//待发运订单的列表
public class DaiFaYunYWFragment extends MyBaseFra implements LoadDataBySortListener_YW {
    /**
     * Handed to the adapter when it is built; a refresh clears it before passing new rows to the
     * adapter, and item clicks look up vin and orderId in it by position.
     */
    private ArrayList<DaiFayunBeanYW.RepDataBean> mdatas = new ArrayList<>();
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private DaiFayunYWAdapter daiFayunAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Sent as pageNum; it starts at 1 and rises by one per load-more, and drops back by one if
     * that load fails, so the failed page is requested again next time.
     */
    private int pageNum=1;
    /**
     * The last sort passed to loadDataBySort, reused by pull-to-refresh, load-more and reload so
     * they keep the chosen order; it is 1 until a sort is picked.
     */
    private int sortTag=1;
    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static DaiFaYunYWFragment newInstance() {
        Bundle bundle = new Bundle();
        DaiFaYunYWFragment fragment = new DaiFaYunYWFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        daiFayunAdapter=new DaiFayunYWAdapter(getContext(),mdatas);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(daiFayunAdapter);

         // Both gestures pass showLoading false, unlike the reload action below.
         refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
             @Override
             public void onLoadmore(RefreshLayout refreshLayout) {
                 loadDatas(true,sortTag,false);
             }

             @Override
             public void onRefresh(RefreshLayout refreshLayout) {
                 loadDatas(false,sortTag,false);
             }
         });

        daiFayunAdapter.setOnItemClickListener(new DaiFayunYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mdatas, so that list must match what the adapter displays.
                ActivityManage.goToWuLiuDetailYWActivity(getContext(),mdatas.get(position).getVin(),mdatas.get(position).getOrderId());

            }
        });

        loading.setEmptyText(getString(R.string.noDataClickReload));
        loading.setEmptyImage(R.mipmap.nodata_yw);
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false,sortTag,true);
            }
        });

         // Fires onRefresh, so the first page loads as soon as the view is set up.
         refreshLayout.autoRefresh();
    }

    public void loadDatas(final boolean isLoadMore, int sort, boolean showLoading){
        PostData postData=new PostData();
        // Load-more moves to the next page; anything else restarts at 1, so after pages 1 and 2 a
        // refresh sends pageNum 1 again.
        if(isLoadMore){
            pageNum++;
        }else{
            pageNum=1;
        }
        postData.push("pageNum",pageNum+"");
        postData.push("pageRows","10");
        postData.push("sort",sort);
        postData.push("status","0");
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(),showLoading) {
            @Override
            public void MyOnSuccess(String json, String info) {
                DaiFayunBeanYW daiFayunBeanYW=new Gson().fromJson(json,DaiFayunBeanYW.class);
                ArrayList<DaiFayunBeanYW.RepDataBean> repData= (ArrayList<DaiFayunBeanYW.RepDataBean>) daiFayunBeanYW.getRepData();
                // A reply without repData becomes an empty list, so the adapter call and the size
                // check below never receive null.
                if (repData == null) {
                    repData = new ArrayList<>();
                }
                if (isLoadMore){
                    daiFayunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                }else {
                    // Clearing first makes a refresh replace the rows instead of appending; the
                    // new page then goes through the same loadMoreDatas call that paging uses.
                    mdatas.clear();
                    daiFayunAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // Only a refresh chooses between the empty view and the content; an empty
                    // load-more leaves the current rows and view state as they are.
                    if (repData==null || repData.size()==0){
                        showNoData();
                    }else {
                        showContent();
                    }
                }

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
              // Undoes the increment made in loadDatas, so the same page is asked for on the next
              // load-more.
              if (isLoadMore){
                  pageNum--;
                  refreshLayout.finishLoadmore(false);
              }else {
                  // A failed refresh shows the empty state even though the old rows are still in
                  // mdatas.
                  refreshLayout.finishRefresh(false);
                  showNoData();
              }
            }
        });
    }

    @Override
    public void loadDataBySort(int sort) {
        // Stored first so later refreshes and load-mores keep this sort; the reload restarts at
        // page 1 with showLoading true.
        this.sortTag=sort;
        loadDatas(false,sort,true);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_daifayun_yw;
    }
}
