/*
 * Shows a paged list of complaint and suggestion entries, optionally filtered by VIN, in a
 * pull-to-refresh recycler. initView builds the adapter over mDatas and wires refresh, load-more,
 * reload and item clicks. It loads page one straight away only when the "type" argument is not
 * empty. loadDatas posts pageNum, a page size and searchVin to AppContent.TOUSU, then either
 * replaces or appends rows depending on isLoadMore. The pageNum, searchVin and isLastpage fields
 * carry state from one call to the next, and an event subscription reloads from page one with the
 * last search text.
 */
package com.calretor.plus.crm.yw.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mybaseapp.yw.AppContent;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.event.MyTouSuJianYiReflashEvent_YW;
import com.calretor.plus.crm.yw.mode.TuSuJianyiBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉建议列表 YW
 * 分页加载 crm/comment/queryList，可按vin搜索；点击条目进入投诉建议详情
 */
public class TuSuJianYiYWFragment extends MyBaseFra {

    @BindView(R.id.recycleview_tou_su)
    RecyclerView recycleviewTouSu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    TouSuYWAdapter touSuAdapter;
    /**
     * Passed to the adapter in initView and indexed by position in the item click handler; a
     * successful refresh clears it before the new page goes to the adapter.
     */
    ArrayList<TuSuJianyiBeanYW.ListBean> mDatas = new ArrayList<>();
    /**
     * 1-based page counter: reset to 1 on every non-load-more call, raised before a load-more
     * request, and lowered again if that request fails, so the failed page is asked for again on
     * the next pull.
     */
    private int pageNum = 1;
    private String type;
    /**
     * The last VIN filter used. Each loadDatas call overwrites it, and refresh, load-more, reload
     * and the event handler all pass it back in, so a search stays applied across paging; starts
     * empty, so an unsearched list sends an empty vin.
     */
    private String searchVin = "";
    /**
     * Set from the response after each successful load; during load-more it decides whether the
     * returned rows are appended.
     */
    private boolean isLastpage = false;

    @Override
    public int getContentView() {
        return R.layout.fragment_tusujianyi_yw;
    }

    /**
     * "Activity"：投诉建议页面，创建后直接加载
     * ""：搜索页面，等搜索时调用loadDatas再加载
     */
    public static TuSuJianYiYWFragment newInstance(String text) {
        Bundle args = new Bundle();
        TuSuJianYiYWFragment fragment = new TuSuJianYiYWFragment();
        // Kept in the arguments Bundle rather than a field, so the value survives fragment
        // recreation and initView reads it back.
        args.putString("type", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Relies on the fragment having been created through newInstance, which always sets the
        // arguments.
        type = getArguments().getString("type");

        touSuAdapter = new TouSuYWAdapter(getContext(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleviewTouSu.setLayoutManager(linearLayoutManager);
        recycleviewTouSu.setAdapter(touSuAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number advances before the request; MyOnFailure rolls it back if the
                // request fails.
                pageNum++;
                loadDatas(true, searchVin);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, searchVin);
            }
        });

        //点击进入详情：类型 0投诉 1建议；处理状态 1已处理 其他待处理
        touSuAdapter.setOnItemClickListener(new TouSuYWAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View anchor) {
                TuSuJianyiBeanYW.ListBean listBean = mDatas.get(position);
                // "0".equals is false for null, so a missing type opens as a suggestion and a
                // missing ishandle opens as pending.
                String detailType = "0".equals(listBean.getType()) ? TouSuYWActivity.TUSU : TouSuYWActivity.JIANYI;
                String chuliType = "1".equals(listBean.getIshandle()) ? TouSuDetailYWActivity.YICHULI : TouSuDetailYWActivity.DAICHULI;
                ActivityManage.goToTouSuDetailYWActivity(getContext(), detailType, chuliType, listBean.getId());
            }
        });

        loading.setEmptyText("暂无数据,点击重新加载");
        loading.setEmptyImage(R.mipmap.nodata_yw);
        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false, searchVin);
            }
        });

        // An empty type skips the first load and leaves the list empty until an outside caller
        // invokes loadDatas with search text.
        if (!StringUtil.isEmpty(type)) {
            loadDatas(false, searchVin);
        }
    }

    /**
     * Requests one page and updates the list. isLoadMore true appends the next page; false starts
     * again from page one. text replaces the stored search VIN for this call and for later refresh
     * and paging calls.
     */
    public void loadDatas(final boolean isLoadMore, String text) {
        searchVin = text;
        //重新加载时从第一页开始
        if (!isLoadMore) {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        // Page numbers and sizes are sent as strings; the page size is fixed at 15 rows.
        postData.push("pageRows", "15");
        postData.push("vin", searchVin);
        postData.post();
        MyHttpUtil.myHttpPost(AppContent.TOUSU, postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String errorInfo) {
                // A null parse result or a null list both give an empty list, so the branches
                // below never handle null rows.
                TuSuJianyiBeanYW listBean = new Gson().fromJson(response, TuSuJianyiBeanYW.class);
                ArrayList<TuSuJianyiBeanYW.ListBean> list = new ArrayList<>();
                if (listBean != null && listBean.getList() != null) {
                    list.addAll(listBean.getList());
                }
                if (isLoadMore) {
                    //已经是最后一页时不再追加
                    if (!isLastpage) {
                        touSuAdapter.loadMore(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // Old rows are cleared before the new page is handed to the adapter, so a
                    // refresh replaces the list instead of growing it; isLastpage is reset here
                    // and set again below.
                    mDatas.clear();
                    isLastpage = false;
                    touSuAdapter.loadMore(list);
                    refreshLayout.finishRefresh();
                    // An empty first page shows the no-data state with the text and image set in
                    // initView; its reload click calls loadDatas again.
                    if (list.size() == 0) {
                        showNoData();
                    } else {
                        showContent();
                    }
                }
                // Set after the branch, so a load-more appends or skips based on the previous
                // response's flag. Example: page 2 arrives with isLastPage true; it is still
                // appended because the flag was false from page 1, and the flag then becomes true,
                // so rows from a later load-more are not appended. A null parse counts as not
                // last.
                isLastpage = listBean != null && listBean.isIsLastPage();
            }

            @Override
            public void MyOnFailure(String info) {
                showToastMessage(info);
                if (isLoadMore) {
                    // Undoes the increment from onLoadmore so the same page is requested next
                    // time; finishLoadmore(false) ends the footer as failed.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    // A failed refresh ends as failed and shows the no-data state, whose reload
                    // click retries with the same searchVin.
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    /**
     * 新增投诉建议后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyTouSuJianYiReflashEvent_YW reflashEvent) {
        // Keeps the current VIN filter and restarts from page one.
        loadDatas(false, searchVin);
    }
}
