/*
 * Shows a paged, pull-to-refresh list of orders fetched from crm/sign/getCustomerSignOrder with
 * isReceive fixed to 1, filtered by the VIN passed to newInstance, a lost-item switch, a sort
 * index and a store code. Every load goes through loadDatas: pull-to-refresh, load-more, the
 * switch, the empty-view image, loadDataBySort and the two event handlers first update at most one
 * filter field and then call it. loadDatas resets or advances pageNum and posts the filters. On
 * reply it clears mDatas (the list the adapter was built on) for a refresh, hands each page to the
 * adapter's loadMoreDatas, and closes the refresh or load-more animation.
 */
package com.calretor.plus.crm.ui.electsign;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MySelectAddressEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.myinterfaces.LoadDataBySortListener;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @surface 已签收界面
 */
public class YiQianShouFragment extends MyBaseFra implements LoadDataBySortListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.switch_btn)
    Switch switch_btn;

    private YiQianShouAdapter yiQianShouAdapter;
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas;
    /**
     * Reset to 1 on every refresh and incremented before each load-more request. It changes before
     * the request is sent, and a failed load-more steps it back.
     */
    private int pageNum = 1;
    /**
     * Copied from the page flag of the last successful reply. While it is true, load-more rows are
     * no longer handed to the adapter. A refresh sets it back to false before adding page 1.
     */
    private boolean isLastpage = false;

    /**
     * Mirrors switch_btn: true sends isLose=1 and false sends isLose=-1.
     */
    private boolean isOpenSwitch = false;
    /**
     * VIN filter taken from the "vins" argument in initView and sent with every request except the
     * one made by reflash.
     */
    private String vins = "";
    private UserUtils userUtils;
    /**
     * Sent as "sort"; starts at 1 and is replaced by loadDataBySort.
     */
    private int sortTag = 1;
    /**
     * Sent as dealerCode. It stays an empty string until selectAddress sets it.
     */
    private String spaCode = "";//门店的label

    /**
     * The fragment must be created here, because initView reads the "vins" argument and
     * getArguments() is null for an instance built with the plain constructor.
     */
    public static YiQianShouFragment newInstance(String vin) {
        Bundle bundle = new Bundle();
        bundle.putString("vins", vin);
        YiQianShouFragment fra = new YiQianShouFragment();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_yiqianshou;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        userUtils = new UserUtils(getContext());
        vins = getArguments().getString("vins");
        mDatas = new ArrayList<>();

        yiQianShouAdapter = new YiQianShouAdapter(getContext(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(yiQianShouAdapter);
        yiQianShouAdapter.setOnItemClickListener(new YiQianShouAdapter.OnItenClickListener() {
            @Override
            public void onItemClick(int tag, View view) {
            }

        });


        // These gesture-driven loads pass isShowLoading as false, while the switch, the empty-view
        // image, sort changes and event reloads pass true.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                loadDatas(true, vins, isOpenSwitch, sortTag, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false, vins, isOpenSwitch, sortTag, false);
            }
        });

        // Any change of the switch restarts from page 1 with the new isLose value.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //丢件
                    isOpenSwitch = true;
                } else {
                    //未丢件
                    isOpenSwitch = false;
                }
                loadDatas(false, vins, isOpenSwitch, sortTag, true);
            }
        });


        // Tapping the empty-state image retries page 1. getEmptyImg may return null, so the
        // listener is attached only when an image exists.
        loading.setEmptyText(getString(R.string.noDataClickReload));
        ImageView imageView = loading.getEmptyImg();
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false, vins, isOpenSwitch, sortTag, true);
                }
            });
        }

        // autoRefresh fires onRefresh above, so the first page loads through the same path as a
        // pull gesture.
        refreshLayout.autoRefresh();
    }


    /**
     * Builds the request for one page and applies the reply. isLoadMore chooses between adding the
     * next page and replacing everything with page 1. vin, isLose and sort come in as arguments,
     * while dealerCode, smCode and userId are read from fields and stored values. Example: after a
     * refresh pageNum is 1, so a load-more sends 2; if that fails, pageNum returns to 1 and the
     * next load-more asks for 2 again.
     */
    public void loadDatas(boolean isLoadMore, String vin, boolean isLose, int sort, boolean isShowLoading) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();
        postData.put("userId", SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", ""));
        postData.push("pageNum", pageNum + "");
        // Each request asks for 10 rows.
        postData.push("pageSize", "10");
        postData.push("sort", sort);
        postData.push("weChatOrPc", "1");
        postData.push("isSearch", "0");
        postData.push("vin", vin);
        postData.push("isReceive", "1");
        postData.push("dealerCode", spaCode);
        postData.push("smCode", userUtils.getSMCode());
        if (isLose) {
            postData.push("isLose", "1");
        } else {
            postData.push("isLose", "-1");
        }
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/getCustomerSignOrder", postData, new MyNetCallBack(getContext(), isShowLoading) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                DaiQianShouBean daiQianShouBean = new Gson().fromJson(response, DaiQianShouBean.class);
                // A reply that lacks the page or its list is treated like a failure below,
                // including the pageNum rollback on load-more.
                if (daiQianShouBean != null && daiQianShouBean.getPage() != null && daiQianShouBean.getPage().getList() != null) {
                    ArrayList<DaiQianShouBean.PageBean.ListBean> list = (ArrayList<DaiQianShouBean.PageBean.ListBean>) daiQianShouBean.getPage().getList();
                    if (isLoadMore) {
                        // The flag still holds the previous reply's value here. Once a reply has
                        // said it was the last page, later load-more rows are dropped, while the
                        // load-more animation is still closed.
                        if (!isLastpage) {
                            yiQianShouAdapter.loadMoreDatas(list);
                        }
                        refreshLayout.finishLoadmore();
                    } else {
                        // A refresh replaces the rows: mDatas is cleared before the new page is
                        // passed to the adapter. If that page is empty, the content view is
                        // swapped back to the no-data view.
                        showContent();
                        mDatas.clear();
                        isLastpage = false;
                        yiQianShouAdapter.loadMoreDatas(list);
                        refreshLayout.finishRefresh();
                        if (list.size() == 0) {
                            showNoData();
                        }
                    }
                    // Updated after the rows are handled, so it governs the next load-more, not
                    // this one.
                    isLastpage = daiQianShouBean.getPage().isIsLastPage();
                } else {
                    if (isLoadMore) {
                        pageNum--;
                        refreshLayout.finishLoadmore(false);
                    } else {
                        refreshLayout.finishRefresh(false);
                        showNoData();
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                // Shows the failure message, then handles the load the same way as an empty reply.
                showToastMessage(msg);
                if (isLoadMore) {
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
     * Reloads page 1 with an empty VIN instead of vins, keeping the current switch and sort
     * values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent event) {
        loadDatas(false, "", isOpenSwitch, sortTag, true);
    }

    /**
     * Stores the index so that later refreshes and load-mores keep the same sort, then reloads
     * page 1.
     */
    @Override
    public void loadDataBySort(int index) {
        sortTag = index;
        loadDatas(false, vins, isOpenSwitch, sortTag, true);
    }

    /**
     * Reacts only to events of type "SMC" with currentPosition 1. An address_id of -1 clears the
     * store filter, any other id takes the event's spaCode, and page 1 is reloaded either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(MySelectAddressEvent event) {
        if ("SMC".equals(event.getType()) && event.getCurrentPosition() == 1) {
            if (event.getAddress_id() != -1) {
                spaCode = event.getSpaCode();
            } else {
                spaCode = "";
            }
            loadDatas(false, vins, isOpenSwitch, sortTag, true);
        }
    }


}
