/*
 * Shows one vehicle's shipment record and lets the user run the signing check, start the ZhiSun
 * registration, open the AddTouSu screen, open the map or copy the VIN. The record either arrives
 * in the launching Intent, which makes the screen view-only, or is fetched from
 * crm/crmOrder/getShipmentList by vin, orderId and dealerCode. In both cases showData renders the
 * record and gives its shipment rows to the adapter. Tapping a row toggles its child rows, which
 * are fetched from crm/crmOrder/getInStoreList and cached in inStoreMap so that a collapse removes
 * exactly those rows. The EventBus registration made in initView is released in onDestroy, and a
 * successful signing posts refresh events and closes the screen.
 */
package com.calretor.plus.crm.ui.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MyWuLiuElectEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.InStoreBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtils;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流详情
 */

public class WuLiuDetailActivity extends MyBaseAct {

    /**
     * Values of getIsReceive are compared as strings in showData. "1" and "0" each have their own
     * branch, and every other value, "-1" included, takes the last branch.
     */
    public static final String STATE_YIQIANSHOU = "1";
    public static final String STATE_YIFAYUN = "-1";
    public static final String STATE_YIDAODA = "0";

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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.myList)
    ListView myList;
    @BindView(R.id.tv_zhisun_detail)
    TextView tvZhiSunDetail;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_leave_word)
    TextView tv_leave_word;
    @BindView(R.id.ll_bottom)
    View ll_bottom;

    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;
    @BindView(R.id.ll_empty2)
    LinearLayout ll_empty2;


    @BindView(R.id.ll_qianshou_ren)
    LinearLayout ll_qianshou_ren;

    @BindView(R.id.tv_qianshou_ren)
    TextView tv_qianshou_ren;
    @BindView(R.id.img_copy)
    ImageView img_copy;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    /**
     * The clipboard service is fetched once in initView, and clipData is rebuilt on every copy tap
     * from the VIN text currently shown.
     */
    private ClipboardManager clipboardManager;
    private ClipData clipData;

    private WuLiuDetailAdapter wuLiuDetailAdapter;
    /**
     * Backing list given to the adapter; showData hands it the shipment rows, and expanding a row
     * inserts child rows into the same adapter.
     */
    private ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mDatas = new ArrayList<>();

    private LoadingDialog1 loadingDialog1;
    /**
     * Holds the child rows of each expanded parent, keyed by inStoreKey, so a collapse can remove
     * the same row objects that were inserted.
     */
    private Map<String, ArrayList<WuLiuDetailBean.ShipmentInfoListBean>> inStoreMap;
    WuLiuDetailBean wuLiuDetailBean;
    private String vin = "";
    private String orderId = "";
    /**
     * True only for a fetched record when the stored customer type is "3" and canReceive is "1".
     * It decides whether the sign bar appears for a record in state "0".
     */
    private boolean canSign = false;
    /**
     * Set to the warehouse flag for a fetched record and to false for a record passed in the
     * Intent.
     */
    private boolean isShowLeaveWordBtn;
    private String DEALERCODE = "";

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // DEALERCODE goes unchanged into the shipment request and the map screen.
        vin = intent.getStringExtra("vin");
        DEALERCODE = intent.getStringExtra("dealerCode");
        wuLiuDetailBean = (WuLiuDetailBean) intent.getSerializableExtra("wuLiuDetailBean");
        // A record passed in takes priority: orderId then comes from its numeric id, and only
        // otherwise from the "orderId" extra.
        orderId = wuLiuDetailBean == null ? intent.getStringExtra("orderId") : String.valueOf(wuLiuDetailBean.getOrderId());
    }

    @Override
    public int getContentView() {
        return R.layout.activity_wuliudetail;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // The stored key bean supplies the customer type and the canReceive flag used below.
        PrimaryKeyBean primaryKeyBean = SharedPreferencesUtil.getInstance(this).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        boolean isWarehouse = "3".equals(primaryKeyBean.getCustType());
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        wuLiuDetailAdapter = new WuLiuDetailAdapter(mDatas, this, 0);
        EventBus.getDefault().register(this);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);
        myList.setAdapter(wuLiuDetailAdapter);
        inStoreMap = new HashMap<>();
        wuLiuDetailAdapter.setOnItemViewClickListener(new WuLiuDetailAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The flag is read before it is flipped. A row that was unfolded collapses, and a
                // row that was folded starts a fetch whose callbacks reset it to folded when no
                // children come back.
                WuLiuDetailBean.ShipmentInfoListBean item = wuLiuDetailAdapter.getItem(position);
                boolean unfold = item.isUnfold();
                item.setUnfold(!unfold);
                if (unfold) {
                    // Children are cached per parent node, so each node removes only the rows it
                    // added, and its latest fetch replaces its earlier one.
                    ArrayList<WuLiuDetailBean.ShipmentInfoListBean> removeData = inStoreMap.get(inStoreKey(item));
                    wuLiuDetailAdapter.remove(removeData);
                } else {
                    getInStoreList(position);
                }
            }
        });
        // The sign button builds its request from wuLiuDetailBean, so it relies on a record
        // already being shown.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkXieYi();
            }
        });

        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the AddTouSu screen with type "3" and this record's vin and orderId.
                ActivityManage.goToAddTouSuActivity(WuLiuDetailActivity.this, "3",
                        vin, orderId, false);
            }
        });

        // Stays hidden until showData reads mapShow and decides whether the map button applies.
        myTitlebar.imgRight.setVisibility(View.INVISIBLE);
        myTitlebar.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToLocationMapActivity(WuLiuDetailActivity.this, vin, orderId, DEALERCODE);
            }
        });

        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the VIN view currently shows, which is the VIN from the last
                // showData call.
                clipData = ClipData.newPlainText("text", tvVIN.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                showToastMessage(R.string.VinHadCopy);
            }
        });

        // Both empty placeholders retry the full fetch through loadData.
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
        // With a passed record nothing is fetched, and signing and the message button stay off.
        // Otherwise these rights come from the stored key bean and the record is requested.
        if (wuLiuDetailBean != null) {
            canSign = false;
            isShowLeaveWordBtn = false;
            showData();
        } else {
            canSign = isWarehouse && "1".equals(primaryKeyBean.getCanReceive());
            isShowLeaveWordBtn = isWarehouse;
            loadData();
        }

        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to an empty VIN while no record has loaded, for example after a
                // failed fetch.
                String vinCode = wuLiuDetailBean != null ? wuLiuDetailBean.getVin() : "";
                KeFuOnlineUtils.initKeFuOnline(WuLiuDetailActivity.this, vinCode);
            }

        });
    }


    /**
     * Requests the record. On success the parsed bean replaces wuLiuDetailBean and is rendered. A
     * null parse or a failure swaps the data area for the ll_empty1 placeholder and shows a toast.
     */
    public void loadData() {
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("orderId", orderId);
        postData.push("dealerCode", DEALERCODE);
        postData.pushArray("operateFrom", 2);
        postData.post();
        MyHttpUtil.myHttpPost("crm/crmOrder/getShipmentList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String data, String message) {
                // Gson returns null for an empty or null body, and the null branch below handles
                // that case.
                wuLiuDetailBean = new Gson().fromJson(data, WuLiuDetailBean.class);
                if (wuLiuDetailBean == null) {
                    showToastMessage(message);
                    ll_empty1.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                } else {
                    ll_empty1.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    showData();
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                ll_empty1.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                showToastMessage(msg);
            }
        });
    }

    private void showData() {
        if (wuLiuDetailBean.getMapShow() == 0){//0 需要  1 不需要
            myTitlebar.imgRight.setVisibility(View.VISIBLE);
        }else {
            myTitlebar.imgRight.setVisibility(View.INVISIBLE);
        }
        // A null isLose counts as not set, so the detail button stays hidden.
        if (wuLiuDetailBean.getIsLose() != null && wuLiuDetailBean.getIsLose().equals("1"))//是否显示挂失详情
        {
            tvZhiSunDetail.setVisibility(View.VISIBLE);
            tvZhiSunDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityManage.goToZhiXunDetailActivity(WuLiuDetailActivity.this, wuLiuDetailBean.getReceiveId() + "");
                }
            });
        } else {
            tvZhiSunDetail.setVisibility(View.GONE);
        }
        // getIsReceive is converted to a string so it can be compared with the string constants;
        // for example 0 becomes "0" and takes the middle branch.
        if (STATE_YIQIANSHOU.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
            //已签收
            ll_bottom.setVisibility(View.GONE);
            tv_leave_word.setVisibility(View.GONE);
            // Without an update time only the label is shown, with no value after it.
            if (StringUtil.isEmpty(wuLiuDetailBean.getUpdateTime())) {
                tvTime.setText(getString(R.string.signTime));
            } else
                tvTime.setText(getString(R.string.signTime) + wuLiuDetailBean.getUpdateTime());
            ll_qianshou_ren.setVisibility(View.VISIBLE);
            tv_qianshou_ren.setText(getString(R.string.signPerson) + wuLiuDetailBean.getReceiver());
        } else if (STATE_YIDAODA.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
            //已到达
            if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime()))
                tvTime.setText(wuLiuDetailBean.getOtdType());
            else
                tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
            // A user who can sign sees the sign bar and the message button in plain style (dark
            // grey text, no background). Any other user gets no sign bar and the button in the
            // filled icon_sure style.
            if (canSign) {
                ll_bottom.setVisibility(View.VISIBLE);
                setLeaveWordViewVisibilityAndStyle(false);
            } else {
                ll_bottom.setVisibility(View.GONE);
                setLeaveWordViewVisibilityAndStyle(true);
            }
            ll_qianshou_ren.setVisibility(View.GONE);
        } else {
            //已发运
            if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime()))
                tvTime.setText(wuLiuDetailBean.getOtdType());
            else
                tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
            ll_bottom.setVisibility(View.GONE);
            ll_qianshou_ren.setVisibility(View.GONE);
            setLeaveWordViewVisibilityAndStyle(true);
        }
        // The same default icon is used as the placeholder and as the error image.
        ImageLoadUtils.loadImageViewLoding(this, wuLiuDetailBean.getCateUrl(), imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
        tvVIN.setText(wuLiuDetailBean.getVin());
        if (StringUtil.isEmpty(wuLiuDetailBean.getVin())) {
            img_copy.setVisibility(View.GONE);
        }
        tvTitle.setText(wuLiuDetailBean.getCateName());
        leastAddress.setText(wuLiuDetailBean.getOrderDestAddress());
        ArrayList<WuLiuDetailBean.ShipmentInfoListBean> shipmentInfoList = (ArrayList<WuLiuDetailBean.ShipmentInfoListBean>) wuLiuDetailBean.getShipmentInfoList();
        if (shipmentInfoList != null && shipmentInfoList.size() != 0) {
            ll_empty2.setVisibility(View.GONE);
            myList.setVisibility(View.VISIBLE);
            // When receiveId equals 1, the first shipment row's address is overwritten with the
            // destination warehouse name before the rows are shown.
            if (1 == wuLiuDetailBean.getReceiveId()) {
                shipmentInfoList.get(0).setAddress(wuLiuDetailBean.getOrderDestWhName());
            }
            wuLiuDetailAdapter.loadMore(shipmentInfoList);
        } else {
            ll_empty2.setVisibility(View.VISIBLE);
            myList.setVisibility(View.GONE);
        }
    }

    /**
     * 设置留言板
     *
     * @param isSignStyle
     */
    private void setLeaveWordViewVisibilityAndStyle(boolean isSignStyle) {
        // The button appears only when isShowLeaveWordBtn is set; the style argument matters only
        // in that case.
        if (isShowLeaveWordBtn) {
            tv_leave_word.setVisibility(View.VISIBLE);
            if (isSignStyle) {
                tv_leave_word.setTextColor(Color.WHITE);
                tv_leave_word.setBackgroundResource(R.mipmap.icon_sure);
            } else {
                tv_leave_word.setTextColor(Color.DKGRAY);
                tv_leave_word.setBackground(null);
            }
        } else {
            tv_leave_word.setVisibility(View.GONE);
        }
    }


    /**
     * 查询签收/挂失协议  协议没签基板不能进行操作
     */
    ArrayList<SignId> signIds;

    /**
     * Wraps the current record in a one-element SignId list for SignXieYiUtils.checkSign and then
     * listens for the outcome. On success it posts MyReflashEvent and MyChangeElectEvent and
     * closes this screen, and the goZhiSunRegist callback goes to goToZhiSunRegist.
     */
    public void checkXieYi()//发送 签收申请  已签收  或者 领车申请 已领车
    {
        SignXieYiUtils signXieYiUtils = SignXieYiUtils.getInstance();
        signIds = new ArrayList<>();
        SignId signId = new SignId();
        // A null isLose is sent as 0; any other value must parse as an integer.
        signId.setIsLose(wuLiuDetailBean.getIsLose() == null ? 0 : Integer.parseInt(wuLiuDetailBean.getIsLose()));//isLose: 是否为挂失车，是-1，否-0
        signId.setOrderId(wuLiuDetailBean.getOrderId());
        signId.setReceiveId(wuLiuDetailBean.getReceiveId());
        signId.setVin(wuLiuDetailBean.getVin());
        signId.setIsReceive(wuLiuDetailBean.getIsReceive());
        signId.setForceSign(wuLiuDetailBean.getForceSign());
        signIds.add(signId);
        signXieYiUtils.checkSign(this, signIds, true);
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtils.SignXieYiListener() {
            @Override
            public void signSuccess() {
                EventBus.getDefault().post(new MyReflashEvent());
                EventBus.getDefault().post(new MyChangeElectEvent());
                WuLiuDetailActivity.this.finish();

            }

            @Override
            public void goZhiSunRegist() {
                WuLiuDetailActivity.this.goToZhiSunRegist();
            }
        });


    }

    /**
     * Builds a single preselected ListBean from the record and opens the registration screen with
     * that list. It uses the same isLose rule as checkXieYi.
     */
    public void goToZhiSunRegist()//去挂失登记
    {
        mqianshouDatas = new ArrayList<>();
        DaiQianShouBean.PageBean.ListBean listBean = new DaiQianShouBean.PageBean.ListBean();
        listBean.setIsLose(wuLiuDetailBean.getIsLose() == null ? 0 : Integer.parseInt(wuLiuDetailBean.getIsLose()));//isLose: 是否为挂失车，是-1，否-0
        listBean.setIsReceive(wuLiuDetailBean.getIsReceive());
        listBean.setCarName(wuLiuDetailBean.getCarName());
        listBean.setOrderId(wuLiuDetailBean.getOrderId());
        listBean.setVin(wuLiuDetailBean.getVin());
        listBean.setReceiveId(wuLiuDetailBean.getReceiveId());
        listBean.setSelect(true);
        mqianshouDatas.add(listBean);
        ActivityManage.goToZhiSunRegistActivity(this, mqianshouDatas, true);
    }

    /**
     * Rebuilt on every goToZhiSunRegist call.
     */
    ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas;


    /**
     * beginDate       开始时间  当前节点的时间
     * endDate         结束时间  前一个节点的时间，第一个节点传空
     * vinCode         vin 码
     * centralWarehouseCode 中央仓库code
     */
    public void getInStoreList(final int position) {
        // Asks the server for the child events of the tapped row. beginDate is that row's time,
        // and endDate is the time of the row above, or empty for the first row. For example,
        // tapping position 2 sends row 2's time as beginDate and row 1's time as endDate.
        final WuLiuDetailBean.ShipmentInfoListBean data = wuLiuDetailAdapter.getItem(position);
        String endDate = "";
        if (position > 0)
            endDate = wuLiuDetailAdapter.getItem(position - 1).getTime();
        PostData postData = new PostData();
        postData.push("beginDate", data.getTime());
        postData.pushArray("centralWarehouseCode", data.getSrcWhCode());
        postData.pushArray("endDate", endDate);
        postData.pushArray("vinCode", vin);
        postData.post();
        // The key, the parent row and its unfinished flag are captured before the request, so the
        // callback uses this row's values.
        final String code = inStoreKey(data);
        final WuLiuDetailBean.ShipmentInfoListBean parent = data;
        final boolean isUnfinished = data.isUnfinished();
        MyHttpUtil.myHttpPost("crm/crmOrder/getInStoreList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String data, String message) {
                List<InStoreBean> list = new Gson().fromJson(data, new TypeToken<List<InStoreBean>>() {
                }.getType());
                if (null != list && !list.isEmpty()) {
                    ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mysList = new ArrayList<>();
                    WuLiuDetailBean.ShipmentInfoListBean shipmentInfoListBean;
                    // Each server entry becomes a child row with rank 1 and blank location fields.
                    // Only the first child takes the parent's unfinished flag.
                    for (int i = 0; i < list.size(); i++) {
                        InStoreBean inStoreBean = list.get(i);
                        shipmentInfoListBean = new WuLiuDetailBean.ShipmentInfoListBean();
                        shipmentInfoListBean.setTime(inStoreBean.getCreateDate());
                        shipmentInfoListBean.setShipmentStatus(inStoreBean.getOptionTypeName());
                        shipmentInfoListBean.setProvince("");
                        shipmentInfoListBean.setCity("");
                        shipmentInfoListBean.setAddress("");
                        shipmentInfoListBean.setNodeRank(1);//子节点
                        shipmentInfoListBean.setUnfinished(i == 0 && isUnfinished); // 第一个取父节点的样式
                        mysList.add(shipmentInfoListBean);
                    }
                    inStoreMap.put(code, mysList);
                    // The children go to the adapter together with the parent's position as it was
                    // at tap time.
                    wuLiuDetailAdapter.loadMore(position, mysList);
                } else {
                    // The parent's unfold flag is cleared again, so the next tap on it retries.
                    parent.setUnfold(false);
                    showToastMessage("暂无数据");
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                // Same reset as in the empty case, so a failed request leaves the row collapsed
                // and a later tap tries again.
                parent.setUnfold(false);
                showToastMessage(msg);
            }
        });
    }

    /**
     * Combines the warehouse code with the row's identity hash, so two rows with the same code get
     * different keys, for example "W1@1234" and "W1@5678". A null code becomes the text "null".
     */
    private String inStoreKey(WuLiuDetailBean.ShipmentInfoListBean item) {
        return item.getSrcWhCode() + "@" + System.identityHashCode(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it the bus would keep delivering events
        // to this finished screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A MyWuLiuElectEvent posted elsewhere is delivered on the main thread; it hides the sign bar
     * and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideButton(MyWuLiuElectEvent event) {
        ll_bottom.setVisibility(View.GONE);
        finish();
    }


}
