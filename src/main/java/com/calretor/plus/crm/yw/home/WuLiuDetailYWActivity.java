/*
 * Shows shipment tracking for one vehicle, identified by the vin and orderId extras, and lets a
 * user with signing rights start the sign-off flow. initView reads the stored PrimaryKeyBean to
 * set canSign, wires the adapter and EventBus, then calls loadData. loadData posts to
 * crm/crmOrder/getShipmentList and fills the header, the time line and the bottom bar from the
 * parsed WuLiuDetailBeanYW. That bean is shared state: the click handlers, checkXieYi,
 * goToZhiSunRegist and both event handlers read values set by the most recent load. EventBus
 * registration in initView is paired with unregistration in onDestroy.
 */
package com.calretor.plus.crm.yw.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.event.MyReflashEvent_YW;
import com.calretor.plus.crm.yw.event.MyReflashWuLiuEvent_YW;
import com.calretor.plus.crm.yw.event.MyWuLiuElectEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.crm.yw.mode.WuLiuDetailBeanYW;
import com.calretor.plus.crm.yw.utils.SignXieYiUtilsYW;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WuLiuDetailYWActivity extends MyBaseAct {

    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_empty2)
    LinearLayout ll_empty2;
    @BindView(R.id.tv_qianshou_ren)
    TextView tvQianshouRen;
    @BindView(R.id.ll_qianshou_ren)
    LinearLayout llQianshouRen;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.leastAddress)
    TextView leastAddress;
    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.tv_zhisun_detail)
    TextView tvZhisunDetail;
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;
    /**
     * Both start as empty strings and are replaced in initIntentParam; they are sent with every
     * loadData request and passed to the map screen.
     */
    private String vin = "";
    private String orderId = "";
    private WuLiuDetailYWAdapter wuLiuDetailAdapter;
    /**
     * Backing list handed to the adapter at construction; response rows reach the adapter through
     * its loadMore call, not by writing here.
     */
    private ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean> mDatas = new ArrayList<>();
    /**
     * Holds the last parsed response and is reassigned on every successful callback, even when
     * parsing yields null.
     */
    WuLiuDetailBeanYW wuLiuDetailBean;
    public static final String STATE_DAIQIANSHOU = "0";
    public static final String STATE_YIQIANSHOU = "1";
    /**
     * Gates the bottom action bar in the unsigned state; it is computed once in initView.
     */
    private boolean canSign = false;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    private LoadingDialog1 loadingDialog1;
    /**
     * Rebuilt with exactly one entry on each checkXieYi call.
     */
    private ArrayList<SignIdYW> signIds;
    /**
     * Rebuilt with exactly one pre-selected entry on each goToZhiSunRegist call.
     */
    private ArrayList<DaiQianShouBeanYW.ListBean> mqianshouDatas;

    @Override
    public int getContentView() {
        return R.layout.activity_wu_liu_detail_yw;
    }

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // default.
        vin = intent.getStringExtra("vin");
        orderId = intent.getStringExtra("orderId");
    }

    @Override
    public void initView() {
        super.initView();
        // Both strings must match exactly: custType "3" with canReceive "0" leaves canSign false.
        PrimaryKeyBean primaryKeyBean = SharedPreferencesUtil.getInstance(this).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        if ("3".equals(primaryKeyBean.getCustType()) && "1".equals(primaryKeyBean.getCanReceive()) ){
            canSign = true;
        }else {
            canSign = false;
        }
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        wuLiuDetailAdapter = new WuLiuDetailYWAdapter(mDatas, this);
        // Registration is balanced by unregister in onDestroy; the Subscribe methods below receive
        // events only while this screen is registered.
        EventBus.getDefault().register(this);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);
        myList.setAdapter(wuLiuDetailAdapter);
        // Called after the adapter exists, so the response callback can hand rows straight to it.
        loadData();
        myTitlebar.imgRight.setVisibility(View.INVISIBLE);//首先让右侧图标隐藏，根据数据再决定是否显示出来
        myTitlebar.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map with the same vin and orderId used for the shipment request.
                ActivityManage.goToLocationMapYWActivity(WuLiuDetailYWActivity.this, vin, orderId);
            }
        });
    }

    /**
     * Both empty views act as retry buttons by re-running loadData, and tv_sure starts the sign
     * check.
     */
    @OnClick({R.id.ll_empty1, R.id.ll_empty2,R.id.tv_sure,R.id.img_copy,R.id.tv_kefu_online})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_empty1:
                loadData();
                break;
            case R.id.ll_empty2:
                loadData();
                break;
            case R.id.tv_sure: {
                //签收或大预报
                checkXieYi();
            }
            break;
            case R.id.img_copy: {
                // Copies the VIN as currently displayed in tvVIN, not the bean field.
                clipData = ClipData.newPlainText("text", tvVIN.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                showToastMessage(R.string.VinHadCopy);
            }
            break;
            case R.id.tv_kefu_online: {
                // Before any successful load the service screen receives an empty VIN.
                KeFuOnlineUtils.initKeFuOnline(this, wuLiuDetailBean != null ? wuLiuDetailBean.getVin() : "");
            }
            break;
            default: {
            }
            break;
        }
    }

    public void loadData() {
        PostData data = new PostData();
        data.push("vin", vin);
        data.push("orderId", orderId);
        data.pushArray("operateFrom",2);
        data.post();
        // MyOnSuccess receives the raw JSON payload and server message; MyOnFailure receives only
        // the message.
        MyHttpUtil.myHttpPost("crm/crmOrder/getShipmentList", data, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                //可以获取物流信息
                wuLiuDetailBean = new Gson().fromJson(data, WuLiuDetailBeanYW.class);
                // Gson returns null for a null or empty payload, so that case shows the retry view
                // with the server message and hides the bottom bar.
                if (wuLiuDetailBean == null) {
                    showToastMessage(msg);
                    ll_empty1.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    rlBottom.setVisibility(View.GONE);//底部操作栏隐藏
                    return;
                }
                ll_empty1.setVisibility(View.GONE);
                llData.setVisibility(View.VISIBLE);
                //车辆实时地图入口
                if (wuLiuDetailBean.getMapShow() == 0) {
                    myTitlebar.imgRight.setVisibility(View.VISIBLE);
                } else {
                    myTitlebar.imgRight.setVisibility(View.INVISIBLE);
                }
                //显示知损详情入口
                if(wuLiuDetailBean.getIsLose()!=null&&wuLiuDetailBean.getIsLose().equals("1")){
                    tvZhisunDetail.setVisibility(View.VISIBLE);
                }else{
                    tvZhisunDetail.setVisibility(View.GONE);
                }
                //查看知损
                tvZhisunDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityManage.goToZhiXunDetailYWActivity(WuLiuDetailYWActivity.this,
                                wuLiuDetailBean.getReceiveId() + "",wuLiuDetailBean.getOrderId() + "",wuLiuDetailBean.getVin(),wuLiuDetailBean.getSimplifyId()+"");
                    }
                });
                //获取是否签收，0为未签收，1为已签收
                if ("1".equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
                    rlBottom.setVisibility(View.GONE);
                    // With an empty update time only the label is shown, with no value appended.
                    if(StringUtil.isEmpty(wuLiuDetailBean.getUpdateTime())){
                        tvTime.setText(getString(R.string.signTime));
                    }else{
                        tvTime.setText(getString(R.string.signTime) + wuLiuDetailBean.getUpdateTime());
                    }
                    llQianshouRen.setVisibility(View.VISIBLE);
                    tvQianshouRen.setText(getString(R.string.signPerson) + wuLiuDetailBean.getReceiver());
                } else if ("0".equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
                    if(StringUtil.isEmpty(wuLiuDetailBean.getOtd())){
                        tvTime.setText(getString(R.string.arrivalTime));
                    }else{
                        tvTime.setText(getString(R.string.arrivalTime) + wuLiuDetailBean.getOtd());
                    }
                    //有签收权限时才显示底部操作栏
                    if(canSign){
                        rlBottom.setVisibility(View.VISIBLE);
                    }else{
                        rlBottom.setVisibility(View.GONE);
                    }
                    llQianshouRen.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.GONE);
                    if(StringUtil.isEmpty(wuLiuDetailBean.getOtd())){
                        tvTime.setText(getString(R.string.arrivalTime));
                    }else{
                        tvTime.setText(getString(R.string.arrivalTime) + wuLiuDetailBean.getOtd());
                    }
                    llQianshouRen.setVisibility(View.GONE);
                }
                //VIN码没有的时候，就不显示复制按钮
                tvVIN.setText(wuLiuDetailBean.getVin());
                // The copy icon is hidden when there is no VIN to copy.
                if (StringUtil.isEmpty(wuLiuDetailBean.getVin())) {
                    imgCopy.setVisibility(View.GONE);
                }
                // The same default drawable is given for both image slots of the loader.
                ImageLoadUtils.loadImageViewLoding(WuLiuDetailYWActivity.this, wuLiuDetailBean.getCateUrl(), imgCar, R.mipmap.icon_default_yw,  R.mipmap.icon_default_yw);
                tvTitle.setText(wuLiuDetailBean.getCateName() + " " + wuLiuDetailBean.getModelName());
                leastAddress.setText(wuLiuDetailBean.getOrderDestAddress());
                ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean> shipmentInfoList = (ArrayList<WuLiuDetailBeanYW.ShipmentInfoListBean>) wuLiuDetailBean.getShipmentInfoList();
                // A null or empty list shows the second empty view, which also retries through
                // loadData.
                if (shipmentInfoList == null || shipmentInfoList.size() == 0) {
                    ll_empty2.setVisibility(View.VISIBLE);
                    myList.setVisibility(View.GONE);
                } else {
                    ll_empty2.setVisibility(View.GONE);
                    myList.setVisibility(View.VISIBLE);
                    //receiveId为1时，第一条物流信息显示目的仓库名称
                    if (wuLiuDetailBean.getReceiveId() == 1){
                        // Overwrites the address of the first shipment entry with the destination
                        // warehouse name before the rows reach the adapter.
                        shipmentInfoList.get(0).setAddress(wuLiuDetailBean.getOrderDestWhName());
                      }
                    wuLiuDetailAdapter.loadMore(shipmentInfoList);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                // Only the retry view and data area change here; the bottom bar keeps its previous
                // visibility.
                ll_empty1.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
                showToastMessage(msg);
            }

        });
    }

    /**
     * 检查签收协议
     */
    public void checkXieYi() {
        // The single SignIdYW mirrors the loaded bean; a null isLose counts as 0, otherwise the
        // string is parsed as an int, e.g. "1" gives 1.
        SignXieYiUtilsYW instance = SignXieYiUtilsYW.getInstance();
        signIds = new ArrayList<>();
        SignIdYW signIdYW = new SignIdYW();
        signIdYW.setIsLose(wuLiuDetailBean.getIsLose()==null?0:Integer.parseInt(wuLiuDetailBean.getIsLose()));
        signIdYW.setOrderId(wuLiuDetailBean.getOrderId());
        signIdYW.setReceiveId(wuLiuDetailBean.getReceiveId());
        signIdYW.setVin(wuLiuDetailBean.getVin());
        signIdYW.setSimplifyId(wuLiuDetailBean.getSimplifyId());
        signIds.add(signIdYW);
        instance.checkSign(this, signIds);
        // The sign helper reports back through this listener: signSuccess posts both refresh
        // events and then closes the screen, and goZhiSunRegist routes to goToZhiSunRegist.
        instance.setSignXieYiListener(new SignXieYiUtilsYW.SignXieYiListener() {
            @Override
            public void signSuccess() {
                // After a successful sign, the home and order lists are refreshed before this
                // screen closes.
                EventBus.getDefault().post(new MyReflashEvent_YW());
                EventBus.getDefault().post(new MyOrderReflashEvent_YW());
                finish();
            }

            @Override
            public void goZhiSunRegist() {
                goToZhiSunRegist();
            }
        });
    }

    /**
     * 跳转知损登记
     */
    public void goToZhiSunRegist() {
        // Builds one ListBean from the loaded bean with the same isLose conversion as checkXieYi,
        // marks it selected, and passes it with the flag true to the registration screen.
        mqianshouDatas = new ArrayList<>();
        DaiQianShouBeanYW.ListBean listBean = new DaiQianShouBeanYW.ListBean();
        listBean.setIsLose(wuLiuDetailBean.getIsLose()==null?0:Integer.parseInt(wuLiuDetailBean.getIsLose()));
        listBean.setIsReceive(wuLiuDetailBean.getIsReceive());
        listBean.setCarName(wuLiuDetailBean.getCarName());
        listBean.setOrderId(wuLiuDetailBean.getOrderId());
        listBean.setVin(wuLiuDetailBean.getVin());
        listBean.setReceiveId(wuLiuDetailBean.getReceiveId());
        listBean.setSimplifyId(wuLiuDetailBean.getSimplifyId());
        listBean.setSelect(true);
        mqianshouDatas.add(listBean);
        ActivityManage.goToZhiSunRegistYWActivity(this, mqianshouDatas, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery so no handler runs against this finished screen's views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideButton(MyWuLiuElectEvent_YW myEvent) {
        rlBottom.setVisibility(View.GONE);
        finish();
    }

    /**
     * 刷新物流
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflashWuLiu(MyReflashWuLiuEvent_YW event) {
        //显示知损详情入口
        wuLiuDetailBean.setIsLose("1");
        // Together with setting isLose to "1" just above, this keeps the bean in step with the
        // visible entry, so a later checkXieYi sends isLose 1.
        tvZhisunDetail.setVisibility(View.VISIBLE);
    }
}
