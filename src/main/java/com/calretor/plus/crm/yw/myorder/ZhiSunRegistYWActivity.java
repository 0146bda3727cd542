/*
 * Shows the rows passed in under the "mqianshouDatas" extra and lets the user register each row,
 * then sign for all of them together. Tapping a row's register label records its index and opens
 * the detail screen. A later MyZhiSunRegistEvent_YW sets isLose to 1 on that recorded row. The
 * confirm button shows a confirmation dialog and then a verification dialog built from every row's
 * ids. When verification succeeds, refresh events are posted, the evaluation screen opens with the
 * rows' VINs, and this screen finishes. EventBus registration runs from initView to onDestroy.
 */
package com.calretor.plus.crm.yw.myorder;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.yw.customview.CustomerYanZhengmaDialog_YW;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyChangeSignPageEvent_YW;
import com.calretor.plus.crm.yw.event.MyOrderReflashEvent_YW;
import com.calretor.plus.crm.yw.event.MyWuLiuElectEvent_YW;
import com.calretor.plus.crm.yw.event.MyZhiSunRegistEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiSunRegistYWActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Holds the same list object as mDatas, so rows added through loadMoreDatas, and isLose
     * changes made here, are what the adapter shows.
     */
    private ZhiSunRegistYWAdapter zhiSunRegistAdapter;
    /**
     * Index of the most recently tapped row, which mainThread updates. It stays 0 until a tap
     * happens.
     */
    private int position;
    /**
     * When true, a successful sign also posts MyWuLiuElectEvent_YW.
     */
    private boolean isFromWuLiuDetail;
    private ArrayList<DaiQianShouBeanYW.ListBean> mDatas;
    /**
     * Built in showYanZhengmaDialog and read again in its success callback to collect the VINs.
     */
    private ArrayList<SignIdYW> signIds;


    @Override
    public void initView() {
        super.initView();
        // Needed so mainThread receives registration events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        isFromWuLiuDetail = getIntent().getBooleanExtra("isFromWuLiuDetail",false);
        initDatas();
    }

    private void initDatas() {

        mDatas = new ArrayList<>();

        zhiSunRegistAdapter = new ZhiSunRegistYWAdapter(this, mDatas);

        // The launching intent must carry this list, since loadMoreDatas calls addAll on it
        // directly.
        ArrayList<DaiQianShouBeanYW.ListBean> mqianshouDatas = (ArrayList<DaiQianShouBeanYW.ListBean>) getIntent().getExtras().getSerializable("mqianshouDatas");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);

        // Copies the incoming rows into mDatas, the list shared with the adapter, and refreshes
        // the view.
        zhiSunRegistAdapter.loadMoreDatas(mqianshouDatas);
        recycleview.setAdapter(zhiSunRegistAdapter);
        zhiSunRegistAdapter.setOnMyClickListener(new ZhiSunRegistYWAdapter.OnMyClickListener() {
            @Override
            public void onViewClick(int position) {
                // Saved so the event that comes back from the detail screen marks this row. For
                // example, tapping row 2 makes the next event set mDatas[2].isLose = 1.
                ZhiSunRegistYWActivity.this.position = position;
                ActivityManage.goToZhiSunRegistDetailYWActivity(ZhiSunRegistYWActivity.this, mDatas.get(ZhiSunRegistYWActivity.this.position));
            }
        });
    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        CustomerDialog dialog = new CustomerDialog();
        // Exactly one row uses the single-sign wording; any other count, zero included, uses the
        // batch wording.
        if (mDatas.size() == 1) {
            dialog.showSelectDialog(this, getString(R.string.isZhiSunRegistAndSign), getString(R.string.no), getString(R.string.yes));
        } else {
            dialog.showSelectDialog(this, getString(R.string.isZhiSunRegistAndPiliangSign), getString(R.string.no), getString(R.string.yes));
        }

        dialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // Only myonclick moves on to verification; mycancle leaves the screen unchanged.
                showYanZhengmaDialog();
            }

            @Override
            public void mycancle() {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThread(MyZhiSunRegistEvent_YW event) {
        // Relies on position having been set by the last tap. After notifyDataSetChanged the
        // adapter rebinds, and that row shows the registered label.
        mDatas.get(position).setIsLose(1);
        zhiSunRegistAdapter.notifyDataSetChanged();
    }


    public void showYanZhengmaDialog() {
        // Rebuilt from the current mDatas on every call, so isLose values set by earlier events
        // are included. There is one SignIdYW per row, in row order.
        signIds = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            SignIdYW sign = new SignIdYW();
            sign.setIsLose(mDatas.get(i).getIsLose());
            sign.setOrderId(mDatas.get(i).getOrderId());
            sign.setReceiveId(mDatas.get(i).getReceiveId());
            sign.setVin(mDatas.get(i).getVin());
            sign.setSimplifyId(mDatas.get(i).getSimplifyId());
            signIds.add(sign);
        }
        LogUtil.i(Tag, "signIds:" + signIds.size());

        CustomerYanZhengmaDialog_YW dialog = new CustomerYanZhengmaDialog_YW();
        dialog.showSelectDialog(this, signIds);

        dialog.setMyOnClick(new CustomerYanZhengmaDialog_YW.MyOnClick() {
            @Override
            public void myonclick() {
                // The extra event is posted only for launches from the logistics detail screen.
                // The refresh and page-change events are posted in every case.
                if(isFromWuLiuDetail){
                    EventBus.getDefault().post(new MyWuLiuElectEvent_YW());
                }
                EventBus.getDefault().post(new MyOrderReflashEvent_YW());
                EventBus.getDefault().post(new MyChangeSignPageEvent_YW(3));
                //去评价
                ArrayList<String > vins = new ArrayList<>();
                // VINs stay in the same order as the rows.
                for (int i = 0; i < signIds.size(); i++) {
                    String vin = signIds.get(i).getVin();
                    vins.add(vin);
                }
                ActivityManage.goToPingJiaYWActivity(ZhiSunRegistYWActivity.this, true, vins);
                // Runs after starting the evaluation screen, so this screen is dropped from the
                // back stack.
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
        // Without this, the bus would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregist_yw;
    }

}
