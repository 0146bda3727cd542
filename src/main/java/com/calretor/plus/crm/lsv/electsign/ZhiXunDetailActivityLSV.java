/*
 * Shows the damage records registered for one receipt. The receipt id from the intent is posted to
 * crm/sign/echoVehicleLose, and the parsed rows go to a vertical RecyclerView adapter. The first
 * row also fills a dealer header and supplies the VIN for the online service button. mDatas is the
 * one list shared by the adapter, the header and that button, so the header is read from it only
 * after the adapter has been handed the new rows. A failed request shows the error as a toast and
 * the empty view.
 */
package com.calretor.plus.crm.lsv.electsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.KeFuOnlineUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.ui.electsign.ZhiXunDetilAdapter;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 质损登记详情 LSV
 * 暂缓签收时登记的质损部位、描述和照片
 */
public class ZhiXunDetailActivityLSV extends MyBaseAct {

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
    @BindView(R.id.tv_dealerName)
    TextView tv_dealerName;
    @BindView(R.id.tv_clearing_corporation)
    TextView tv_clearing_corporation;
    @BindView(R.id.tv_shouche_time)
    TextView tv_shouche_time;
    @BindView(R.id.ll_dealerInfo)
    LinearLayout llDealerInfo;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.img_help)
    ImageView imgHelp;
    @BindView(R.id.rl_help)
    RelativeLayout RlHelp;

    /**
     * Same list instance given to ZhiXunDetilAdapter; the header and the service button read its
     * first element.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    /**
     * Value of the "receiveid" intent extra, null when the extra is absent; sent as the only
     * request parameter.
     */
    private String receiveid;
    private ZhiXunDetilAdapter zhiXunDetilAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_zhixundetail;
    }
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        receiveid = getIntent().getStringExtra("receiveid");
        // Must exist before the adapter is built and before loadDatas, whose callback reads it.
        mDatas = new ArrayList<>();
        zhiXunDetilAdapter = new ZhiXunDetilAdapter(mDatas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(zhiXunDetilAdapter);
        loadDatas();
        // The help text and the help icon both open the help center with the same argument, and
        // the layout around them is made visible unconditionally.
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivityLSV.this, "8");
            }
        });
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivityLSV.this, "8");
            }
        });
        RlHelp.setVisibility(View.VISIBLE);
        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to an empty VIN when no rows have arrived yet or the first row is
                // null, so the service can still be opened without data.
                String vin = "";
                if (mDatas != null && !mDatas.isEmpty() && mDatas.get(0) != null) {
                    vin = mDatas.get(0).getVin();
                }
                KeFuOnlineUtils.initKeFuOnline(ZhiXunDetailActivityLSV.this, vin);
            }
        });
    }

    private void loadDatas() {
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String message) {
                ZhiSunRegistDetailBean mZhiSunRegistDetailBean = new Gson().fromJson(json, ZhiSunRegistDetailBean.class);
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas = (ArrayList<ZhiSunRegistDetailBean.RepDataBean>) mZhiSunRegistDetailBean.getRepData();
                // The empty view is chosen only when both the reply and the shared list are empty.
                // If rows are already listed, an empty reply still takes the else branch and
                // refreshes the header from the existing first row.
                if (datas.size() == 0 && mDatas.size() == 0) {
                    showNoData();
                    llDealerInfo.setVisibility(View.GONE);
                } else {
                    zhiXunDetilAdapter.loadMoreDatas(datas);
                    // Only loseShow == 1 shows the header, filled from the first row; any other
                    // value hides it.
                    if (mDatas.get(0).getLoseShow() == 1) {
                        llDealerInfo.setVisibility(View.VISIBLE);
                        tv_VIN.setText(mDatas.get(0).getVin());
                        tv_dealerName.setText(mDatas.get(0).getDealerName());
                        // An empty company name leaves just the label; a name "ABC" shows the
                        // label followed by "ABC".
                        if (StringUtil.isEmpty(mDatas.get(0).getLoadBalanceCorpName())) {
                            tv_clearing_corporation.setText(getString(R.string.jiesuangongsi));
                        } else {
                            tv_clearing_corporation.setText(getString(R.string.jiesuangongsi) + mDatas.get(0).getLoadBalanceCorpName());
                        }
                        // Same rule for the collect time: the label alone when it is empty, the
                        // label plus the time otherwise.
                        if (StringUtil.isEmpty(mDatas.get(0).getCollectTime())) {
                            tv_shouche_time.setText(getString(R.string.shoucheTime));
                        } else {
                            tv_shouche_time.setText(getString(R.string.shoucheTime) + mDatas.get(0).getCollectTime());
                        }
                    } else {
                        llDealerInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
                showNoData();
            }
        });
    }

}
