/*
 * Shows a paged, pull-to-refresh list of records fetched from the server for the vins in the
 * hosting activity's intent. initView reads the intent extras, passes the shared mDatas list to
 * the adapter, hooks refresh and load-more to loadDatas and requests the first page. loadDatas
 * posts to one of two endpoints chosen by isFromElect and parses the reply with Gson. It then
 * either appends a page or replaces the list, and stores the reply's last-page flag for the next
 * load-more.
 */
package com.calretor.plus.crm.lsv.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.YiPingJiaBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiPingJiaFragmentLSV extends MyBaseFra {
    public static YiPingJiaFragmentLSV newInstance() {

        Bundle args = new Bundle();
        YiPingJiaFragmentLSV fragment = new YiPingJiaFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.recycleview_yi_ping_jia)
    RecyclerView recycleview_yi_ping_jia;
    private YiPingJiaBean yiPingJiaBean;
    private YiPingJiaAdapterLSV yiPingJiaAdapter;
    /**
     * Page sent in the next request; only loadDatas changes it.
     */
    private int pageNum = 1;
    /**
     * The same list instance is passed to the adapter in initView and is cleared in place on each
     * successful refresh.
     */
    ArrayList<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> mDatas = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;


    private boolean isFromElect;
    /**
     * Overwritten in initView by the intent's string-list extra, which is null when that extra is
     * absent; the same value is sent as vins in every request.
     */
    private ArrayList<String> vins = new ArrayList<>();


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        Intent intent = getActivity().getIntent();
        isFromElect = intent.getBooleanExtra("isFromElect", false);
        vins = intent.getStringArrayListExtra("vins");

        yiPingJiaAdapter = new YiPingJiaAdapterLSV(getContext(), mDatas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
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
        loading.setEmptyText("暂无数据,点击重新加载");
        ImageView emptyImg = loading.getEmptyImg();
        // When the layout supplies no empty-state image, tapping the empty state does not reload.
        if (emptyImg!=null){
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDatas(false);
                }
            });
        }

    }

    /**
     * Set from every successful reply. While it is true, a load-more reply's list is dropped,
     * although the request is still sent and pageNum still advances.
     */
    private boolean isLastpage = false;

    /**
     * Pages start at 1. A refresh followed by two load-mores requests pages 1, 2, 3. A failed
     * load-more restores the previous number.
     */
    private void loadDatas(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData data = new PostData();
        String url;
        if (isFromElect) {
            data.pushArray("vins", vins);
            url = "crm/sign/getReceiveOrders";
        } else {
            data.pushArray("vins", vins);
            url = "crm/sign/queryReceiveOrderRemark";
        }
        // Page size is fixed at 10 and comment is always sent as 1.
        data.push("pageNum", pageNum + "");
        data.push("pageSize", "10");
        data.push("comment", 1);
        data.post();
        MyHttpUtil.myHttpPost(url, data, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                Gson gson = new Gson();
                yiPingJiaBean = gson.fromJson(result, YiPingJiaBean.class);
                List<YiPingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> list = yiPingJiaBean.getSelectRemarkOrderPageInfo().getList();
                if (isLoadMore) {
                    if (!isLastpage) {
                        yiPingJiaAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // Clears the shared list before passing the new page to loadMoreDatas, so a
                    // refresh does not build on the old rows.
                    mDatas.clear();
                    yiPingJiaAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    // An empty first page shows the no-data state, and tapping its image triggers
                    // another refresh.
                    if (list.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Updated only after this page has been handled, so it governs the next load-more.
                // If page 3's reply says it is the last page, page 3 is still appended, and a
                // later page 4 reply is ignored.
                isLastpage = yiPingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
            }

            @Override
            public void MyOnFailure(String errorMessage) {
                showToastMessage(errorMessage);
                if (isLoadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // A failed refresh leaves mDatas unchanged but switches to the no-data state.
                    showNoData();
                }
            }
        });
    }


    /**
     * EventBus delivers this on the main thread. Only an event of type PINGJIAREFLASH reloads page
     * 1; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MySignEventLSV event) {
        if ("PINGJIAREFLASH".equals(event.getEventType())) {
            loadDatas(false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yi_ping_jia;
    }
}
