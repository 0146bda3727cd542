/*
 * Lists the orders waiting for an evaluation in a paged, pull-to-refresh list and sends the user's
 * ratings for all of them in one batch. initView reads the host activity's intent and stored user
 * data, sets up the adapter and refresh listener, and then calls loadDatas(false). loadDatas picks
 * one of two endpoints by isFromElect, tracks pageNum and isLastpage, and fills the shared datas
 * list through the adapter. When the bottom submit bar is shown, getPingjiaDictItems gives the
 * adapter its praise and negative-comment options. updateDatas2Server builds the batch from datas
 * and posts it, then moves the host ViewPager to page 1 and broadcasts PINGJIAREFLASH, which
 * reflash answers by reloading.
 */
package com.calretor.plus.crm.lsv.mine;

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
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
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

public class DaiPingJiaFragmentLSV extends MyBaseFra {

    public static final int DAIPINGJIA = 0;
    public static final int YIPINGJIA = 1;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Rows currently shown. The list is handed to the adapter when it is built, and the radio
     * listener writes each row's level into it. loadDatas clears it on refresh, and
     * updateDatas2Server reads every row from it.
     */
    ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> datas;
    @BindView(R.id.rl_confirm_ping_jia)
    TextView rlConfirmPingJia;
    @BindView(R.id.fl_fragment)
    LinearLayout fl_fragment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_announcement)
    AutoTextView tvAnnouncement;
    private DaiPingJiaAdapterLSV daiPingJiaAdapter;
    private PingJiaBean pingJiaBean;
    /**
     * Page number sent to the server, starting at 1. Load-more adds one, refresh resets it to 1,
     * and a failed load-more takes one off again so the same page is asked for next time.
     */
    private int pageNum = 1;
    private String userId = "";

    //从电子工单页面跳转过来 选择车辆后的数据
    private boolean isFromElect;
    /**
     * initView replaces this with the intent's "vins" extra. Both branches of loadDatas send it.
     */
    private ArrayList<String> vins = new ArrayList<>();


    /**
     * Last-page flag from the most recent response. Load-more checks it before appending rows.
     */
    private boolean isLastpage = false;

    /**
     * Stored object whose customer type "3" decides, after a non-empty refresh, whether the submit
     * bar is shown.
     */
    private PrimaryKeyBean primaryKeyBean;

    /**
     * The arguments bundle stays empty; the fragment takes its inputs from the host activity's
     * intent and from shared preferences instead.
     */
    public static DaiPingJiaFragmentLSV newInstance() {

        Bundle args = new Bundle();

        DaiPingJiaFragmentLSV fragment = new DaiPingJiaFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_dai_ping_jia;
    }


    /**
     * Asks for the dictionary entries of the "Praise" and "NegativeComment" codes and passes the
     * returned list to the adapter. A null repData leaves the adapter's items unchanged, and a
     * failure only shows a toast.
     */
    private void getPingjiaDictItems() {
        PostData postData = new PostData();
        List<String> codesList = new ArrayList<>();
        codesList.add("Praise");
        codesList.add("NegativeComment");
        postData.pushArray("codes", codesList);
        postData.post();

        MyHttpUtil.myHttpPost("common/crm/dict/listByCode", postData, new MyArrayNetCallBack(getContext(), false) {
            @Override
            public void MyOnSuccess(String strData, String msg) {
                PingJiaBaseBean bean = new Gson().fromJson(strData, PingJiaBaseBean.class);
                List<PingJiaDictItemsBean> repData = bean.getRepData();
                if (repData != null) {
                    daiPingJiaAdapter.setPingJiaItems(repData);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }


    @Override
    public void initView(View view) {
        super.initView(view);

        tvAnnouncement.setText("系统提示：待评价订单超过7天未评价，系统将默认设为好评。");
        tvAnnouncement.setScrollMode(2);

        //从电子工单页面跳转过来 选择车辆后的数据
        Intent intent = getActivity().getIntent();
        // The flag selects the endpoint in loadDatas.
        isFromElect = intent.getBooleanExtra("isFromElect", false);
        vins = intent.getStringArrayListExtra("vins");


        userId = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", "");
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);

        // The bar stays hidden until a successful refresh decides whether it is needed.
        rl_bottom.setVisibility(View.GONE);

        datas = new ArrayList<>();
        daiPingJiaAdapter = new DaiPingJiaAdapterLSV(getContext(), datas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(daiPingJiaAdapter);
        // Stores the chosen level string on the row at that position, so updateDatas2Server can
        // read it later without asking the adapter.
        daiPingJiaAdapter.setOnRadioButtonClickListener(new DaiPingJiaAdapterLSV.OnRadioButtonClickListener() {
            @Override
            public void onRadioButtonClick(int position, String content) {
                datas.get(position).setLevel(content);
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadDatas(false);
            }
        });

        loadDatas(false);

        //配置空数据页面，点击图片重新加载
        loading.setEmptyText("暂无数据,点击重新加载");
        // The empty-state image may be absent, so the reload click is attached only when it
        // exists.
        ImageView emptyImg = loading.getEmptyImg();
        if (emptyImg != null) {
            emptyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDatas(false);
                }
            });
        }
    }

    /**
     * Loads one page of 10 rows. For example, with page 1 shown, load-more asks for page 2; if
     * that fails, pageNum goes back to 1. A refresh always asks for page 1 and replaces the whole
     * list.
     */
    private void loadDatas(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        String url = "";
        // Both branches send the same vins and paging fields; only the URL differs.
        PostData postData = new PostData();
        //从电子工单页面跳转过来 选择车辆后的数据
        if (isFromElect) {
            postData.pushArray("vins", vins);
            url = "crm/sign/getReceiveOrders";
        } else {
            postData.pushArray("vins", vins);
            url = "crm/sign/queryReceiveOrderRemark";
        }
        postData.push("pageNum", pageNum + "");
        postData.push("pageSize", "10");
        postData.push("comment", 0);
        postData.post();

        MyHttpUtil.myHttpPost(url, postData,
                new MyNetCallBack(getContext()) {
                    @Override
                    public void MyOnSuccess(String strData, String msg) {
                        pingJiaBean = new Gson().fromJson(strData, PingJiaBean.class);
                        ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean> list = (ArrayList<PingJiaBean.SelectRemarkOrderPageInfoBean.ListBean>) pingJiaBean.getSelectRemarkOrderPageInfo().getList();
                        // isLastpage is still the value from the previous response here, because
                        // it is updated at the end of this callback. If page 2 arrived marked as
                        // last, a later page-3 response is not appended, but the load-more spinner
                        // is still stopped.
                        if (isLoadMore) {
                            if (!isLastpage) {//如果不是最后一页 才再往list里面加数据
                                daiPingJiaAdapter.loadMoreDatas(list);
                            }
                            refreshLayout.finishLoadmore();
                        } else {
                            // A refresh starts a new paging run, so the old last-page flag is
                            // dropped before the fresh rows are added.
                            isLastpage = false;
                            // The list is cleared before the rows are passed to the adapter, so a
                            // refresh shows only page 1.
                            datas.clear();
                            daiPingJiaAdapter.loadMoreDatas(list);
                            refreshLayout.finishRefresh();
                            // An empty first page shows the no-data view and hides the submit bar
                            // whatever the customer type.
                            if (list.size() == 0) {
                                showNoData();
                                rl_bottom.setVisibility(View.GONE);
                            } else {
                                showContent();
                                if ("3".equals(primaryKeyBean.getCustType())) {
                                    rl_bottom.setVisibility(View.VISIBLE);
                                } else {
                                    rl_bottom.setVisibility(View.GONE);
                                }
                            }
                            // Dictionary options are fetched only when the bar is visible, which
                            // means after each non-empty refresh for customer type "3".
                            if (rl_bottom.getVisibility() == View.VISIBLE) {
                                getPingjiaDictItems();
                            }
                        }

                        // The flag is taken from every successful response, on both refresh and
                        // load-more.
                        isLastpage = pingJiaBean.getSelectRemarkOrderPageInfo().isIsLastPage();
                    }

                    @Override
                    public void MyOnFailure(String msg) {
                        showToastMessage(msg);
                        // On load-more the page counter is rolled back and the spinner ends as
                        // failed. On refresh the list contents are left in place but the no-data
                        // view is shown.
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
     * Reloads from page 1 when a PINGJIAREFLASH event arrives. This fragment posts that event
     * itself after a successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   //订阅方法，在主线程执行
    public void reflash(MySignEventLSV event) {
        if ("PINGJIAREFLASH".equals(event.getEventType())) {
            loadDatas(false);
        }
    }


    /**
     * Builds one ConfirmPingJiaBean for each row in datas, including rows the user never touched,
     * and sends them together. If any row fails the negative-rating check, nothing at all is sent.
     */
    private void updateDatas2Server() {
        List<ConfirmPingJiaBean> listGood = new ArrayList<>();

        //判断 差评可否提交
        boolean canPost = true;
        for (int i = 0; i < datas.size(); i++) {
            String vin = datas.get(i).getVin();
            int orderId = datas.get(i).getOrderId();
            String level = datas.get(i).getLevel();
            List<PingjiaDictItem> dictList = new ArrayList<>();
            List<PingjiaDictItem> haopingItems = datas.get(i).getHaopingItems();
            List<PingjiaDictItem> chapingItems = datas.get(i).getChapingItems();

            // A row with no chosen level is sent as "1", the default praise level.
            if (StringUtil.isEmpty(level)) {
                level = "1";//默认好评
            }
            String feedback = "";//差评意见
            // Feedback text is taken only for levels other than "1"; praise rows send an empty
            // string.
            if (!level.equals("1")) {
                feedback = datas.get(i).getChaPingDescribe();
            }


            //判断差评选项是否全部未选
            boolean allNone = true;
            for (PingjiaDictItem item : chapingItems) {
                if (item.isSelect()) {
                    allNone = false;
                    break;
                }
            }


            // A level "0" row needs either feedback text or at least one selected negative item.
            // For example, if the second of two rows is "0" with empty text and no items ticked,
            // canPost becomes false and only the toast is shown.
            if (level.equals("0")) {
                if (StringUtil.isEmpty(feedback) && allNone) {
                    canPost = false;
                }
            }

            ConfirmPingJiaBean postData02 = new ConfirmPingJiaBean();
            postData02.setLevel(level);
            postData02.setVin(vin);
            postData02.setOrderid(orderId + "");
            postData02.setFeedback(feedback);

            //收集被选中的checkbox
            if (level.equals("1")) {
                for (PingjiaDictItem item : haopingItems) {
                    if (item.isSelect()) {
                        dictList.add(item);
                    }
                }
            } else {
                for (PingjiaDictItem item : chapingItems) {
                    if (item.isSelect()) {
                        dictList.add(item);
                    }
                }
            }
            postData02.setDictList(dictList);


            listGood.add(postData02);
        }
        if (canPost) {
            PostData postData = new PostData();
            postData.put("userId", userId);
            // dealerCode comes from the last loaded response, or is empty if nothing has loaded
            // yet.
            postData.push("dealerCode",  pingJiaBean != null ? pingJiaBean.getDealerCode() : "");
            // type is copied from the first row of the last response's list, or is empty when
            // there is no such row.
            if (pingJiaBean != null && pingJiaBean.getSelectRemarkOrderPageInfo() != null && pingJiaBean.getSelectRemarkOrderPageInfo().getList() != null && pingJiaBean.getSelectRemarkOrderPageInfo().getList().size() > 0) {
                postData.push("type", pingJiaBean.getSelectRemarkOrderPageInfo().getList().get(0).getType());
            } else {
                postData.push("type", "");

            }
            postData.pushArray("orderRemarks", listGood);
            postData.post();
            Log.d("PingJiaLog", "LSV updateDatas2Server postData is "+ postData);
            MyHttpUtil.myHttpPost("crm/orderRemark/remark", postData,
                    new MyNetCallBack(getContext()) {
                        @Override
                        public void MyOnSuccess(String strData, String msg) {
                            showToastMessage(msg);
                            // On success the host activity's ViewPager with id vp is moved to
                            // index 1, and the refresh event makes this list reload.
                            ViewPager vp = getActivity().findViewById(R.id.vp);
                            vp.setCurrentItem(1);
                            EventBus.getDefault().post(new MySignEventLSV("PINGJIAREFLASH"));
                        }

                        @Override
                        public void MyOnFailure(String msg) {
                            showToastMessage(msg);
                        }
                    });

        } else {
            showToastMessage("差评评价不能为空");
        }
    }

}
