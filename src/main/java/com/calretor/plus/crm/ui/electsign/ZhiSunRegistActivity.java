/*
 * Lists the rows passed in the "mqianshouDatas" extra and lets the user open a detail screen for
 * each row. After a confirmation and a code dialog, all rows are signed at once. A row click
 * records its index in position, so a later MyZhiSunRegistEvent marks that row as registered. The
 * confirm path builds one SignId per row and hands them to CustomerYanZhengmaDialog. On success it
 * posts refresh events, calls ActivityManage.goToPingJiaActivity with the VINs and order ids, and
 * finishes. EventBus registration in initView is paired with unregister in onDestroy.
 */
package com.calretor.plus.crm.ui.electsign;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeElectEvent;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.events.MyWuLiuElectEvent;
import com.calretor.plus.crm.events.MyZhiSunRegistEvent;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.SignOrderBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerYanZhengmaDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @surface 批量质损登记
 */
public class ZhiSunRegistActivity extends MyBaseAct {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private ZhiSunRegistAdapter zhiSunRegistAdapter;
    private ArrayList<DaiQianShouBean.PageBean.ListBean> mDatas;
    /**
     * Index of the last row whose register label was tapped, read by mainThread to update that
     * row. It stays 0 if no row has been tapped.
     */
    private int position;

    /**
     * Holds one snapshot per row. It is rebuilt each time the code dialog opens, and its success
     * callback reuses it for the VINs and fallback order ids.
     */
    private ArrayList<SignId> signIds;


    /**
     * Read from the intent. When true, a successful sign also posts MyWuLiuElectEvent.
     */
    private boolean isFromWuLiuDetail;

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregist;
    }


    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);

        // Registered here so that mainThread receives MyZhiSunRegistEvent while this screen
        // exists; onDestroy unregisters.
        EventBus.getDefault().register(this);

        isFromWuLiuDetail = getIntent().getBooleanExtra("isFromWuLiuDetail", false);

        initDatas();
    }

    private void initDatas() {
        mDatas = new ArrayList<>();
        zhiSunRegistAdapter = new ZhiSunRegistAdapter(ZhiSunRegistActivity.this, mDatas);

        // The intent must carry extras with a non-null list under this key, because both
        // getExtras() and the adapter's addAll rely on them.
        ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas = (ArrayList<DaiQianShouBean.PageBean.ListBean>) getIntent()
                .getExtras().getSerializable("mqianshouDatas");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        // The adapter copies the element references into the empty mDatas, so mDatas and
        // mqianshouDatas hold the same objects at the same indexes. The click handler reads isLose
        // through one list and receiveId through the other.
        zhiSunRegistAdapter.loadMoreDatas(mqianshouDatas);
        recycleview.setAdapter(zhiSunRegistAdapter);
        zhiSunRegistAdapter.setOnMyClickListener(new ZhiSunRegistAdapter.OnMyClickListener() {
            @Override
            public void onViewClick(int position) {
                ZhiSunRegistActivity.this.position = position;
                // isLose 1 marks an already registered row, and only then does the stored
                // AUTOSIGNID string choose between the two detail screens. Any other value goes
                // straight to the registration detail.
                if (mqianshouDatas.get(position).getIsLose() == 1) {
                    //已登记
                    UserUtils lUserUtils = new UserUtils(ZhiSunRegistActivity.this);
                    // AUTOSIGNID is matched by substring. For a stored "A1,B2" and a customer code
                    // "B2", contains is true and the first detail screen opens.
                    String mAllCode = SharedPreferencesUtil.getInstance(ZhiSunRegistActivity.this)
                            .getValueByKeyString("AUTOSIGNID", "");
                    //包括本人customerCode，就可以进去
                    if (mAllCode.contains(lUserUtils.getCustomerCode())) {
                        // 跳转到签收详情界面
                        ActivityManage.goToZhiXunDetailActivity(ZhiSunRegistActivity.this
                                , mDatas.get(ZhiSunRegistActivity.this.position).getReceiveId() + "");
                    } else {
                        //去登记签收详情
                        ActivityManage.goToZhiSunRegistDetailActivity(ZhiSunRegistActivity.this
                                , mDatas.get(ZhiSunRegistActivity.this.position).getReceiveId() + "");
                    }
                } else {
                    //未登记
                    //去登记签收详情
                    ActivityManage.goToZhiSunRegistDetailActivity(ZhiSunRegistActivity.this
                            , mDatas.get(ZhiSunRegistActivity.this.position).getReceiveId() + "");
                }

            }
        });

    }
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        CustomerDialog customerDialog = new CustomerDialog();
        // Exactly one row picks the single-sign wording. Any other count, zero included, picks the
        // batch wording.
        if (mDatas.size() == 1) {
            customerDialog.showSelectDialog(this, getString(R.string.isZhiSunRegistAndSign)
                    , getString(R.string.no), getString(R.string.yes));
        } else {
            customerDialog.showSelectDialog(this, getString(R.string.isZhiSunRegistAndPiliangSign)
                    , getString(R.string.no), getString(R.string.yes));
        }

        // Only the confirm button continues to the code dialog; cancel does nothing.
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                //去验证码界面
                showYanZhengmaDialog();
            }

            @Override
            public void mycancle() {

            }
        });



    }
    /**
     * Sets isLose to 1 on the row at position and redraws the list so its label changes. Because
     * the objects are shared, the change is also seen through mqianshouDatas.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(MyZhiSunRegistEvent event) {
        mDatas.get(position).setIsLose(1);
        zhiSunRegistAdapter.notifyDataSetChanged();
    }


    public void showYanZhengmaDialog() {
        signIds = new ArrayList<>();
        // Copies isLose, orderId, receiveId, forceSign and VIN of every row as they are now, so
        // registrations made before the dialog opens are included.
        for (int i = 0; i < mDatas.size(); i++) {
            SignId id = new SignId();
            id.setIsLose(mDatas.get(i).getIsLose());
            id.setOrderId(mDatas.get(i).getOrderId());
            id.setReceiveId(mDatas.get(i).getReceiveId());
            id.setForceSign(mDatas.get(i).getForceSign());
            id.setVin(mDatas.get(i).getVin());
            signIds.add(id);
        }


        LogUtil.i(Tag, "signIds:" + signIds.size());
        CustomerYanZhengmaDialog customerYanZhengmaDialog = new CustomerYanZhengmaDialog();
        customerYanZhengmaDialog.showSelectDialog(ZhiSunRegistActivity.this, signIds);
        customerYanZhengmaDialog.setMyOnClick(new CustomerYanZhengmaDialog.MyOnClick() {


            @Override
            public void myonclick(String repData) {
                //签收成功
                //如果是从物流信息界面过来的，那么刷新该界面。
                if (isFromWuLiuDetail) {
                    EventBus.getDefault().post(new MyWuLiuElectEvent());
                }
                //刷新该界面
                EventBus.getDefault().post(new MyReflashEvent());
                // The MyReflashEvent posted just above is handled by YiQianShouFragment.reflash,
                // which reloads page 1. MyChangeElectEvent is posted after it.
                EventBus.getDefault().post(new MyChangeElectEvent());
                //去评价界面
                SignOrderBean signOrderBean = new Gson().fromJson(repData, SignOrderBean.class);
                ArrayList<String> vinsStr = new ArrayList<>();
                ArrayList<String> orderIdsStr = new ArrayList<>();

                //没有返回订单号时使用本地的订单号
                if (signOrderBean == null || signOrderBean.getRepData() == null || signOrderBean.getRepData().isEmpty()) {
                    // When the reply carries no order ids, both the VINs and the order ids come
                    // from signIds, one pair per row.
                    for (int i = 0; i < signIds.size(); i++) {
                        vinsStr.add(signIds.get(i).getVin());
                        orderIdsStr.add(String.valueOf(signIds.get(i).getOrderId()));
                    }
                } else {
                    // Otherwise the order ids come from the reply, with a null id becoming an
                    // empty string, while the VINs still come from signIds. Example: three rows
                    // and a reply of [101, null] give three VINs and the ids "101" and "".
                    for (Integer orderId : signOrderBean.getRepData()) {
                        orderIdsStr.add(orderId == null ? "" : orderId.toString());
                    }
                    for (int i = 0; i < signIds.size(); i++) {
                        vinsStr.add(signIds.get(i).getVin());
                    }
                }

                ActivityManage.goToPingJiaActivity(ZhiSunRegistActivity.this, true, vinsStr, orderIdsStr);
                // The screen closes right after starting the next one.
                finish();
            }

            @Override
            public void mycancle() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
