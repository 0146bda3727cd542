/*
 * Builds the YW home tab, with a banner, an unread message badge and a paged list of latest orders
 * that supports pull to refresh and load more. pageNum is the shared page cursor. Refresh, reload
 * and both order events reset it to 1, load more raises it, and a failed load more lowers it
 * again. A first page replaces the list and switches between the content and empty views, while a
 * later page is only appended. The badge is fetched again on refresh, on returning to the tab and
 * on a message event.
 */
package com.calretor.plus.crm.yw.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mybaseapp.yw.AppContent;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.BannerUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.NumImageView;
import com.calretor.plus.crm.yw.event.MyChangeMessageEvent_YW;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.event.MyReflashEvent_YW;
import com.calretor.plus.crm.yw.mine.MyDingyueYWAdapter;
import com.calretor.plus.crm.yw.mode.HomeMessageNumBeanYW;
import com.calretor.plus.crm.yw.mode.HomeOrderBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.example.library.banner.BannerLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：首页 YW
 * 轮播图、未读消息数量（点击进入消息列表）、最新订单列表
 */
public class HomeYWFragment extends MyBaseFra {

    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_msgNum)
    NumImageView tv_msgNum;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * A page cursor starting at 1 and sent as pageNum; it names the page most recently requested.
     */
    private int pageNum = 1;
    private MyDingyueYWAdapter adapter;
    /**
     * Passed to the adapter at construction. The click handler reads vin and orderId from it by
     * the clicked position, and a first page clears it.
     */
    private ArrayList<HomeOrderBeanYW.RepDataBean> mdatas = new ArrayList<>();

    public static HomeYWFragment newInstance() {
        // The arguments bundle stays empty, so the fragment takes no input.
        Bundle args = new Bundle();
        HomeYWFragment fragment = new HomeYWFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home_yw;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        //设置沉浸式标题栏
        UIUtil.setImmerseLayout(getActivity(), llTitle, true);
        //轮播图
        BannerUtils bannerUtils = new BannerUtils(getContext(), recycler);
        bannerUtils.setConvenientBanner();
        //未读消息数量
        getMessageNum();

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        adapter = new MyDingyueYWAdapter(getContext(), mdatas);
        recycleview.setAdapter(adapter);
        //点击订单，跳转到物流详情
        adapter.setOnItemClickListener(new MyDingyueYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View v) {
                // pos indexes mdatas, so the tapped row and the list entry must refer to the same
                // order.
                ActivityManage.goToWuLiuDetailYWActivity(getContext(), mdatas.get(pos).getVin(), mdatas.get(pos).getOrderId());
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so after page 1 a load more asks for page 2.
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts paging at page 1 and also refetches the badge.
                pageNum = 1;
                loadDatas(false);
                getMessageNum();
            }
        });

        loading.setEmptyText("暂无数据,点击重新加载");
        loading.setEmptyImage(R.mipmap.nodata_yw);
        // A tap on the empty view reloads page 1 but, unlike pull to refresh, does not refetch the
        // badge.
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                pageNum = 1;
                loadDatas(false);
            }
        });

        // First load of page 1; the badge request was already sent above.
        loadDatas(false);
    }

    /**
     * 获取最新订单，每页10条
     */
    public void loadDatas(final boolean isLoadMore) {
        PostData postData = new PostData();
        // pageNum is sent as a string and sort as the int 1; pageRows is fixed at 10.
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("sort", 1);
        postData.post();
        MyHttpUtil.myHttpPost(AppContent.getLatestOrderInfo, postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String message) {
                HomeOrderBeanYW fromJson = new Gson().fromJson(result, HomeOrderBeanYW.class);
                List<HomeOrderBeanYW.RepDataBean> repData = fromJson.getRepData();
                // A missing list counts as empty, so a first page with no data shows the empty
                // view.
                if (repData == null) {
                    repData = new ArrayList<>();
                }
                // Later pages are only appended and never switch between the empty and content
                // views.
                if (isLoadMore) {
                    adapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // The list handed to the adapter is cleared before the new page is added, so a
                    // first page replaces the earlier rows.
                    mdatas.clear();
                    adapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    if (repData.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                if (isLoadMore) {
                    //本页没有加载成功，下次重新请求本页
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed first page shows the empty view, from which a tap reloads page 1.
                    showNoData();
                }
            }
        });
    }

    /**
     * 获取未读消息数量
     */
    private void getMessageNum() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost(AppContent.getUnreadMessageCount, postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String message) {
                HomeMessageNumBeanYW messageNum = new Gson().fromJson(result, HomeMessageNumBeanYW.class);
                // The count arrives as a string; an empty or missing value leaves the badge as it
                // was.
                if (messageNum != null && !StringUtil.isEmpty(messageNum.getRepData())) {
                    tv_msgNum.setNum(Integer.parseInt(messageNum.getRepData()));
                }
            }

            @Override
            public void MyOnFailure(String message) {

            }
        });
    }

    @OnClick({R.id.frameLayout})
    public void onViewClicked(View view) {
        // Only frameLayout is bound, so this switch has a single case.
        switch (view.getId()) {
            case R.id.frameLayout:
                //消息列表
                ActivityManage.goToMessageYWActivity(getContext());
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //切回首页时刷新消息数量
        if (!hidden) {
            getMessageNum();
        }
    }

    //消息已读后刷新数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMessage(MyChangeMessageEvent_YW event) {
        getMessageNum();
    }

    //签收后刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent_YW event) {
        // Restarts at page 1, which clears the list and may switch to the empty view.
        pageNum = 1;
        loadDatas(false);
    }

    //质损登记、签收后刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashOrder(MyOrderReflashEvent_YW event) {
        // Same restart as the sign event: page 1 replaces the list.
        pageNum = 1;
        loadDatas(false);
    }
}
