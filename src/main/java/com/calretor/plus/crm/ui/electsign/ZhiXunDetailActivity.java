/*
 * Shows the damage registration detail for the record id passed in the intent extra "receiveid".
 * initView wires a vertical RecyclerView to a ZhiXunDetilAdapter over an empty list and then
 * requests "crm/sign/echoVehicleLose" with that id. On success, the Gson-parsed records go to the
 * adapter, and a dealer header is filled from the first entry of the list when its loseShow flag
 * is 1. On failure, or when there are no records at all, the no-data state is shown. Both help
 * views open the help center with the same argument; that area is hidden when the stored URLTYPE
 * is "lsg", and the online service view passes the first record's VIN.
 */
package com.calretor.plus.crm.ui.electsign;

import android.content.Context;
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
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @Description: 质损登记详情
 */
public class ZhiXunDetailActivity extends MyBaseAct {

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
     * This list is handed to the adapter at creation, and it is the list read later for the dealer
     * header and the VIN.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    /**
     * Null if the intent has no "receiveid" extra; the value is posted unchanged.
     */
    private String receiveid;
    private ZhiXunDetilAdapter zhiXunDetilAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_zhixundetail;
    }
    /**
     * Bound like the fields above, even though it is declared after getContentView.
     */
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        receiveid = getIntent().getStringExtra("receiveid");
        // The list and adapter are created before loadDatas, so the request callback finds both
        // non-null.
        mDatas = new ArrayList<>();
        zhiXunDetilAdapter = new ZhiXunDetilAdapter(mDatas, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(zhiXunDetilAdapter);
        loadDatas();
        // The text and the icon both open the help center with the same "8" argument.
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivity.this, "8");
            }
        });
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivity.this, "8");
            }
        });
        // The help area is hidden only for the stored user type "lsg"; an empty or missing type
        // shows it.
        if ("lsg".equals(getUserType(this))) {
            RlHelp.setVisibility(View.GONE);
        } else {
            RlHelp.setVisibility(View.VISIBLE);
        }
        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to an empty VIN when no record has loaded or the first record is
                // null.
                String vin = "";
                if (mDatas != null && !mDatas.isEmpty() && mDatas.get(0) != null) {
                    vin = mDatas.get(0).getVin();
                }
                KeFuOnlineUtils.initKeFuOnline(ZhiXunDetailActivity.this, vin);
            }
        });
    }

    private void loadDatas() {
        PostData postData = new PostData();
        // The only request parameter is the record id from the intent.
        postData.push("receiveid", receiveid);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String message) {
                ZhiSunRegistDetailBean mZhiSunRegistDetailBean = new Gson().fromJson(json, ZhiSunRegistDetailBean.class);
                // The cast requires the parsed list to be an ArrayList at runtime; otherwise it
                // throws ClassCastException.
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> datas = (ArrayList<ZhiSunRegistDetailBean.RepDataBean>) mZhiSunRegistDetailBean.getRepData();
                // "No data" is shown only when both the response and the current list are empty.
                // An empty response on top of rows already shown keeps those rows.
                if (datas.size() == 0 && mDatas.size() == 0) {
                    showNoData();
                    llDealerInfo.setVisibility(View.GONE);
                } else {
                    zhiXunDetilAdapter.loadMoreDatas(datas);
                    // The header is filled from the first element of mDatas rather than from the
                    // new response list. A loseShow of 1 shows it, and any other value hides it.
                    if (mDatas.get(0).getLoseShow() == 1) {
                        llDealerInfo.setVisibility(View.VISIBLE);
                        tv_VIN.setText(mDatas.get(0).getVin());
                        tv_dealerName.setText(mDatas.get(0).getDealerName());
                        // An empty corporation name leaves just the label; otherwise the label is
                        // followed directly by the name. The collect time below follows the same
                        // rule.
                        if (StringUtil.isEmpty(mDatas.get(0).getLoadBalanceCorpName())) {
                            tv_clearing_corporation.setText(getString(R.string.jiesuangongsi));
                        } else {
                            tv_clearing_corporation.setText(getString(R.string.jiesuangongsi) + mDatas.get(0).getLoadBalanceCorpName());
                        }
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
                // On failure, the server message is toasted and the no-data state is shown; the
                // header visibility is left unchanged.
                showToastMessage(error);
                showNoData();
            }
        });
    }

    /**
     * Static, so it reads the stored "URLTYPE" without an instance; it returns "" when the key is
     * absent.
     */
    public static String getUserType(Context context) {
        return SharedPreferencesUtil.getInstance(context).getValueByKeyString("URLTYPE", "");
    }
}
