/*
 * Shows a paged list of orders awaiting evaluation, lets the user choose a good or bad rating per
 * row, and sends every row's rating in one request. initView reads the host activity's intent
 * extras and stored user data, wires the adapter, refresh and reload callbacks, then calls
 * loadDatas(false). loadDatas picks the endpoint from isFromElect and tracks pageNum. On a refresh
 * it replaces the rows, and when the bottom bar ends up visible it fetches dictionary items for
 * the adapter. The confirm click runs updateDatas2Server, which reads datas, so the code treats
 * datas as the adapter's backing list.
 */
package com.calretor.plus.crm.yw.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PingJiaBaseBean;
import com.calretor.plus.crm.mode.PingJiaDictItemsBean;
import com.calretor.plus.crm.mode.PingjiaDictItem;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.AutoTextView;
import com.calretor.plus.crm.yw.event.MyPingjiaEvent_YW;
import com.calretor.plus.crm.yw.mode.ConfirmPingJiaBeanYW;
import com.calretor.plus.crm.yw.mode.PingJiaBeanYW;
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

public class DaiPingJiaYWFragment extends MyBaseFra {
    /**
     * Tab indexes in the host activity's ViewPager; YIPINGJIA (1) is the page selected after a
     * successful submit.
     */
    public static final int DAIPINGJIA = 0;
    public static final int YIPINGJIA = 1;

    @BindView(R.id.fl_fragment)
    LinearLayout fl_fragment;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.rl_confirm_ping_jia)
    TextView rlConfirmPingJia;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_announcement)
    AutoTextView tvAnnouncement;

    /**
     * Rows on screen; the radio listener writes each row's chosen level here, and
     * updateDatas2Server builds the request from these rows.
     */
    ArrayList<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> datas;

    private DaiPingJiaYWAdapter daiPingJiaAdapter;
    /**
     * 1-based page index: incremented before a load-more, reset to 1 on refresh, and stepped back
     * when a load-more fails.
     */
    private int pageNum = 1;

    private boolean isFromElect;//是否从选车跳转过来
    private String userId = "";//用户id
    /**
     * Its customer type "3" is what enables the bottom confirm bar.
     */
    private PrimaryKeyBean primaryKeyBean;
    /**
     * Latest list response; updateDatas2Server reads dealerCode from it.
     */
    private PingJiaBeanYW pingJiaBean;
    /**
     * Replaced by the "vins" intent extra in initView and sent with every list request.
     */
    private ArrayList<String> vins=new ArrayList<>();

    /**
     * Taken from each successful response; while true, rows returned by a later load-more are not
     * appended.
     */
    private boolean isLastpage=false;                 //是否最后一页
    /**
     * True only when the stored customer type is "3"; decides whether a non-empty refresh shows
     * the confirm bar.
     */
    private boolean canShowBottom=false;                 //是否显示底部控件

    @Override
    public int getContentView() {
        return R.layout.fragment_dai_ping_jia_yw;
    }

    /**
     * The bundle is empty because every input is read from the host activity's intent and from
     * shared preferences, not from fragment arguments.
     */
    public static DaiPingJiaYWFragment newInstance() {
        Bundle bundle = new Bundle();
        DaiPingJiaYWFragment fragment = new DaiPingJiaYWFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //获取评价字典项接口
    private void getPingjiaDictItems() {
        PostData data = new PostData();
        List codes = new ArrayList();
        codes.add("Praise");
        codes.add("NegativeComment");
        data.pushArray("codes", codes);
        data.post();
        MyHttpUtil.myHttpPost("common/crm/dict/listByCode", data, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String t, String message) {
                PingJiaBaseBean pingJiaBaseBean = new Gson().fromJson(t, PingJiaBaseBean.class);
                List<PingJiaDictItemsBean> pingJiaDictItemsBeans = pingJiaBaseBean.getRepData();
                // A missing repData leaves the adapter's items unchanged.
                if (pingJiaDictItemsBeans != null) {
                    daiPingJiaAdapter.setPingJiaItems(pingJiaDictItemsBeans);
                }
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tvAnnouncement.setText("系统提示：待评价订单超过7天未评价，系统将默认设为好评。");
        tvAnnouncement.setScrollMode(2);
        // The extras come from the host activity, so every fragment instance in that activity
        // shares the same isFromElect and vins.
        Intent intent = getActivity().getIntent();
        isFromElect = intent.getBooleanExtra("isFromElect", false);
        vins = intent.getStringArrayListExtra("vins");
        userId = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", "");
        primaryKeyBean= SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        // Calling equals on the literal keeps a null customer type from throwing; it simply leaves
        // the bar disabled.
        if(primaryKeyBean!=null && "3".equals(primaryKeyBean.getCustType())){
            canShowBottom=true;
        }else{
            canShowBottom=false;
        }
        // The bar stays hidden until a refresh returns at least one row.
        rl_bottom.setVisibility(View.GONE);

        datas = new ArrayList<>();
        daiPingJiaAdapter = new DaiPingJiaYWAdapter(getContext(), datas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(daiPingJiaAdapter);

        // Stores the tapped level on the row itself so that updateDatas2Server sees the latest
        // choice for each position.
        daiPingJiaAdapter.setOnRadioButtonClickListener(new DaiPingJiaYWAdapter.OnRadioButtonClickListener() {
            @Override
            public void onRadioButtonClick(int position, String level) {
                datas.get(position).setLevel(level);
            }
        });

        loading.setEmptyText("暂无数据,点击重新加载");
        loading.setEmptyImage(R.mipmap.nodata_yw);

        // A pull-down reloads page 1 and a pull-up requests the next page.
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

        setMyReloadClick(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadDatas(false);
            }
        });

        loadDatas(false);

    }

    /**
     * Both branches send the same vins; only the endpoint differs. Example: after two successful
     * load-mores pageNum is 3, and the next refresh sends pageNum 1 again. Pages hold 10 rows, and
     * comment is always sent as 0.
     */
    private void loadDatas(final boolean isLoadMore) {
        PostData data = new PostData();
        String url="";
        if(isFromElect){//选车界面点击待评价跳转过来的
            data.pushArray("vins", vins);
            url="crm/sign/getReceiveOrders";
        }else{
            data.pushArray("vins", vins);
            url="crm/sign/queryReceiveOrderRemark";
        }
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        data.push("pageNum", "" + pageNum);
        data.push("pageSize", "" + 10);
        data.push("comment", 0);
        data.post();
        MyHttpUtil.myHttpPost(url, data, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String t, String message) {
                pingJiaBean = new Gson().fromJson(t, PingJiaBeanYW.class);
                ArrayList<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean> list = (ArrayList<PingJiaBeanYW.SelectRemarkOrderPageInfoBean.ListBean>) pingJiaBean.getSelectRemarkOrderPageInfo().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // On a load-more, a page that arrives after the previous response was marked last
                // is dropped, but the footer spinner is still stopped.
                if (isLoadMore) {
                    if (!isLastpage) {
                        daiPingJiaAdapter.loadMoreDatas(list);
                    }
                    refreshLayout.finishLoadmore();
                } else {
                    // A refresh clears the last-page flag and the old rows, then fills the list
                    // with the new page through the same append call that load-more uses.
                    isLastpage=false;
                    datas.clear();
                    daiPingJiaAdapter.notifyDataSetChanged();
                    daiPingJiaAdapter.loadMoreDatas(list);
                    refreshLayout.finishRefresh();
                    // With no rows the empty view is shown and the bar is hidden; otherwise the
                    // bar is shown only when canShowBottom is true.
                    if (list == null || list.size() == 0) {
                        showNoData();
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        showContent();
                        if(canShowBottom){
                            rl_bottom.setVisibility(View.VISIBLE);
                        }
                    }
                    // The dictionary is loaded only when rows exist and the customer type is "3",
                    // which is the only case where the bar becomes visible.
                    if(rl_bottom.getVisibility() == View.VISIBLE){
                        getPingjiaDictItems();
                    }
                }
                // Updated after both branches so that the next load-more checks this response's
                // flag.
                isLastpage = pingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
                // A failed load-more stops the footer spinner and steps pageNum back so the same
                // page is requested again; a failed refresh also shows the empty state.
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

    @OnClick(R.id.rl_confirm_ping_jia)
    public void onViewClicked() {
        updateDatas2Server();
    }

    /**
     * Reloads page 1 on the main thread whenever a MyPingjiaEvent_YW is delivered, including the
     * sticky one posted after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyPingjiaEvent_YW myPingjiaEvent_yw) {
        loadDatas(false);
    }

    //确认评价
    private void updateDatas2Server() {
        boolean isConfirmPingJia=true;
        List<ConfirmPingJiaBeanYW> orderRemarks= new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String vin=datas.get(i).getVin();
            int orderId=datas.get(i).getOrderId();
            String level = datas.get(i).getLevel();
            List<PingjiaDictItem> pingjias=new ArrayList<>();
            List<PingjiaDictItem> pingjia_haopingItems = datas.get(i).getHaopingItems();
            List<PingjiaDictItem> pingjia_chapingItems = datas.get(i).getChapingItems();
            if(StringUtil.isEmpty(level)){
                level="1";
            }
            // A good rating always sends empty feedback, even if the user typed a description; any
            // other level sends the typed description.
            String pingjia_chapingstr=level.equals("1")?"":datas.get(i).getChaPingDescribe();
            // Stays true when no bad-review item is selected; it is used only by the level "0"
            // check below.
            boolean isEmpty = true;
            for (int j = 0; j < pingjia_chapingItems.size(); j++) {
                if(pingjia_chapingItems.get(j).isSelect()){
                    isEmpty = false;
                    break;
                }
            }
            if(level.equals("0")){//选中差评
                if(StringUtil.isEmpty(pingjia_chapingstr)&&isEmpty){
                    isConfirmPingJia=false;
                }
            }
            ConfirmPingJiaBeanYW confirmPingJiaBeanYW = new ConfirmPingJiaBeanYW();
            confirmPingJiaBeanYW.setLevel(level);
            confirmPingJiaBeanYW.setVin(vin);
            confirmPingJiaBeanYW.setOrderid(""+orderId);
            confirmPingJiaBeanYW.setFeedback(pingjia_chapingstr);
            // Only the selected items from the list that matches the level are sent: good-review
            // items for "1", bad-review items for any other level.
            if(level.equals("1")){//好评
                for (int j = 0; j < pingjia_haopingItems.size(); j++) {
                    if(pingjia_haopingItems.get(j).isSelect()){
                        pingjias.add(pingjia_haopingItems.get(j));
                    }
                }
            }else{//差评
                for (int j = 0; j < pingjia_chapingItems.size(); j++) {
                    if(pingjia_chapingItems.get(j).isSelect()){
                        pingjias.add(pingjia_chapingItems.get(j));
                    }
                }
            }
            confirmPingJiaBeanYW.setDictList(pingjias);
            orderRemarks.add(confirmPingJiaBeanYW);
        }

        // All rows go in a single request, so one invalid row blocks the whole submission.
        if(isConfirmPingJia){
            PostData data = new PostData();
            data.put("userId", userId);
            data.push("dealerCode", pingJiaBean.getDealerCode());
            // The type comes from the first row shown (the bar only shows while there are rows).
            data.push("type", datas.get(0).getType());
            data.pushArray("orderRemarks", orderRemarks);
            data.post();
            MyHttpUtil.myHttpPost("crm/orderRemark/remark", data, new MyNetCallBack(getContext()) {
                @Override
                public void MyOnSuccess(String t, String message) {
                    showToastMessage(message);
                    // After success it switches the host's pager (id vp) to the evaluated tab and
                    // posts a sticky event for subscribers to reload.
                    ViewPager vp=getActivity().findViewById(R.id.vp);
                    vp.setCurrentItem(DaiPingJiaYWFragment.YIPINGJIA);
                    EventBus.getDefault().postSticky(new MyPingjiaEvent_YW());
                }

                @Override
                public void MyOnFailure(String message) {
                    showToastMessage(message);
                }
            });
        }else{
            showToastMessage("差评评价不能为空");
        }
    }
}
