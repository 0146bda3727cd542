/*
 * Shows the quality-damage records of one vehicle. initView reads four identifiers from the
 * launching Intent, attaches a vertical RecyclerView to ZhiXunDetilYWAdapter, and requests the
 * records from crm/signOrder/queryVehicleLose. The activity and the adapter share one ArrayList,
 * mDatas, so records appended through the adapter also fill the list the activity reads. The
 * header (VIN, settlement company, collection time) and the online-service button both take their
 * values from the first record in mDatas.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.mode.ZhiSunRegistDetailBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ZhiXunDetailYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_VIN)
    TextView tv_VIN;
    @BindView(R.id.tv_clearing_corporation)
    TextView tv_clearing_corporation;
    @BindView(R.id.tv_shouche_time)
    TextView tv_shouche_time;
    @BindView(R.id.ll_dealerInfo)
    LinearLayout llDealerInfo;
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    private ZhiXunDetilYWAdapter zhiXunDetilAdapter;
    /**
     * This is the same instance handed to the adapter in initView; the activity only reads it, and
     * the adapter's loadMoreDatas is what adds to it.
     */
    private ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas;

    private String receiveid, orderId, vin, simplifyId;

    @Override
    public int getContentView() {
        return R.layout.activity_zhixundetail_yw;
    }

    /**
     * 逻辑在这里实现
     */
    @Override
    public void initView() {
        super.initView();

        // getStringExtra returns null for a missing key, so any of these four fields can be null
        // when loadDatas builds the request.
        receiveid = getIntent().getStringExtra("receiveId");
        orderId = getIntent().getStringExtra("orderId");
        vin = getIntent().getStringExtra("vin");
        simplifyId = getIntent().getStringExtra("simplifyId");

        mDatas = new ArrayList<>();
        zhiXunDetilAdapter = new ZhiXunDetilYWAdapter(mDatas, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(zhiXunDetilAdapter);
        // The request starts after the adapter is attached, so records appended in the callback
        // reach the screen through the adapter's notifyDataSetChanged.
        loadDatas();

        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local vin shadows the field. The button sends the VIN of the first loaded
                // record rather than the Intent extra, and falls back to "" before anything has
                // loaded or when no records came back.
                String vin = (mDatas == null || mDatas.isEmpty() || mDatas.get(0) == null) ? "" : mDatas.get(0).getVin(); //车架号
                KeFuOnlineUtils.initKeFuOnline(ZhiXunDetailYWActivity.this, vin);
            }
        });
    }

    /**
     * 请求接口
     */
    private void loadDatas() {
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.push("orderId", orderId);
        postData.push("vin", vin);
        postData.push("simplifyId", simplifyId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/signOrder/queryVehicleLose", postData, new MyArrayNetCallBack(this) {

            @Override
            public void MyOnSuccess(String rep, String extra) {
                // The response arrives as a JSON string and is mapped by Gson onto
                // ZhiSunRegistDetailBeanYW; getRepData is then cast to ArrayList so it can be
                // passed to the adapter.
                ZhiSunRegistDetailBeanYW zhiSunRegistDetailBeanYW = new Gson().fromJson(rep, ZhiSunRegistDetailBeanYW.class);
                ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> repData = (ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean>) zhiSunRegistDetailBeanYW.getRepData();
                // The no-data state is used only when this response is empty and nothing was
                // loaded before. An empty response after earlier data goes to the else branch and
                // redraws the header from the existing first record.
                if (repData.size() == 0 && mDatas.size() == 0) {
                    showNoData();
                    llDealerInfo.setVisibility(View.GONE);
                } else {
                    // Appending through the adapter also fills mDatas, which guarantees
                    // mDatas.get(0) below exists, since either repData or mDatas was non-empty.
                    zhiXunDetilAdapter.loadMoreDatas(repData);
                    //结算公司信息处理
                    //处理VIN车架号

                    llDealerInfo.setVisibility(View.VISIBLE);
                    // Every header field comes from record 0; an empty settlement company or
                    // collection time still shows its label with nothing after it.
                    tv_VIN.setText(mDatas.get(0).getVin());

                    //结算公司
                    if (StringUtil.isEmpty(mDatas.get(0).getLoadBalanceCorpName()))
                        tv_clearing_corporation.setText("结算公司：");
                    else
                        tv_clearing_corporation.setText("结算公司：" + mDatas.get(0).getLoadBalanceCorpName());

                    //收车时间处理
                    if (StringUtil.isEmpty(mDatas.get(0).getCollectTime()))
                        tv_shouche_time.setText("收车时间：");
                    else
                        tv_shouche_time.setText("收车时间：" + mDatas.get(0).getCollectTime());
                }
            }

            @Override
            public void MyOnFailure(String desc) {

                // showNoData is called here even when mDatas already holds records, and
                // llDealerInfo keeps whatever visibility it had.
                showToastMessage(desc);
                showNoData();
            }
        });
    }
}
