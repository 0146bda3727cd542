/*
 * Lists orders with status 1 from crm/crmOrder/getOrderInfoByApp, ten rows per page, in a
 * pull-to-refresh list with load-more. pageNum and sortTag are shared by every load: refresh,
 * reload and a new sort restart at page 1, while load-more advances one page and appends. The
 * first load waits until the fragment is visible and its views are set up. Tapping a row opens a
 * detail screen with that row's VIN and order id.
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

public class ZaiTuYWFragment extends MyBaseFra implements LoadDataBySortListener_YW {
  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loading)
  LoadingLayout loading;
  /**
   * The same list object is handed to the adapter, so clearing it here also empties the adapter's
   * data.
   */
  private ArrayList<DaiFayunBeanYW.RepDataBean> mdatas = new ArrayList<>();
  private int pageNum = 1;
  private ZaiTuYWAdapter zaiTuAdapter;
  private int sortTag = 1;

  public ZaiTuYWFragment() {
  }

  public static ZaiTuYWFragment newInstance() {
    Bundle fragmentArgs = new Bundle();
    ZaiTuYWFragment fragment = new ZaiTuYWFragment();
    fragment.setArguments(fragmentArgs);
    return fragment;
  }

  /**
   * Set in initView, this keeps setUserVisibleHint from touching refreshLayout before it is bound
   * and lets the automatic load happen once.
   */
  private boolean isFirstViewCreated;

  //用来判断懒加载
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && isFirstViewCreated) {
      // autoRefresh drives the onRefresh listener below, which loads page 1.
      refreshLayout.autoRefresh();
      isFirstViewCreated = false;
    }
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    zaiTuAdapter = new ZaiTuYWAdapter(getContext(), mdatas);
    LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recycleview.setLayoutManager(manager);
    recycleview.setAdapter(zaiTuAdapter);
    refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override
      public void onLoadmore(RefreshLayout refreshLayout) {
        loadDatas(true, sortTag, false);
      }
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        loadDatas(false, sortTag, false);
      }
    });
    zaiTuAdapter.setOnItemClickListener(new ZaiTuYWAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        // position indexes mdatas directly, which holds because the adapter reads the same list.
        ActivityManage.goToWuLiuDetailYWActivity(getContext(), mdatas.get(position).getVin(), mdatas.get(position).getOrderId());
      }
    });

    isFirstViewCreated = true;
    loading.setEmptyText(getString(R.string.noDataClickReload));//没数据的状态图
    loading.setEmptyImage(R.mipmap.nodata_yw);
    setMyReloadClick(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        // Reload passes isLoading true, unlike the pull gestures, and keeps the current sort.
        loadDatas(false, sortTag, true);
      }
    });
  }

  public void loadDatas(final boolean isLoadMore, int sort, boolean isLoading) {
    PostData data = new PostData();
    if (isLoadMore) {
      // Advanced before the request and stepped back on failure: after pages 1 and 2, load-more
      // asks for 3, and if that fails pageNum returns to 2 so the next try asks for 3 again.
      pageNum++;
    } else {
      pageNum = 1;
    }
    data.push("pageNum", pageNum + "");
    data.push("pageRows", "10");
    data.push("sort", sort);
    data.push("status", "1");
    data.post();
    MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", data, new MyArrayNetCallBack(getContext(), isLoading) {

      @Override
      public void MyOnSuccess(String respData, String message) {
        DaiFayunBeanYW daiFayunBeanYW  = new Gson().fromJson(respData, DaiFayunBeanYW.class);
        ArrayList<DaiFayunBeanYW.RepDataBean> myData = (ArrayList<DaiFayunBeanYW.RepDataBean>)daiFayunBeanYW.getRepData();
        // A missing list becomes empty so the adapter's addAll never receives null.
        if (myData == null) {
          myData = new ArrayList<>();
        }
        if (isLoadMore) {
          zaiTuAdapter.loadMoreDatas(myData);
          refreshLayout.finishLoadmore();
        } else {
          // Clearing the shared list and then appending through the adapter leaves only page 1 and
          // redraws once.
          mdatas.clear();
          zaiTuAdapter.loadMoreDatas(myData);
          refreshLayout.finishRefresh();
          if (myData == null || myData.size() == 0) {
            showNoData();
          } else {
            showContent();
          }
        }
      }

      @Override
      public void MyOnFailure(String msg) {
        showToastMessage(msg);
        if (isLoadMore) {
          pageNum--;
          refreshLayout.finishLoadmore(false);
        } else {
          refreshLayout.finishRefresh(false);
          // A failed refresh shows the empty state, whose reload click retries page 1.
          showNoData();
        }
      }
    });
  }

  @Override
  public void loadDataBySort(int sort) {
    // Stored so later refresh and load-more requests keep this order.
    sortTag = sort;
    loadDatas(false, sort, true);
  }

  @Override
  public int getContentView() {
    return R.layout.fragment_zaitu_yw;
  }
}
