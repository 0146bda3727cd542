/*
 * Shows shipment tracking for one vehicle, identified by the VIN and dealer code passed in the
 * intent. initView reads the stored user profile to decide dealer and sign rights, wires the click
 * handlers, then calls loadData. loadData posts to the shipment-list endpoint and fills the
 * header, the status rows and the timeline list from the parsed bean. Tapping a timeline row
 * expands it through getInStoreList, which fetches in-store records and inserts them under that
 * row, or collapses it by removing the rows cached in inStoreMap. The sign button runs checkXieYi,
 * which posts refresh events and closes the page on success, and the EventBus registration made in
 * initView is undone in onDestroy.
 */
package com.calretor.plus.crm.lsg.myorder;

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
import com.calretor.plus.crm.events.MyChangeHomeEventLSG;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.InStoreBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.SignXieYiUtilsLSG;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.home.WuLiuDetailAdapter;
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

/**
 * 物流详情页面
 */

public class WuLiuDetailActivityLSG extends MyBaseAct {

    /**
     * These status codes are compared as strings against String.valueOf of the bean's isArrived
     * and isReceive values, so a numeric 0 on the bean matches "0".
     */
    public static final String STATE_YIFAYUN = "-1";

    public static final String STATE_YIDAODA = "0";

    public static final String STATE_YIQIANSHOU = "1";

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    /**
     * Backing list handed to the adapter when it is built; rows are added through the adapter's
     * loadMore calls rather than directly here.
     */
    private ArrayList<WuLiuDetailBean.ShipmentInfoListBean> mDatas = new ArrayList<>();

    /**
     * Rebuilt on every checkXieYi call and always holds exactly one entry for the current order.
     */
    private ArrayList<SignId> signIds;

    /**
     * Sent with both network requests and passed to the map and complaint screens. It is replaced
     * by the intent extra, which is null when the extra is absent.
     */
    private String vin = "";

    private ClipboardManager clipboardManager;

    private ClipData clipData;

    private LoadingDialog1 loadingDialog1;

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


    /**
     * True only for customer type "3" with canReceive "1"; loadData uses it to decide whether the
     * bottom sign bar appears.
     */
    private boolean canSign = false;

    private WuLiuDetailAdapter wuLiuDetailAdapter;

    /**
     * Holds the sub-rows fetched for each expanded timeline row, under the key built by
     * inStoreKey, so that collapsing removes exactly the rows that expansion inserted.
     */
    private Map<String, ArrayList<WuLiuDetailBean.ShipmentInfoListBean>> inStoreMap;

    ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas;

    private String DEALERCODE = "";

    @BindView(R.id.img_copy)
    ImageView img_copy;

    @BindView(R.id.tv_qianshou_ren)
    TextView tv_qianshou_ren;

    @BindView(R.id.ll_data)
    LinearLayout ll_data;

    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    /**
     * Set as a side effect of the permission check in initView; setLeaveWordViewVisibilityAndStyle
     * uses it to hide the leave-word link from non-dealers.
     */
    private boolean isDealer =false;

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        vin = intent.getStringExtra("vin");
        DEALERCODE = intent.getStringExtra("dealerCode");
    }

    @Override
    public int getContentView() {
        return R.layout.activity_wuliudetail;
    }

    @Override
    public void initView() {
        super.initView();
        //添加水印
        addWaterMarkView(true);

        //是经销商并且可以接车
        PrimaryKeyBean primaryKeyBean = SharedPreferencesUtil.getInstance(this)
                .getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        // The assignment is the left operand of &&, so it always runs, and isDealer records the
        // customer type even when canReceive is not "1".
        if ((isDealer = "3".equals(primaryKeyBean.getCustType()))
                && "1".equals(primaryKeyBean.getCanReceive())) {
            canSign = true;
        } else {
            canSign = false;
        }

        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        wuLiuDetailAdapter = new WuLiuDetailAdapter(mDatas, this, 1);

        EventBus.getDefault().register(this);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(this);

        myList.setAdapter(wuLiuDetailAdapter);
        inStoreMap = new HashMap<>();
        // The unfold flag is flipped before any work is done. If the row was open, its cached
        // sub-rows are removed; if it was closed, they are fetched, and getInStoreList resets the
        // flag when the fetch fails or returns nothing.
        wuLiuDetailAdapter.setOnItemViewClickListener((v, position) -> {
            WuLiuDetailBean.ShipmentInfoListBean item = wuLiuDetailAdapter.getItem(position);
            boolean unfold = item.isUnfold();
            item.setUnfold(!unfold);
            if (unfold) {
                // The cache is keyed per parent row, so each row removes only the sub-rows it
                // added, and its later fetch overwrites only its own entry.
                ArrayList<WuLiuDetailBean.ShipmentInfoListBean> inStoreList = inStoreMap.get(inStoreKey(item));
                wuLiuDetailAdapter.remove(inStoreList);
            } else {
                getInStoreList(position);
            }
        });
        tv_sure.setText(getString(R.string.carArrived));
        tv_sure.setOnClickListener(v -> checkXieYi());
        tv_leave_word.setOnClickListener(v -> {
            // orderId stays null until loadData has produced a bean, so the complaint screen can
            // open before details arrive.
            String orderId = wuLiuDetailBean == null ? null : String.valueOf(wuLiuDetailBean.getOrderId());
            ActivityManage.goToAddTouSuActivity(WuLiuDetailActivityLSG.this, "3", vin, orderId, false);
        });

        //地图定位端口
        myTitlebar.imgRight.setVisibility(View.INVISIBLE);
        // The map icon starts hidden and only becomes visible in loadData when mapShow is 0.
        myTitlebar.imgRight.setOnClickListener(v -> ActivityManage.goToLocationMapActivity(WuLiuDetailActivityLSG.this, vin, "",DEALERCODE));

        //copy vin
        img_copy.setOnClickListener(v -> {
            // Copies the text currently shown, which loadData sets from the bean's VIN, not from
            // the intent's VIN.
            clipData = ClipData.newPlainText("text", tvVIN.getText().toString());
            clipboardManager.setPrimaryClip(clipData);
            showToastMessage(R.string.VinHadCopy);
        });

        // Both empty views act as retry buttons by calling loadData again.
        ll_empty1.setOnClickListener(v -> loadData());
        ll_empty2.setOnClickListener(v -> loadData());

        // Runs after every listener is attached, so the callbacks in loadData find the adapter,
        // the map and the copy views already set up.
        loadData();

        tvKefuOnline.setOnClickListener(v -> {
            String vinCode = "";
            if (wuLiuDetailBean != null) {
                vinCode = wuLiuDetailBean.getVin();
            }
            KeFuOnlineUtils.initKeFuOnline(WuLiuDetailActivityLSG.this, vinCode);
        });
    }

    public void  loadData() {
        PostData postData = new PostData();
        postData.push("vin", vin);
        postData.push("dealerCode", DEALERCODE);
        postData.pushArray("operateFrom", 2);

        postData.post();
        // The response is parsed into the wuLiuDetailBean field, which the leave-word, online
        // service and sign handlers read later. Because rows are appended through the adapter,
        // each successful call adds the bean's timeline to the list.
        MyHttpUtil.myHttpPost("crm/crmOrder/getShipmentList", postData, new MyNetCallBack(WuLiuDetailActivityLSG.this) {
            @Override
            public void MyOnSuccess(String t, String msg) {
                wuLiuDetailBean = new Gson().fromJson(t, WuLiuDetailBean.class);

                // A null parse result, which Gson gives for a null or empty body, switches to the
                // retry view and stops before any field is read.
                if (wuLiuDetailBean == null) {
                    showToastMessage(msg);
                    ll_empty1.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                    return;
                } else {
                    ll_empty1.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                }

                if (wuLiuDetailBean.getMapShow() == 0) {
                    myTitlebar.imgRight.setVisibility(View.VISIBLE);
                } else {
                    myTitlebar.imgRight.setVisibility(View.INVISIBLE);
                }

                // The sign bar is only changed when isArrived is "0"; otherwise it keeps the
                // visibility it already has. In that case it shows only when canSign holds and the
                // order type is not "L".
                if (STATE_YIDAODA.equals(String.valueOf(wuLiuDetailBean.getIsArrived()))) {
                    if (canSign && !"L".equals(wuLiuDetailBean.getOrderType())) {
                        ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ll_bottom.setVisibility(View.GONE);
                    }
                }

                // A receive status of "1" hides the leave-word link and shows the sign time and
                // the receiver. An empty update time leaves only the label.
                if (STATE_YIQIANSHOU.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
                    tv_leave_word.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(wuLiuDetailBean.getUpdateTime())) {
                        tvTime.setText(getString(R.string.signTime));
                    } else {
                        tvTime.setText(getString(R.string.signTime) + wuLiuDetailBean.getUpdateTime());
                    }
                    ll_qianshou_ren.setVisibility(View.VISIBLE);
                    tv_qianshou_ren.setText(getString(R.string.signPerson) + wuLiuDetailBean.getReceiver());
                } else {
                    //未签收   控制“离店留言”的功能
                    if (STATE_YIDAODA.equals(String.valueOf(wuLiuDetailBean.getIsReceive()))) {
                        // Both branches of the not-received case show the OTD type followed by the
                        // OTD time, when present.
                        if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())){
                            tvTime.setText(wuLiuDetailBean.getOtdType());
                        } else {
                            tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
                        }
                        // The call that follows depends on the bottom bar's visibility having
                        // already been set above. It passes true exactly when ll_bottom is GONE,
                        // so the leave-word link takes the button style only when no sign bar is
                        // shown.
                        ll_qianshou_ren.setVisibility(View.GONE);

                        //底部接车按钮隐藏时，离店留言使用按钮样式
                        setLeaveWordViewVisibilityAndStyle(!(ll_bottom.getVisibility() != View.GONE));
                    } else {
                        if (StringUtil.isEmpty(wuLiuDetailBean.getOtdTime())) {
                            tvTime.setText(wuLiuDetailBean.getOtdType());
                        } else {
                            tvTime.setText(wuLiuDetailBean.getOtdType() + wuLiuDetailBean.getOtdTime());
                        }
                        ll_qianshou_ren.setVisibility(View.GONE);

                        //底部接车按钮隐藏时，离店留言使用按钮样式
                        setLeaveWordViewVisibilityAndStyle(!(ll_bottom.getVisibility() != View.GONE));
                    }
                }

                ImageLoadUtils.loadImageViewLoding(WuLiuDetailActivityLSG.this, wuLiuDetailBean.getCateUrl(),
                        imgCar, R.mipmap.icon_default_lsg, R.mipmap.icon_default_lsg);
                tvVIN.setText(wuLiuDetailBean.getVin());
                // Once the copy icon is hidden here it is never shown again by this class, even if
                // a later load returns a VIN.
                if (StringUtil.isEmpty(wuLiuDetailBean.getVin())) {
                    img_copy.setVisibility(View.GONE);
                }
                // String concatenation turns a null category or model name into the text "null".
                tvTitle.setText(wuLiuDetailBean.getCateName() + " " + wuLiuDetailBean.getModelName());
                leastAddress.setText(wuLiuDetailBean.getOrderDestAddress());
                ArrayList<WuLiuDetailBean.ShipmentInfoListBean> listBeans = (ArrayList<WuLiuDetailBean.ShipmentInfoListBean>) wuLiuDetailBean.getShipmentInfoList();
                if (listBeans != null && listBeans.size() != 0) {
                    ll_empty2.setVisibility(View.GONE);
                    myList.setVisibility(View.VISIBLE);
                    // When receiveId is 1, the first row's address is replaced with the
                    // destination warehouse name.
                    if (wuLiuDetailBean.getReceiveId() == 1) {
                        listBeans.get(0).setAddress(wuLiuDetailBean.getOrderDestWhName());
                    }
                    wuLiuDetailAdapter.loadMore(listBeans);
                } else {
                    //切换到空界面
                    ll_empty2.setVisibility(View.VISIBLE);
                    myList.setVisibility(View.GONE);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                // Any request failure switches the whole data area to the retry view and shows the
                // failure message.
                ll_empty1.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
                showToastMessage(msg);
            }
        });
    }

    /**
     * 设置离店留言的显示和样式
     * @param isUseBottomSignStyle 是否使用底部的接车按钮样式
     */
    private void setLeaveWordViewVisibilityAndStyle(boolean isUseBottomSignStyle){
        // Non-dealers always get the link hidden. Dealers get white text on the icon_sure
        // background when the sign bar is absent, and dark gray text with no background otherwise.
        if(isDealer){
            tv_leave_word.setVisibility(View.VISIBLE);
            if (isUseBottomSignStyle) {
                tv_leave_word.setTextColor(Color.WHITE);
                tv_leave_word.setBackgroundResource(R.mipmap.icon_sure);
            } else {
                tv_leave_word.setTextColor(Color.DKGRAY);
                tv_leave_word.setBackground(null);
            }
        }else{
            tv_leave_word.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the first successful loadData, and replaced by each later one.
     */
    WuLiuDetailBean wuLiuDetailBean;

    /**
     * 接车之前的校验
     */
    public void checkXieYi() {

        // Reads wuLiuDetailBean without a null check, so it relies on a completed load. A null
        // isLose becomes 0, while any non-numeric isLose makes Integer.parseInt throw
        // NumberFormatException.
        SignXieYiUtilsLSG signXieYiUtils = SignXieYiUtilsLSG.getInstance();

        signIds = new ArrayList<>();
        SignId signId = new SignId();
        signId.setIsLose(wuLiuDetailBean.getIsLose() == null ? 0 : Integer.parseInt(wuLiuDetailBean.getIsLose()));
        signId.setOrderId(wuLiuDetailBean.getOrderId());
        signId.setReceiveId(wuLiuDetailBean.getReceiveId());
        signId.setVin(wuLiuDetailBean.getVin());
        signId.setIsReceive(wuLiuDetailBean.getIsReceive());
        signId.setForceSign(wuLiuDetailBean.getForceSign());
        signIds.add(signId);
        signXieYiUtils.checkSign(this, signIds);

        // On success, both refresh events are posted so that subscribed screens can reload, and
        // then this page closes.
        signXieYiUtils.setSignXieYiListener(new SignXieYiUtilsLSG.SignXieYiListener() {
            @Override
            public void signSuccess() {
                EventBus.getDefault().post(new MyReflashEventLSG());
                EventBus.getDefault().post(new MyChangeHomeEventLSG());
                finish();
            }
        });
    }

    /**
     * Queries the window from the tapped row's time (beginDate) to the time of the row above it
     * (endDate). For example, tapping row 2 sends row 2's time as beginDate and row 1's time as
     * endDate, while row 0 sends an empty endDate.
     */
    public void getInStoreList(int selectIndex) {
        WuLiuDetailBean.ShipmentInfoListBean item = wuLiuDetailAdapter.getItem(selectIndex);
        String endTimeStr = "";
        if (selectIndex > 0) {
            WuLiuDetailBean.ShipmentInfoListBean infoListBean = wuLiuDetailAdapter.getItem(selectIndex - 1);
            endTimeStr = infoListBean.getTime();
        }

        PostData postData = new PostData();
        postData.push("beginDate", item.getTime());
        postData.pushArray("centralWarehouseCode", item.getSrcWhCode());
        postData.pushArray("endDate", endTimeStr);
        postData.pushArray("vinCode", vin);
        postData.post();
        // The cache key and the unfinished flag are taken when the request is made, so the
        // callback files its result under the row that was tapped.
        String nodeKey = inStoreKey(item);
        boolean unfinished = item.isUnfinished();
        MyHttpUtil.myHttpPost("crm/crmOrder/getInStoreList", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String msg) {
                List<InStoreBean> inStoreBeans = new Gson().fromJson(t, new TypeToken<List<InStoreBean>>() {
                }.getType());
                if (inStoreBeans != null && !inStoreBeans.isEmpty()) {
                    ArrayList<WuLiuDetailBean.ShipmentInfoListBean> listBeans = new ArrayList<>();
                    for (int i = 0; i < inStoreBeans.size(); i++) {
                        InStoreBean inStoreBean = inStoreBeans.get(i);
                        WuLiuDetailBean.ShipmentInfoListBean itemData = new WuLiuDetailBean.ShipmentInfoListBean();
                        itemData.setTime(inStoreBean.getCreateDate());
                        itemData.setShipmentStatus(inStoreBean.getOptionTypeName());
                        itemData.setProvince("");
                        itemData.setCity("");
                        itemData.setAddress("");
                        // Only the first inserted sub-row inherits the parent's unfinished flag.
                        // Every inserted row is given nodeRank 1 and empty location fields.
                        boolean isShowLine = (i == 0 && unfinished);
                        itemData.setUnfinished(isShowLine);
                        itemData.setNodeRank(1);
                        listBeans.add(itemData);
                    }
                    // The rows are cached before they are inserted at selectIndex, so a later
                    // collapse at the click handler removes this same list object.
                    inStoreMap.put(nodeKey, listBeans);
                    wuLiuDetailAdapter.loadMore(selectIndex, listBeans);
                } else {
                    // Resetting unfold lets the next tap fetch again instead of trying to remove
                    // rows that were never added.
                    item.setUnfold(false);
                    showToastMessage("暂无数据");
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                item.setUnfold(false);
                showToastMessage(msg);
            }
        });
    }

    /**
     * Joins the warehouse code with the identity hash of the row object, such as "W01@1234" for
     * code W01 and hash 1234, so two rows sharing a warehouse code still get separate cache
     * entries. A null code gives "null@1234".
     */
    private String inStoreKey(WuLiuDetailBean.ShipmentInfoListBean item) {
        return item.getSrcWhCode() + "@" + System.identityHashCode(item);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the activity stops receiving events once it
        // is destroyed.
        super.onDestroy();
        //解绑订阅
        EventBus.getDefault().unregister(this);
    }
}
