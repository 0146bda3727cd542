/*
 * Shows a paged, pull-to-refresh list of orders requested with status "1", then fills in each
 * order's time figures with a second request. loadDatas posts the page query. On success it adds
 * the rows to mDatas through the adapter, switches between the content and empty views, and passes
 * the page's orders to getTime. getTime matches the replies back into mDatas by order id and
 * redraws the list. Refresh, load-more, the empty-view image, EventBus refresh and brand events,
 * and sort changes all go through loadDatas, sharing pageNum, sortTag and brand_id as the query
 * state.
 */
package com.calretor.plus.crm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MySelectBrandEvent;
import com.calretor.plus.crm.mode.DaiFaYunBean;
import com.calretor.plus.crm.mode.GetOtdTimeBean;
import com.calretor.plus.crm.mode.PostTimeBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YiFaYunFragment extends MyBaseFra implements LoadDataBySortListener {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Page index sent to the server. A refresh resets it to 1 and load-more increments it, so with
     * 10 rows per page, page 3 covers rows 21 to 30.
     */
    private int pageNum = 1;
    private String status = "0";
    private ArrayList<DaiFaYunBean.RepDataBean> mDatas;
    private YiFaYunAdapter yiFaYunAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set at the end of initView so that the first time the fragment becomes visible it triggers
     * one auto-refresh; it is cleared right after.
     */
    private boolean isFirstViewCreated;
    private UserUtils userUtils;
    /**
     * Read from the arguments in initView; when true, every page request adds isSubscribed=1.
     */
    private boolean isFromMyDingyue = false;
    /**
     * Sort type sent as sort with every page request; only loadDataBySort changes it after
     * initView.
     */
    private int sortTag = 1;
    /**
     * Brand filter sent as brandId; it stays empty until a brand event sets it.
     */
    private String brand_id = "";

    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Stores the flag in the arguments Bundle so initView can read it back, because fragment
     * fields are not kept when the system recreates the fragment.
     */
    public static YiFaYunFragment newInstance(Boolean isFromMyDingyue) {
        Bundle bundle = new Bundle();
        YiFaYunFragment fragment = new YiFaYunFragment();
        bundle.putBoolean("isFromMyDingyue", isFromMyDingyue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yifayun;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Needs initView to have run first: isFirstViewCreated only becomes true there, and
        // refreshLayout must already be bound. autoRefresh ends up in onRefresh, which loads page
        // 1 without a dialog.
        if (isVisibleToUser && isFirstViewCreated) {
            refreshLayout.autoRefresh();
            isFirstViewCreated = false;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        userUtils = new UserUtils(getContext());
        // getArguments() is assumed to be non-null, which holds when the fragment is built through
        // newInstance.
        isFromMyDingyue = getArguments().getBoolean("isFromMyDingyue");
        if (isFromMyDingyue) {
            sortTag = 1;
        } else {

            sortTag = 1;
        }
        // Pull-down reloads page 1 and pull-up asks for the next page; neither shows a progress
        // dialog because the layout shows its own header or footer.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true, false, sortTag);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadDatas(false, false, sortTag);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        mDatas = new ArrayList<>();

        yiFaYunAdapter = new YiFaYunAdapter(getContext(), mDatas);
        recycleview.setAdapter(yiFaYunAdapter);
        //子项点击
        yiFaYunAdapter.setOnItemClickListener(new YiFaYunAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                // position indexes mDatas, the list the adapter was built with, so the detail
                // screen gets that row's vin, order id and retailer.
                ActivityManage.goToWuLiuDetailActivity(getContext(), mDatas.get(position).getVin(), mDatas.get(position).getOrderId(), mDatas.get(position).getCallOffRetailer());
            }
        });
        // Lets a row ask again for time figures; the adapter supplies the PostTimeBean list that
        // is sent to getTime.
        yiFaYunAdapter.setOnGetTimeClickListener(new YiFaYunAdapter.OnGetTimeClickListener() {
            @Override
            public void onGetTimeClick(ArrayList<PostTimeBean> mDatas) {
                getTime(mDatas);

            }
        });

        //进来自动刷新
        isFirstViewCreated = true;
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the empty-state image reloads page 1 with a progress dialog.
                    loadDatas(false,true, sortTag);
                }
            });
        }

    }

    /**
     * isLoadmore chooses between fetching the next page and starting again from page 1.
     * isShowProgress only controls the callback's progress dialog, and sortType is sent as sort.
     */
    public void loadDatas(boolean isLoadmore, boolean isShowProgress, int sortType) {
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("front", false);//是否开启前端分页
        postData.push("pageNum", pageNum + "");
        postData.push("pageRows", "10");
        postData.push("sort", sortType);
        postData.push("brandId", brand_id);//品牌
        postData.push("status", "1");//状态1 在途
        postData.push("smCode", userUtils.getSMCode());

        postData.push("appVersion", "1.9.2");
        if (isFromMyDingyue) {
            postData.push("isSubscribed", "1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOrderInfoByApp", postData, new MyArrayNetCallBack(getContext(), isShowProgress) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                DaiFaYunBean daiFaYunBean = new Gson().fromJson(response, DaiFaYunBean.class);
                // A missing repData list is treated as an empty page, so the branches below never
                // see null.
                ArrayList<DaiFaYunBean.RepDataBean> data = (ArrayList<DaiFaYunBean.RepDataBean>) daiFaYunBean.getRepData();
                if (data == null) {
                    data = new ArrayList<>();
                }
                // Load-more appends rows and closes the footer without touching the content or
                // empty view, so an empty extra page leaves the rows already shown.
                if (isLoadmore) {
                    yiFaYunAdapter.loadMoreDatas(data);
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh empties mDatas before the new page is added, then shows the empty
                    // view when page 1 has no rows.
                    mDatas.clear();
                    yiFaYunAdapter.loadMoreDatas(data);
                    refreshLayout.finishRefresh();
                    if(data.size()==0)
                    {
                        showNoData();
                    }
                    else
                    {
                        showContent();
                    }
                }
                //一次请求本页所有订单的时效
                ArrayList<PostTimeBean> vins = new ArrayList<>();
                // Each PostTimeBean carries the row's order status, current time value, vin and
                // order id. Only this page's rows are sent, not earlier pages.
                if(data!=null&&data.size()>0) {
                    for (int i = 0; i < data.size(); i++) {
                        DaiFaYunBean.RepDataBean model = data.get(i);
                        PostTimeBean postTimeBean = new PostTimeBean(model.getOrderStatus(),model.getOtdTime(),model.getVin());
                        postTimeBean.setOrderId(model.getOrderId());
                        vins.add(postTimeBean);
                    }
                    getTime(vins);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                // A failed load-more steps pageNum back and stops the footer. A failed refresh also
                // switches to the empty view.
                if (isLoadmore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }


    /**
     * Posts the orders as the vins array. On success, each returned entry is matched to rows of
     * mDatas by comparing its order id as a string, and otdTime and otdType are copied in. An
     * entry whose flush flag is false hides that row's get-time control; otherwise the row's flush
     * flag is set. Rows missing from the reply are left as they were, and the whole list is
     * redrawn even when the reply is empty.
     */
    public void getTime(ArrayList<PostTimeBean> vins) {
        PostData postData = new PostData();
        postData.pushArray("vins", vins);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getOtdTime", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                GetOtdTimeBean getOtdTimeBean = new Gson().fromJson(response, GetOtdTimeBean.class);
                //赋值,刷新
                if(getOtdTimeBean!= null && getOtdTimeBean.getRepData() != null && getOtdTimeBean.getRepData().size() != 0){
                    // Nested scan: n returned entries against m rows makes n times m comparisons,
                    // and an order id found in several rows updates all of them.
                    for (int i = 0; i < getOtdTimeBean.getRepData().size();i++){
                        for (int j = 0;j<mDatas.size();j++){
                            if(String.valueOf(getOtdTimeBean.getRepData().get(i).getOrderId()).equals(mDatas.get(j).getOrderId())){
                                mDatas.get(j).setOtdTime(getOtdTimeBean.getRepData().get(i).getOtdTime());
                                mDatas.get(j).setOtdType(getOtdTimeBean.getRepData().get(i).getOtdType());
                                if(!getOtdTimeBean.getRepData().get(i).isFlush()){
                                    mDatas.get(j).setShowGetTime(false);
                                }else{
                                    mDatas.get(j).setFlush(true);
                                }
                            }
                        }
                    }
                }
                yiFaYunAdapter.notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String msg) {
                //设置加载失败的item状态

                    for (int i = 0; i < mDatas.size(); i++) {
                        // On failure every row in mDatas gets its flush flag set, not just the
                        // rows that were sent.
                        mDatas.get(i).setFlush(true);
                    }
                    yiFaYunAdapter.notifyDataSetChanged();


            }
        });
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent myReflashEvent) {
        // Refresh events reload page 1 with a progress dialog and keep the current sort and brand.
        loadDatas(false, true, sortTag);
    }

    //选择品牌
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBrand(MySelectBrandEvent mySelectBrandEvent) {
        // Only events of type "SMC" are handled. Brand id "-1" is sent as an empty brandId, and
        // the list reloads from page 1 without a dialog.
        if ("SMC".equals(mySelectBrandEvent.getType())) {
            brand_id = "-1".equals(mySelectBrandEvent.getBrand_id()) ? "" : mySelectBrandEvent.getBrand_id();
            loadDatas(false, false, sortTag);
        }
    }

    @Override
    public void loadDataBySort(int type) {
        // Stores the new sort so later refreshes and load-more pages keep it, then reloads page 1
        // with a dialog.
        sortTag = type;
        loadDatas(false, true, sortTag);
    }
}
