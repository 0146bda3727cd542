/*
 * Paged list of complaint entries fetched from the crm/comment/queryList endpoint, filtered by a
 * vin text and an isMine flag. loadDatas is the one entry point: pull-to-refresh, the switch, the
 * refresh event and the search screen call it for page one, while load-more raises pageNum and
 * asks it to append. Each call stores its text in searchVin, so later refresh and load-more
 * requests reuse it. Results go to TouSuAdapter, which was built over mDatas, and tapping an entry
 * of type 0 to 3 opens its detail screen.
 */
package com.calretor.plus.crm.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyTouSuJianYiReflashEvent;
import com.calretor.plus.crm.mode.TuSuJianyiBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuSuJianYiFragment extends MyBaseFra {


    @BindView(R.id.recycleview_tou_su)
    RecyclerView recycleviewTouSu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.switch_btn)
    Switch switch_btn;
    @BindView(R.id.rl_switch)
    RelativeLayout rl_switch;

    TouSuAdapter touSuAdapter;
    ArrayList<TuSuJianyiBean.ListBean> mDatas = new ArrayList<>();
    /**
     * The 1-based page to request. onLoadmore raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int pageNum = 1;
    private String type;
    /**
     * Query text of the last loadDatas call, reused by refresh, load-more, the switch and the
     * refresh event.
     */
    private String searchVin = "";
    /**
     * Set from each successful response. While it is true, load-more results are not appended.
     */
    private boolean isLastpage = false;
    private boolean isOpenSwitch = false;

    @Override
    public int getContentView() {
        return R.layout.fragment_tusujianyi;
    }

    public static TuSuJianYiFragment newInstance(String text) {
        Bundle args = new Bundle();
        TuSuJianYiFragment fragment = new TuSuJianYiFragment();
        args.putString("type", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        type = getArguments().getString("type");

        touSuAdapter = new TouSuAdapter(getContext(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleviewTouSu.setLayoutManager(linearLayoutManager);
        recycleviewTouSu.setAdapter(touSuAdapter);

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                loadDatas(true,searchVin,isOpenSwitch);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                loadDatas(false,searchVin,isOpenSwitch);
            }
        });

        touSuAdapter.setOnItemClickListener(new TouSuAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes mDatas, the list the adapter was built over, so the two
                // must stay in step.
                TuSuJianyiBean.ListBean listBean = mDatas.get(position);
                String commentType = listBean.getType();
                // Only types "0" to "3" open the detail screen. Taps on other types are ignored.
                if ("0".equals(commentType) || "1".equals(commentType) || "2".equals(commentType)|| "3".equals(commentType)) {
                    ActivityManage.goToTouSuDetailActivity(getContext(),listBean);
                }
            }
        });
        // With a non-empty type the switch is shown and page one loads at once. With an empty
        // type, as newInstance("") gives, nothing loads until loadDatas is called from outside.
        if (!StringUtil.isEmpty(type)) {
            rl_switch.setVisibility(View.VISIBLE);
            loadDatas(false,searchVin,isOpenSwitch);
        } else {
            rl_switch.setVisibility(View.GONE);

        }
        // This is set after the first load, so the first request always uses isMine 0. Each toggle
        // reloads page one with the current search text.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isOpenSwitch = true;
                }else {
                    isOpenSwitch = false;
                }
                loadDatas(false,searchVin,isOpenSwitch);

            }
        });

    }


    /**
     * Builds the request from pageNum, a fixed page size of 15, the vin text and isMine ("1" when
     * isChecked, else "0"), then posts it. When isLoadMore is false, pageNum is reset to 1 first.
     * When it is true, the page set by onLoadmore is kept.
     */
    public void loadDatas(final boolean isLoadMore, String text, boolean isChecked) {
        searchVin = text;
        //重新加载时从第一页开始
        if (!isLoadMore) {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "15");
        postData.push("vin", searchVin);
        //拼接isMine的参数
        if (isChecked){
            postData.push("isMine", "1");
        }else {
            postData.push("isMine", "0");
        }

        postData.post();
        MyHttpUtil.myHttpPost("crm/comment/queryList", postData, new MyNetCallBack(getContext()) {
                    @Override
                    public void MyOnSuccess(String response, String errorInfo) {
                        Gson gson = new Gson();
                        TuSuJianyiBean listBean = gson.fromJson(response, TuSuJianyiBean.class);
                        ArrayList<TuSuJianyiBean.ListBean> list = (ArrayList<TuSuJianyiBean.ListBean>) listBean.getList();

                        // Load-more: for example, page 2 comes back with 15 rows and is appended
                        // unless the previous response marked the last page. The footer is
                        // finished either way.
                        if (isLoadMore) {
                            if (!isLastpage) {
                                touSuAdapter.loadMore(list);

                            }
                            refreshLayout.finishLoadmore();

                        } else {
                            // A fresh load replaces the rows: mDatas is cleared and the new rows
                            // are added through loadMore. An empty page then switches to the
                            // no-data view.
                            mDatas.clear();
                            isLastpage = false;
                            touSuAdapter.loadMore(list);
                            refreshLayout.finishRefresh();
                            if (list.size() == 0) {
                                showNoData();
                            } else {
                                showContent();
                            }
                        }
                        // This is stored after the branch above, so a load-more check uses the
                        // flag from the previous response, not this one.
                        isLastpage = listBean.isIsLastPage();
                    }

                    @Override
                    public void MyOnFailure(String info) {
                        showToastMessage(info);
                        // A failed load-more steps the page back and ends the footer. A failed first page also shows
                        // the no-data state.
                        if (isLoadMore) {
                            pageNum--;
                            refreshLayout.finishLoadmore(false);

                        } else {
                            refreshLayout.finishRefresh(false);
                            showNoData();
                        }
                    }
                }
        );

    }

    /**
     * Runs on the main thread whenever a MyTouSuJianYiReflashEvent is delivered, reloading page
     * one with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyTouSuJianYiReflashEvent reflashEvent) {
        loadDatas(false,searchVin,isOpenSwitch);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
