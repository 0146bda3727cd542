/*
 * Shows the shipment detail of one vehicle, picked by the "vin" and "dealerCode" intent extras.
 * initView wires the listeners and calls loadData, which posts to crm/crmOrder/getShipmentList,
 * fills the header views, picks the bottom buttons from isReceive, canReceive and the customer
 * type, and hands the shipment rows to the adapter. Tapping a row toggles it: unfolding calls
 * getInStoreList, which fetches in-store rows and inserts them after the tapped row, while folding
 * removes the list cached in inStoreMap. The sign, return and advance-sign actions each go through
 * handleClick into SignXieYiUtilsLSV, and MySignEventLSV events on EventBus then reload the
 * screen, close it or open a signing page. wuLiuDetailBean holds the last loaded response and is
 * read by every click handler.
 */
package com.calretor.plus.crm.lsv.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.InStoreBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSV;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CommonDialogFragment;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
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

public class WuLiuDetailActivityLSV extends MyBaseAct {
    /**
     * loadData turns getIsReceive() into a string and compares it with these values: "1" is the
     * signed branch, "0" the unsigned branch with possible actions, and anything else, such as
     * "-1", falls into the last branch with no bottom bar.
     */
    public static final String STATE_YIDAODA = "0";
    public static final String STATE_YIFAYUN = "-1";
    public static final String STATE_YIQIANSHOU = "1";
    /**
     * Empty when the user has no primary key bean. In the "0" state for a dealer, "1" shows both
     * bottom buttons, "4" shows only the return button, and any other value hides the bar.
     */
    private String canReceive;
    private UserUtils.CustType custType;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private WuLiuDetailAdapterLSV wuLiuDetailAdapter;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.img_car)
    ImageView imgCar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view_stub)
    ViewStub view_stub;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_tuiku)
    TextView tvTuiku;
    @BindView(R.id.myList)
    ListView myList;


    @BindView(R.id.tv_VIN)
    TextView tvVIN;
    /**
     * Created in initView with "FROMWULIU". handleClick sets the sendFrom again before each check,
     * and handleEvent compares the event's sendFrom with the same two strings to choose goToSign
     * or goToAheadSign.
     */
    SignXieYiUtilsLSV signXieYiUtils;

    private String vin = "";
    private String DEALERCODE = "";
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    @BindView(R.id.img_copy)
    ImageView img_copy;
    @BindView(R.id.ll_empty1)
    LinearLayout ll_empty1;
    @BindView(R.id.ll_empty2)
    LinearLayout ll_empty2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_qianshou_ren)
    LinearLayout ll_qianshou_ren;
    @BindView(R.id.tv_qianshou_ren)
    TextView tv_qianshou_ren;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;
    private LoadingDialog1 loadingDialog1;
    @BindView(R.id.leastAddress)
    TextView leastAddress;
    @BindView(R.id.iv_without_license)
    ImageView ivWithoutLicense;
    @BindView(R.id.tv_zhisun_detail)
    TextView tvZhiSunDetail;
    @BindView(R.id.tv_leave_word)
    TextView tv_leave_word;

    /**
     * Keyed by inStoreKey of a top-level row. Holds the in-store rows inserted under that row, so
     * a later fold removes exactly that list. An entry is written only when a fetch returns at
     * least one row.
     */
    private Map<String, ArrayList<WuLiuDetailBean.ShipmentInfoListBean>> inStoreMap;
    @Override
    public int getContentView() {
        return R.layout.activity_wuliudetail_lsv;
    }

    /**
     * Stays null until the ViewStub is first inflated for the advance-sign option. After that,
     * advanceSignHandle only toggles its visibility, because a ViewStub can be inflated once.
     */
    private View view_advance_sign;

    private ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mDatas = new ArrayList<>();

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // getStringExtra returns null for a missing extra, which replaces the "" defaults, and
        // that null is then sent in the request.
        vin = intent.getStringExtra("vin");
        DEALERCODE = intent.getStringExtra("dealerCode");
    }

    @Override
    public void initView() {
        super.initView();

        addWaterMarkView(true);
        signXieYiUtils = new SignXieYiUtilsLSV("FROMWULIU");

        UserUtils userUtils = new UserUtils(this);
        custType = userUtils.getCustType();
        // canReceive is read once here, so a change to the user's rights shows only after the
        // screen is opened again.
        canReceive = userUtils.getPrimaryKeyBean() == null ? "" : userUtils.getPrimaryKeyBean().getCanReceive();

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        wuLiuDetailAdapter = new WuLiuDetailAdapterLSV(mDatas, WuLiuDetailActivityLSV.this);
        // Registered here and unregistered in onDestroy, so sign events reach this screen for its
        // whole life.
        EventBus.getDefault().register(this);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(WuLiuDetailActivityLSV.this);
        myList.setAdapter(wuLiuDetailAdapter);
        inStoreMap = new HashMap<>();

        wuLiuDetailAdapter.setOnItemViewClickListener(new WuLiuDetailAdapterLSV.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The unfold flag is flipped before any request. getInStoreList sets it back to
                // false on an empty result or a failure, so the next tap tries to expand again
                // instead of removing a list that was never inserted.
                WuLiuDetailBean.ShipmentInfoListBean item = wuLiuDetailAdapter.getItem(position);
                boolean unfold = item.isUnfold();
                item.setUnfold(!unfold);
                if (unfold) {
                    // The key must be built the same way as in getInStoreList, or the lookup
                    // misses and nothing is removed.
                    ArrayList<WuLiuDetailBean.ShipmentInfoListBean> list = inStoreMap.get(inStoreKey(item));
                    wuLiuDetailAdapter.remove(list);
                } else {
                    getInStoreList(position);
                }
            }
        });

        // 确认签收
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleClick(false, "FROMWULIU");
            }
        });
        tvTuiku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The return button refuses with a toast when retStorage is "1" or signOrderStatus
                // is "2" or "3". The same three conditions dim the button in loadData.
                if ("1".equals(wuLiuDetailBean.getRetStorage()) ||
                        "2".equals(wuLiuDetailBean.getSignOrderStatus()) ||
                        "3".equals(wuLiuDetailBean.getSignOrderStatus())) {
                    ToastUtil.getGravityToast(WuLiuDetailActivityLSV.this, "订单已提交暂缓签收");
                    return;
                }
                handleClick(true, "FROMWULIU");
            }
        });

        // Stays hidden until a response reports mapShow 0. The map screen gets the vin and dealer
        // code of this screen with an empty middle argument.
        myTitlebar.imgRight.setVisibility(View.INVISIBLE);
        myTitlebar.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToLocationMapActivity(WuLiuDetailActivityLSV.this, vin, "", DEALERCODE);
            }
        });

        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the VIN as currently shown, so before the first response it copies
                // whatever text the layout holds.
                clipData = ClipData.newPlainText("text", tvVIN.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                showToastMessage(R.string.VinHadCopy);
            }
        });

        // Both empty-state views act as retry buttons that rerun the whole request.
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
        // The request is asynchronous, so the listeners set below are registered before any
        // response. They read wuLiuDetailBean at tap time and fall back to "" or null if nothing
        // has loaded.
        loadData();

        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String carvin = wuLiuDetailBean != null ? wuLiuDetailBean.getVin() : "";
                KeFuOnlineUtils.initKeFuOnline(WuLiuDetailActivityLSV.this, carvin);
            }
        });

        tv_leave_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is null until a response arrives; the literal "3" and false are passed
                // to the complaint screen unchanged.
                String orderId = wuLiuDetailBean == null ? null : String.valueOf(wuLiuDetailBean.getOrderId());
                ActivityManage.goToAddTouSuActivity(WuLiuDetailActivityLSV.this, "3", vin, orderId, false);
            }
        });
    }



    WuLiuDetailBean wuLiuDetailBean;

    public void loadData() {
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("dealerCode", DEALERCODE);
        postData.pushArray("operateFrom", 2);
        postData.post();

        // On success this callback rebuilds the whole header, button bar and list from the
        // response; on failure only the empty view is shown.
        MyHttpUtil.myHttpPost("crm/crmOrder/getShipmentList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String jsonBody, String msg) {
                // Gson returns null for an empty body, and that case is shown as the first empty
                // state with the server message.
                wuLiuDetailBean = new Gson().fromJson(jsonBody, WuLiuDetailBean.class);
                if (wuLiuDetailBean == null) {
                    showToastMessage(msg);
                    ll_empty1.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                    return;
                }
                ll_empty1.setVisibility(View.GONE);
                ll_data.setVisibility(View.VISIBLE);
                // mapShow 0 turns the location icon on; any other value hides it again, which
                // matters when the data reloads.
                if (wuLiuDetailBean.getMapShow() == 0) {
                    myTitlebar.imgRight.setVisibility(View.VISIBLE);
                } else {
                    myTitlebar.imgRight.setVisibility(View.INVISIBLE);
                }
                // Appending "" turns isReceive into a string for the constant check, e.g. 1
                // becomes "1", so the bar is hidden and the sign time and signer show. A missing
                // update time leaves only the label.
                if (STATE_YIQIANSHOU.equals(wuLiuDetailBean.getIsReceive() + "")) {
                    llBottom.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(wuLiuDetailBean.getUpdateTime())) {
                        tvTime.setText(getString(R.string.signTime));
                    } else {
                        tvTime.setText(getString(R.string.signTime) + wuLiuDetailBean.getUpdateTime());
                    }
                    ll_qianshou_ren.setVisibility(View.VISIBLE);
                    tv_qianshou_ren.setText(getString(R.string.signPerson) + wuLiuDetailBean.getReceiver());
                } else if (STATE_YIDAODA.equals(wuLiuDetailBean.getIsReceive() + "")) {
                    //未签收
                    if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())) {
                        tvTime.setText(wuLiuDetailBean.getOtdType());
                    } else {
                        tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
                    }
                    // Only dealers get sign or return actions here; every other customer type sees
                    // no bottom bar in this state.
                    if (custType.equals(UserUtils.CustType.DEALER)) {
                        if ("1".equals(canReceive)) {
                            llBottom.setVisibility(View.VISIBLE);
                            tvSure.setVisibility(View.VISIBLE);
                            tvTuiku.setVisibility(View.VISIBLE);
                        } else if ("4".equals(canReceive)) {
                            llBottom.setVisibility(View.VISIBLE);
                            tvSure.setVisibility(View.GONE);
                            tvTuiku.setVisibility(View.VISIBLE);
                        } else {
                            llBottom.setVisibility(View.GONE);
                        }
                    } else {
                        llBottom.setVisibility(View.GONE);
                    }
                    ll_qianshou_ren.setVisibility(View.GONE);
                } else {
                    if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())) {
                        tvTime.setText(wuLiuDetailBean.getOtdType());
                    } else {
                        tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
                    }
                    llBottom.setVisibility(View.GONE);
                    ll_qianshou_ren.setVisibility(View.GONE);
                }
                ImageLoadUtils.loadImageViewLoding(WuLiuDetailActivityLSV.this, wuLiuDetailBean.getCateUrl(), imgCar, R.mipmap.icon_default, R.mipmap.icon_default);
                tvVIN.setText(wuLiuDetailBean.getVin());

                // Nothing here makes the copy icon visible again, so once hidden for an empty VIN
                // it stays hidden on later reloads.
                if (StringUtil.isEmpty(wuLiuDetailBean.getVin())) {
                    img_copy.setVisibility(View.GONE);
                }
                // vehicleQc 1 hides the without-license mark; any other value, including 0, shows
                // it.
                if (1 == wuLiuDetailBean.getVehicleQc()) {
                    ivWithoutLicense.setVisibility(View.GONE);
                } else {
                    ivWithoutLicense.setVisibility(View.VISIBLE);
                }
                tvTitle.setText(wuLiuDetailBean.getCateName() + " " + wuLiuDetailBean.getModelName());
                leastAddress.setText(wuLiuDetailBean.getOrderDestAddress());

                // The cast relies on Gson filling List fields with ArrayList.
                ArrayList<WuLiuDetailBean.ShipmentInfoListBean> shipmentInfoList = (ArrayList<WuLiuDetailBean.ShipmentInfoListBean>) wuLiuDetailBean.getShipmentInfoList();
                if (shipmentInfoList == null || shipmentInfoList.size() == 0) {
                    ll_empty2.setVisibility(View.VISIBLE);
                    myList.setVisibility(View.GONE);
                } else {
                    ll_empty2.setVisibility(View.GONE);
                    myList.setVisibility(View.VISIBLE);
                    // When the car is signed, the first row's address shows the destination
                    // warehouse name.
                    if (STATE_YIQIANSHOU.equals(wuLiuDetailBean.getIsReceive() + "")) {
                        // Overwrites the first row's address in the response list before it
                        // reaches the adapter, so the signed view shows the destination warehouse
                        // name in that row.
                        shipmentInfoList.get(0).setAddress(wuLiuDetailBean.getOrderDestWhName());
                    }
                    wuLiuDetailAdapter.loadMore(shipmentInfoList);
                }

                // The return button is dimmed and made unclickable for the three blocked states or
                // when the server sets receiveButton false; otherwise it is fully enabled.
                if ("1".equals(wuLiuDetailBean.getRetStorage()) ||
                        "2".equals(wuLiuDetailBean.getSignOrderStatus()) ||
                        "3".equals(wuLiuDetailBean.getSignOrderStatus())  ||
                        !wuLiuDetailBean.isReceiveButton()) {
                    tvTuiku.setClickable(false);
                    tvTuiku.setAlpha(0.5f);
                } else {
                    tvTuiku.setAlpha(1);
                    tvTuiku.setClickable(true);
                }

                // aheadReceiveButton decides the advance-sign view; on false the stub is never
                // inflated.
                advanceSignHandle(wuLiuDetailBean.isAheadReceiveButton()? View.VISIBLE:View.GONE);

                // This must run after the bottom bar and the advance-sign view get their
                // visibility, because it reads both to style the leave-word button.
                setLeaveWordViewVisibilityAndStyle();
            }

            @Override
            public void MyOnFailure(String msg) {
                ll_empty1.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                showToastMessage(msg);
            }
        });
    }

    private void setLeaveWordViewVisibilityAndStyle() {
        // Only dealers on an unsigned shipment see the leave-word button. For example, a dealer
        // with isReceive 0 sees it, and one with isReceive 1 does not.
        if (UserUtils.CustType.DEALER.equals(custType) && !STATE_YIQIANSHOU.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
            tv_leave_word.setVisibility(View.VISIBLE);
            // True when neither the bottom bar nor the advance-sign view is visible. The
            // leave-word button then takes the main-button look, white text on icon_sure;
            // otherwise it is plain dark grey text with no background.
            boolean flag = llBottom.getVisibility() == View.GONE &&
                    (view_advance_sign == null || view_advance_sign.getVisibility() == View.GONE);
            if (flag) {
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
     * 物流提前签收
     * @param visibility 提前签收视图的可见性
     */
    private void advanceSignHandle(int visibility) {
        // Inflates only on the first request to show, and sets up the tap listener once. A first
        // call with GONE leaves the stub uninflated. The inflated view starts visible, and later
        // calls only set the visibility.
        if (view_advance_sign == null && visibility == View.VISIBLE) {
            View view = view_stub.inflate();
            view_advance_sign = view.findViewById(R.id.view_advance_sign);
            View tv_advance_sign = view.findViewById(R.id.tv_advance_sign);
            tv_advance_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "当前车辆运输方未提交到达信息，如需提前签收，请务必仔细核对收到车辆的车架号，" +
                            "核对无误后，继续完成签收。";
                    // The dialog must be confirmed first. Only the positive button signs, through
                    // handleClick with "FROMWULIUAHEADSIGN"; the passive button just closes the
                    // dialog.
                    final CommonDialogFragment fragment = CommonDialogFragment.newInstance(title,
                            "返回", "确认并继续");
                    fragment.show(getSupportFragmentManager(), "common_advance_sign");
                    fragment.setButtonOnClickListener(new CommonDialogFragment.ButtonOnClickListener() {
                        @Override
                        public void onPositive() {
                            handleClick(false, "FROMWULIUAHEADSIGN");

                        }

                        @Override
                        public void onPassive() {

                        }
                    });
                }
            });
        } else if(view_advance_sign != null) {
            view_advance_sign.setVisibility(visibility);
        }
    }

    /**
     * Builds a one-item sign list from the loaded response and passes it to the agreement check,
     * with isReturn telling sign apart from return.
     */
    private void handleClick(boolean isReturn, String sendFrom) {
        signIds = new ArrayList<>();
        SignId signId = new SignId();
        // A null isLose counts as 0; any other value is read with Integer.parseInt, so it must be
        // a decimal integer string.
        signId.setIsLose(wuLiuDetailBean.getIsLose() == null ? 0 :
                Integer.parseInt(wuLiuDetailBean.getIsLose()));
        signId.setOrderId(wuLiuDetailBean.getOrderId());
        signId.setReceiveId(wuLiuDetailBean.getReceiveId());
        signId.setVin(wuLiuDetailBean.getVin());
        signId.setIsReceive(wuLiuDetailBean.getIsReceive());
        signId.setForceSign(wuLiuDetailBean.getForceSign());
        signIds.add(signId);
        // The sendFrom must be set before checkXieyi, because it picks the signing page later in
        // handleEvent.
        signXieYiUtils.setSendFrom(sendFrom);
        signXieYiUtils.checkXieyi(WuLiuDetailActivityLSV.this, signIds, isReturn);
    }

    /**
     * 请求入库详情列表
     */
    public void getInStoreList(final int position) {
        // data is the row that was tapped.
        final WuLiuDetailBean.ShipmentInfoListBean data = wuLiuDetailAdapter.getItem(position);
        String endDate = "";
        // At position 0 endDate stays "". At position 2 it is the time of the row at position 1.
        if (position > 0) {
            //上一个阶段的开始日期作为本阶段的结束日期，即列表第N - 1个数据的时间
            WuLiuDetailBean.ShipmentInfoListBean beanLast = wuLiuDetailAdapter.getItem(position - 1);
            endDate =  beanLast.getTime();
        }
        // Read before the request, so only the first inserted row takes the tapped row's
        // unfinished flag.
        final boolean unfinished = data.isUnfinished();
        PostData postData = new PostData();
        postData.push("beginDate", data.getTime());
        postData.pushArray("centralWarehouseCode", data.getSrcWhCode());
        postData.pushArray("endDate", endDate);
        postData.pushArray("vinCode", vin);
        postData.post();
        // The key is taken now so the response is stored under the row that was tapped.
        final String nodeKey = inStoreKey(data);
        MyHttpUtil.myHttpPost("crm/crmOrder/getInStoreList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String jsonBody, String msg) {
                List<InStoreBean> inStoreBeans = new Gson().fromJson(jsonBody, new TypeToken<List<InStoreBean>>() {
                }.getType());
                // An empty or null result resets the unfold flag, stores nothing and inserts
                // nothing, so the row stays folded.
                if (inStoreBeans == null || inStoreBeans.isEmpty()) {
                    showToastMessage("暂无数据");
                    data.setUnfold(false);
                    return;
                }
                ArrayList<WuLiuDetailBean.ShipmentInfoListBean> list = new ArrayList<>();
                for (int i = 0; i < inStoreBeans.size(); i++) {
                    InStoreBean inStoreBean = inStoreBeans.get(i);
                    WuLiuDetailBean.ShipmentInfoListBean inStoreListBean = new WuLiuDetailBean.ShipmentInfoListBean();
                    inStoreListBean.setTime(inStoreBean.getCreateDate());
                    inStoreListBean.setShipmentStatus(inStoreBean.getOptionTypeName());
                    inStoreListBean.setProvince("");
                    inStoreListBean.setCity("");
                    inStoreListBean.setAddress("");
                    // With unfinished true, only the row for inStoreBeans index 0 is marked
                    // unfinished; all later rows are false.
                    inStoreListBean.setUnfinished(i == 0 && unfinished);
                    // Each inserted in-store row gets nodeRank 1 and empty province, city and
                    // address fields.
                    inStoreListBean.setNodeRank(1);
                    list.add(inStoreListBean);
                }
                // Stored under the key taken before the request, then inserted at the tapped
                // position, so a fold finds and removes the same list instance.
                inStoreMap.put(nodeKey, list);
                wuLiuDetailAdapter.loadMore(position, list);
            }

            @Override
            public void MyOnFailure(String msg) {
                data.setUnfold(false);
                showToastMessage(msg);
            }
        });
    }

    private String inStoreKey(WuLiuDetailBean.ShipmentInfoListBean item) {
        // Combines the warehouse code with the object's identity hash, so two rows that share a
        // code get separate entries. For code "A" the key is "A@" plus that hash; a null code
        // gives "null@…". Rows rebuilt by a reload are new objects, so old entries no longer
        // match.
        return item.getSrcWhCode() + "@" + System.identityHashCode(item);
    }

    private ArrayList<SignId> signIds;

    /**
     * Delivered on the main thread because the branches end up updating views, starting or
     * closing activities. REFLASH reloads the detail, SKIP (posted after signing) closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MySignEventLSV event) {
        // The three event types are checked separately. REFLASH reloads the detail, SKIP finishes
        // the screen, and GOSIGN opens the normal or advance signing page by the event's sendFrom;
        // other sendFrom values do nothing.
        if ("REFLASH".equals(event.getEventType())) {
            loadData();
        }
        if ("SKIP".equals(event.getEventType())) {
            finish();
        }
        if ("GOSIGN".equals(event.getEventType())) {
            // 跳转到签收页面
            if ("FROMWULIU".equals(event.getSendFrom())) {
                signXieYiUtils.goToSign();
            } else if("FROMWULIUAHEADSIGN".equals(event.getSendFrom())) {
                signXieYiUtils.goToAheadSign();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed screen whose views and bean
        // can no longer be updated.
        EventBus.getDefault().unregister(this);
    }

}
