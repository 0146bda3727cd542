/*
 * Shows a paged, pull-to-refresh list of orders fetched from getOrderInfoByApp with status 2,
 * filtered by brand and ordered by a sort tag. initView wires the refresh container, the adapter
 * and an empty-state reload tap to loadDatas, and the first time the page becomes visible after
 * that an automatic refresh runs. loadDatas moves the page number, posts the request and, on
 * success, either appends the page or replaces the shared list; event-bus messages and the sort
 * interface re-run it from page one.
 */
package com.calretor.plus.crm.lsv.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.lsv.myinterfaces.LoadDataBySortListener_LSV;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiWanChengFragmentLSV extends MyBaseFra implements LoadDataBySortListener_LSV {

  @BindView(R.id.recycleview)
  RecyclerView recycleview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.loading)
  LoadingLayout loading;
  private YiWanChengAdapterLSV yiWanChengAdapterLSV;
  /**
   * The same list instance the adapter renders, so clearing it here empties the adapter too.
   */
  private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
  /**
   * One-based page index; moved before each request and rolled back if a load-more fails.
   */
  private int pageNum = 1;
  /**
   * Set at the end of initView and cleared after the first automatic refresh, so that refresh
   * fires once per view creation.
   */
  private boolean isFirstViewCreated;
  private int sortTag = 1;
  private String brand_id = "";

  public static YiWanChengFragmentLSV newInstance() {
    Bundle args = new Bundle();
    YiWanChengFragmentLSV fragment = new YiWanChengFragmentLSV();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Does nothing if the hint arrives before initView has run, because the flag is still false
    // then.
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
        // Pull-up and pull-down both keep the current sort tag and pass false for isShowLoading.
        loadDatas(true, false, sortTag);
      }

      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        loadDatas(false, false, sortTag);
      }
    });


    LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recycleview.setLayoutManager(manager);
    mDatas = new ArrayList<>();
    yiWanChengAdapterLSV = new YiWanChengAdapterLSV(getContext(), mDatas);
    recycleview.setAdapter(yiWanChengAdapterLSV);

    yiWanChengAdapterLSV.setOnItemClickListener(new YiWanChengAdapterLSV.OnItenClickListener() {
      @Override
      public void onItemClick(int position, View view) {
        // Reads from the shared list at the position captured when the row was bound.
        ActivityManage.goToWuLiuDetailActivityLSV(getContext(),
                mDatas.get(position).getVin(),
                mDatas.get(position).getCallOffRetailer()
        );
      }
    });

    isFirstViewCreated = true;
    loading.setEmptyText(getString(R.string.noDataClickReload));
    ImageView imgEmpty = loading.getEmptyImg();
    if (null != imgEmpty) {
      imgEmpty.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Tapping the empty-state image reloads page one with the loading flag on.
          loadDatas(false, true, sortTag);
        }
      });
    }
  }


  public void loadDatas(final boolean isLoadMore, final boolean isShowLoading, int sort) {
    // Example: after pages 1 to 3, a load-more asks for page 4; any refresh resets to 1.
    if (isLoadMore) {
      pageNum++;
    } else {
      pageNum = 1;
    }
    PostData data = new PostData();
    data.put("front", false);
    data.push("pageNum", "" + pageNum);
    data.push("pageRows", "10");
    data.push("sort", sort);
    data.push("status", "2");//状态（2:已完成 ）
    data.push("brandId", brand_id);
    data.push("appVersion", "1.9.2");
    data.post();

    MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", data, new MyArrayNetCallBack(getContext(), isShowLoading) {
      @Override
      public void MyOnSuccess(String json, String msg) {
        DaiFaYunBean bean = new Gson().fromJson(json, DaiFaYunBean.class);
        // A null repData is treated as an empty page, so the list and the empty state still
        // update.
        ArrayList<DaiFaYunBean.RepDataBean> repData = (ArrayList<DaiFaYunBean.RepDataBean>) bean.getRepData();
        if (repData == null) {
          repData = new ArrayList<>();
        }

        if (isLoadMore) {
          yiWanChengAdapterLSV.loadMoreDatas(repData);
          refreshLayout.finishLoadmore();
        } else {
          // Clearing the shared list and then appending through the adapter replaces the contents
          // and redraws in one step.
          mDatas.clear();
          yiWanChengAdapterLSV.loadMoreDatas(repData);
          refreshLayout.finishRefresh();
          // show No Data
          if (repData.size() == 0) {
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
          // Undoes the increment so the next pull asks for the same page again: page 4 fails, the
          // counter returns to 3, and the retry requests 4.
          pageNum--;
          refreshLayout.finishLoadmore(false);
        } else {
          refreshLayout.finishRefresh(false);
          // A failed refresh shows the empty state, whose image tap retries.
          showNoData();
        }
      }
    });
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleEvent(MySignEventLSV event) {
    if ("REFLASH".equals(event.getEventType())) {
      loadDatas(false, true, sortTag);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void selectBrand(MySelectBrandEvent event) {
    if ("LSV".equals(event.getType())) {
      // "-1" is sent as an empty brandId; any other id is sent as given, and the list reloads from
      // page one.
      brand_id = "-1".equals(event.getBrand_id()) ? "" : event.getBrand_id();
      loadDatas(false, false, sortTag);
    }
  }

  @Override
  public void loadDataBySort(int sortTag) {
    // Stored so later refreshes, load-mores and event reloads keep the same order.
    this.sortTag = sortTag;
    loadDatas(false, true, sortTag);
  }


  @Override
  public int getContentView() {
    return R.layout.fragment_yiwancheng_lsv;
  }

}
