/*
 * Shows a paged list of orders still awaiting a rating, lets the user pick a rating level and
 * reasons for each order, and sends all ratings in one request. initView reads a flag and filter
 * lists from the host activity's intent, sets up the adapter and the refresh layout, then calls
 * loadDatas. When a first page succeeds and the bottom bar is visible, loadDatas also fetches the
 * praise and complaint dictionary items. Radio clicks write the level into datas, and
 * updateDatas2Server reads datas back to build the request. A successful submit moves the host
 * pager to the rated page and posts a sticky refresh event.
 */
package com.calretor.plus.crm.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.mode.ConfirmPingJiaBean;
import com.calretor.plus.crm.mode.PingJiaBaseBean;
import com.calretor.plus.crm.mode.PingJiaBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.AutoTextView;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DaiPingJiaFragment extends MyBaseFra {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_confirm_ping_jia)
    TextView rlConfirmPingJia;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fl_fragment)
    LinearLayout fl_fragment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_announcement)
    AutoTextView tvAnnouncement;
    private DaiPingJiaAdapter daiPingJiaAdapter;
    /**
     * One-based page index: load more increments it, a refresh resets it to 1, and a failed load
     * more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Rows shown in the list, handed to the adapter in initView. Radio clicks store the chosen
     * level here, and updateDatas2Server builds one rating per row from this list.
     */
    ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> datas;
    /**
     * DAIPINGJIA is sent as the comment filter of each list request; YIPINGJIA is the pager page
     * selected after a successful submit.
     */
    public static final int DAIPINGJIA = 0;
    public static final int YIPINGJIA = 1;
    /**
     * Replaced by the intent extra in initView, so it is null when the host intent carries no vins
     * extra.
     */
    private ArrayList<String> vins = new ArrayList<>();
    /**
     * Last list response received; the submit takes dealerCode and the first row's type from it.
     */
    private PingJiaBean pingJiaBean;
    /**
     * Last-page flag from the previous response; a load more appends rows only while it is false.
     */
    private boolean isLastpage = false;
    private String userId = "";
    /**
     * Chooses which endpoint loadDatas calls and whether it filters by order ids or by VINs.
     */
    private boolean isFromElect;
    private ArrayList<String> orderIds;
    /**
     * Its custType decides whether the bottom submit bar is shown.
     */
    private PrimaryKeyBean primaryKeyBean;

    /**
     * The arguments bundle stays empty; every input comes from the host activity's intent instead.
     */
    public static DaiPingJiaFragment newInstance() {
        Bundle args = new Bundle();

        DaiPingJiaFragment fragment = new DaiPingJiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for the dictionary entries of both codes in one request and hands the resulting list to
     * the adapter. A null list is skipped, and a failure only shows a toast.
     */
    private void getPingjiaDictItems() {
        PostData postData = new PostData();
        List<String> list = new ArrayList<>();
        list.add("Praise");
        list.add("NegativeComment");
        postData.pushArray("codes", list);
        postData.post();
        MyHttpUtil.myHttpPost("common/crm/dict/listByCode", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String MyResponseStr, String msg) {
                PingJiaBaseBean pingJiaBaseBean = new Gson().fromJson(MyResponseStr, PingJiaBaseBean.class);
                List<PingJiaDictItemsBean> list = pingJiaBaseBean.getRepData();
                if (null != list) {
                    daiPingJiaAdapter.setPingJiaItems(list);
                }
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_dai_ping_jia;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tvAnnouncement.setText("系统提示：待评价订单超过7天未评价，系统将默认设为好评。");
        tvAnnouncement.setScrollMode(2);
        // Extras are read from the activity, not from the fragment arguments, so the host must be
        // started with isFromElect and either orderIds or vins.
        Intent intent = getActivity().getIntent();
        isFromElect = intent.getBooleanExtra("isFromElect", false);
        vins = intent.getStringArrayListExtra("vins");
        orderIds = intent.getStringArrayListExtra("orderIds");
        userId = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", "");
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        // Hidden until a first page returns rows for a customer whose custType is "3".
        rl_bottom.setVisibility(View.GONE);
        datas = new ArrayList<>();
        daiPingJiaAdapter = new DaiPingJiaAdapter(getContext(), datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(daiPingJiaAdapter);
        // Writes the level into the same datas row the submit reads later, so a choice survives
        // until submit but is lost when a refresh clears datas.
        daiPingJiaAdapter.setOnRadioButtonClickListener(new DaiPingJiaAdapter.OnRadioButtonClickListener() {
            @Override
            public void onRadioButtonClick(int position, String level) {
                datas.get(position).setLevel(level);
            }
        });
        // Load more asks for the next page; pull to refresh starts again from page 1.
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
        // The empty image may be absent; when present, tapping it reloads page 1.
        if (null != emptyImg) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false);
                }
            });
        }
    }

    /**
     * Builds a paged request against one of two endpoints and applies the response according to
     * loadMore. Example: after two successful load mores pageNum is 3, and if that request fails
     * it drops back to 2, so the next load more asks for page 3 again.
     */
    private void loadDatas(boolean loadMore) {
        if (loadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        PostData postData = new PostData();

        String URL = "";
        if (isFromElect) {
            postData.pushArray("orderIds", orderIds);
            URL = "crm/sign/getReceiveOrders";
        } else {
            postData.pushArray("vins", vins);
            URL = "crm/sign/queryReceiveOrderRemark";
        }
        postData.push("pageNum", pageNum + "");
        // Pages hold 10 rows and always filter on DAIPINGJIA, which is 0.
        postData.push("pageSize", "10");
        postData.push("comment", DAIPINGJIA);
        postData.post();
        MyHttpUtil.myHttpPost(URL, postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String MyResponseStr, String msg) {
                pingJiaBean = new Gson().fromJson(MyResponseStr, PingJiaBean.class);
                ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> list = (ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean>) pingJiaBean.getSelectRemarkOrderPageInfo().getList();
                if (loadMore) {
                    if (!isLastpage) {
                        daiPingJiaAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears datas and then appends the new rows, so it replaces the
                    // list instead of extending it.
                    isLastpage = false;
                    datas.clear();
                    daiPingJiaAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    if (list.size() == 0) {
                        showNoData();
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        showContent();
                        // The submit bar appears only for custType "3" and only when the page has
                        // rows.
                        if ("3".equals(primaryKeyBean.getCustType())) {
                            rl_bottom.setVisibility(View.VISIBLE);
                        } else {
                            rl_bottom.setVisibility(View.GONE);
                        }
                    }
                    // The dictionary fetch runs only on this refresh path, so load more pages
                    // reuse items already given to the adapter.
                    if (rl_bottom.getVisibility() == View.VISIBLE) {
                        getPingjiaDictItems();
                    }
                }
                // Updated after the load more check above, so that check uses the flag from the
                // previous response, not this one.
                isLastpage = pingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
                // A failed load more restores pageNum; a failed refresh switches to the no-data
                // view.
                if (loadMore) {
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    showNoData();
                }
            }
        });
    }

    @OnClick(R.id.rl_confirm_ping_jia)
    public void onViewClicked() {
        updateDatas2Server();
    }

    /**
     * Runs on the main thread and reloads page 1 whenever a MyReflashEvent arrives, such as the
     * sticky one posted after a submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent myReflashEvent) {
        loadDatas(false);
    }

    /**
     * Builds one ConfirmPingJiaBean per row. Level "1" sends empty feedback and the selected
     * praise items; any other level sends the complaint text and the selected complaint items. A
     * row with level "0", empty complaint text and no complaint item selected blocks the whole
     * submit. Example: for rows with levels null, "0" with text, and "0" with nothing selected,
     * the third row blocks the request and only a toast appears.
     */
    private void updateDatas2Server() {
        ArrayList<ConfirmPingJiaBean> arrayList = new ArrayList<>();
        boolean canSubmit = true;
        for (int i = 0; i < datas.size(); i++) {
            String vin = datas.get(i).getVin();
            int orderId = datas.get(i).getOrderId();
            String level = datas.get(i).getLevel();
            List<PingjiaDictItem> selectedItems = new ArrayList<>();
            List<PingjiaDictItem> haopingItems = datas.get(i).getHaopingItems();
            List<PingjiaDictItem> chapingItems = datas.get(i).getChapingItems();
            String feedBack;
            if (StringUtil.isEmpty(level)) {
                level = "1";//默认是好评;
            }
            if (level.equals("1")) {
                feedBack = "";
            } else {
                feedBack = datas.get(i).getChaPingDescribe();
            }
            // Complaint selections are checked for every row, but the result only matters when the
            // level is "0".
            boolean notSelectChaPingItem = true;
            for (PingjiaDictItem pingjiaDictItem : chapingItems) {
                if (pingjiaDictItem.isSelect()) {
                    notSelectChaPingItem = false;
                    break;
                }
            }
            if (level.equals("0") &&
                    StringUtil.isEmpty(feedBack) && notSelectChaPingItem) {
                canSubmit = false;
            }
            ConfirmPingJiaBean confirmPingJiaBean = new ConfirmPingJiaBean();
            confirmPingJiaBean.setLevel(level);
            confirmPingJiaBean.setVin(vin);
            confirmPingJiaBean.setOrderid(orderId + "");
            confirmPingJiaBean.setFeedback(feedBack);
            if (level.equals("1")) {
                for (PingjiaDictItem pingjiaDictItem : haopingItems) {
                    if (pingjiaDictItem.isSelect()) {
                        selectedItems.add(pingjiaDictItem);
                    }
                }
            } else {
                for (PingjiaDictItem pingjiaDictItem : chapingItems) {
                    if (pingjiaDictItem.isSelect()) {
                        selectedItems.add(pingjiaDictItem);
                    }
                }
            }
            confirmPingJiaBean.setDictList(selectedItems);
            arrayList.add(confirmPingJiaBean);
        }
        if (canSubmit) {
            PostData postData = new PostData();
            postData.put("userId", userId);
            // Falls back to empty values when nothing has loaded, so the request can still be
            // built.
            postData.push("dealerCode", pingJiaBean != null ? pingJiaBean.getDealerCode() : "");
            if (pingJiaBean != null && pingJiaBean.getSelectRemarkOrderPageInfo() != null && pingJiaBean.getSelectRemarkOrderPageInfo().getList() != null && pingJiaBean.getSelectRemarkOrderPageInfo().getList().size() > 0) {
                postData.push("type", pingJiaBean.getSelectRemarkOrderPageInfo().getList().get(0).getType());
            } else {
                postData.push("type", "");
            }
            postData.pushArray("orderRemarks", arrayList);
            postData.post();
            Log.d("devlog22", "updateDatas2Server postData is " + postData);
            MyHttpUtil.myHttpPost("crm/orderRemark/remark", postData, new MyNetCallBack(getContext()) {
                @Override
                public void MyOnSuccess(String MyResponseStr, String msg) {
                    showToastMessage(msg);
                    // The pager is looked up in the host activity by id, so this fragment must sit
                    // in an activity whose layout has R.id.vp.
                    ViewPager vp = getActivity().findViewById(R.id.vp);
                    vp.setCurrentItem(YIPINGJIA);
                    EventBus.getDefault().postSticky(new MyReflashEvent());
                }

                @Override
                public void MyOnFailure(String errMsg) {
                    showToastMessage(errMsg);
                }
            });
        } else {
            showToastMessage("差评评价不能为空");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
