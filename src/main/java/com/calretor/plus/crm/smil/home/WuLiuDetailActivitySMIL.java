/*
 * Shows shipment logistics for one vehicle. It takes vin, vessel and voyage from the launching
 * intent, then posts them to crm/crmOrder/getShipmentList. The response is parsed with Gson. A
 * null result, or a failed request, shows ll_empty1 and hides ll_data. Otherwise the header is
 * filled and the shipment entries are handed to the adapter, or ll_empty2 is shown when there are
 * none. Tapping either empty view retries loadData. The title bar's right icon opens the location
 * map with the same three values, and the copy button puts the displayed VIN on the clipboard.
 */
package com.calretor.plus.crm.smil.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.WuLiuDetailBeanSMIL;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 *
 * 功能：物流信息
 */

public class WuLiuDetailActivitySMIL extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.leastAddress)
    TextView leastAddress;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;
    @BindView(R.id.ll_empty2)
    LinearLayout ll_empty2;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    WuLiuDetailBeanSMIL wuLiuDetailBean;
    /**
     * The adapter receives this list at construction.
     */
    private ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean> mDatas = new ArrayList<>();
    private WuLiuDetailAdapterSMIL wuLiuDetailAdapter;
    private ClipboardManager clipboardManager;//复制管理器
    private ClipData clipData;//复制粘贴数据
    private LoadingDialog1 loadingDialog1;

    /**
     * The empty defaults only last until initIntentParam runs, because getStringExtra returns null
     * for a missing extra and replaces them.
     */
    private String voyage = "";
    private String vessel = "";
    private String vin = "";


    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // loadData and the map click read these fields, so they must be set before initView
        // triggers the first load.
        vessel = intent.getStringExtra("vessel");
        vin = intent.getStringExtra("vin");
        voyage = intent.getStringExtra("voyage");

    }

    @Override
    public void initView() {
        super.initView();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // The adapter is built over mDatas and set on the list before any data arrives.
        wuLiuDetailAdapter = new WuLiuDetailAdapterSMIL(mDatas, this);
        loadingDialog1 = new LoadingDialog1();

        loadingDialog1.initDialog(this);

        myList.setAdapter(wuLiuDetailAdapter);

        myTitlebar.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityManage.goToLocationMapSMILActivity(WuLiuDetailActivitySMIL.this,vin, vessel, voyage);
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever tvVIN shows at the moment of the tap, not a stored value. Before
                // a load succeeds, that is the layout's own text.
                clipData = ClipData.newPlainText("text", tvVIN.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                showToastMessage(R.string.VinHadCopy);
            }
        });
        // Both empty views rerun the same full request, so a retry reposts the same vin, vessel
        // and voyage.
        ll_empty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        ll_empty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // The first load is started last, after the adapter, dialog and listeners exist, because
        // the callback relies on them.
        loadData();

    }


    public  void loadData() {
        PostData postData = new PostData();

        postData.push("vin", vin);
        postData.push("vessel", vessel);
        // voyage goes through pushArray while vin and vessel use push.
        postData.pushArray("voyage", voyage);
        postData.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/getShipmentList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String s, String msg) {
                wuLiuDetailBean = new Gson().fromJson(s, WuLiuDetailBeanSMIL.class);
                // Gson returns null for a null or empty response string. That case is treated like
                // a failure, with the retry view shown.
                if (wuLiuDetailBean==null){
                    showToastMessage(msg);
                    ll_empty1.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                }else {
                    ll_empty1.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    tvVIN.setText(wuLiuDetailBean.getVin());
                    // Without a VIN there is nothing to copy, so the copy button is hidden.
                    if (StringUtil.isEmpty(wuLiuDetailBean.getVin())){
                        tv_copy.setVisibility(View.GONE);
                    }
                    tvTitle.setText(wuLiuDetailBean.getCateName() + " " + wuLiuDetailBean.getModelName());
                    leastAddress.setText(wuLiuDetailBean.getCurrentLocation());
                    // The cast holds because Gson fills a List field with an ArrayList by default.
                    ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean> shipmentInfoList = (ArrayList<WuLiuDetailBeanSMIL.ShipmentInfoListBean>) wuLiuDetailBean.getShipmentInfoList();
                    // A null list and an empty list both count as "no shipments" and show the
                    // second empty view instead of the list.
                    if (shipmentInfoList != null && shipmentInfoList.size() != 0) {
                        ll_empty2.setVisibility(View.GONE);
                        myList.setVisibility(View.VISIBLE);
                        wuLiuDetailAdapter.loadMore(shipmentInfoList);
                    } else {
                        ll_empty2.setVisibility(View.VISIBLE);
                        myList.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void MyOnFailure(String msg) {
                // A failed request ends in the same state as an unparseable body: retry view
                // visible, data hidden, message toasted.
                ll_empty1.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                showToastMessage(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        // Supplies the layout that the base activity inflates. The bound ids must all exist in it.
        return R.layout.activity_wuliudetail_smil;
    }
}
