/*
 * Shows the detail rows of one record whose id arrives as the "receiveid" intent extra. initView
 * creates an empty list shared with the adapter, then loadDatas posts the id to
 * "crm/sign/echoVehicleLose" and, on success, appends the parsed rows to that list through the
 * adapter. The first row of the list also fills a header block (VIN, dealer name, clearing
 * company, collect time) when its loseShow value is 1. A help row, hidden when the stored user
 * type is "lsg", opens the help center, and the online service button passes the first row's VIN
 * or an empty code when no row is loaded.
 */
package com.calretor.plus.crm.lsg.electsign;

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

public class ZhiXunDetailActivityLSG extends MyBaseAct {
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
    @BindView(R.id.tv_kefu_online)
    TextView tvKefuOnline;

    /**
     * Taken from the intent in initView and sent unchanged as the request parameter; it is null if
     * the extra was not supplied.
     */
    private String receiveid;
    /**
     * The adapter holds this same list instance, so rows added through the adapter's loadMoreDatas
     * are what mDatas.get(0) later reads here.
     */
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas;
    private ZhiXunDetilAdapterLSG zhiXunDetilAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_zhixundetail_lsg;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        receiveid = getIntent().getStringExtra("receiveid");

        // The list must exist before the adapter is built and before loadDatas runs, because both
        // the adapter and the success callback read it.
        mDatas = new ArrayList<>();
        zhiXunDetilAdapter = new ZhiXunDetilAdapterLSG(mDatas, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(zhiXunDetilAdapter);

        loadDatas();

        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivityLSG.this,"8");
            }
        });
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToHelpCenterActivity(ZhiXunDetailActivityLSG.this,"8");
            }
        });
        // Only the exact stored value "lsg" hides the help row; an empty (unset) or any other
        // value shows it.
        if("lsg".equals(ZhiXunDetailActivityLSG.getUserType(ZhiXunDetailActivityLSG.this))){
            RlHelp.setVisibility(View.GONE);
        }else {
            RlHelp.setVisibility(View.VISIBLE);
        }
        tvKefuOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when no row has loaded yet, so a tap before the response arrives
                // opens the service with an empty code.
                String code="";
                if(mDatas!=null&&!mDatas.isEmpty()&&mDatas.get(0)!=null){
                    code = mDatas.get(0).getVin();
                }
                KeFuOnlineUtils.initKeFuOnline(ZhiXunDetailActivityLSG.this,code);
            }
        });
    }

    private void loadDatas() {
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String string, String msg) {
                // The response string is parsed as a whole into the bean; its rows are taken from
                // getRepData.
                ZhiSunRegistDetailBean zhiSunRegistDetailBean = new Gson().fromJson(string, ZhiSunRegistDetailBean.class);
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> repData = (ArrayList) zhiSunRegistDetailBean.getRepData();
                // The no-data view is shown only when this response is empty and nothing was
                // loaded before; e.g. an empty response after 3 earlier rows goes to the else
                // branch, adds nothing, and redraws the header from the existing first row.
                if (repData.size() == 0 && mDatas.size() == 0) {
                    showNoData();
                    llDealerInfo.setVisibility(View.GONE);
                } else {
                    zhiXunDetilAdapter.loadMoreDatas(repData);
                    // In this branch the shared list is non-empty after the append, so get(0) is
                    // the first row ever loaded, which is not necessarily a row of this response.
                    if(mDatas.get(0).getLoseShow() == 1){
                        llDealerInfo.setVisibility(View.VISIBLE);
                        tv_VIN.setText(mDatas.get(0).getVin());
                        tv_dealerName.setText(mDatas.get(0).getDealerName());
                        // When the name is empty only the label is shown, so the text never ends
                        // with "null".
                        if(StringUtil.isEmpty(mDatas.get(0).getLoadBalanceCorpName())){
                            tv_clearing_corporation.setText( getString(R.string.jiesuangongsi));
                        }else {
                            tv_clearing_corporation.setText( getString(R.string.jiesuangongsi)+mDatas.get(0).getLoadBalanceCorpName());
                        }
                        if(StringUtil.isEmpty(mDatas.get(0).getCollectTime())){
                            tv_shouche_time.setText( getString(R.string.shoucheTime));
                        }else {
                            tv_shouche_time.setText( getString(R.string.shoucheTime)+mDatas.get(0).getCollectTime());
                        }
                    }else {
                        llDealerInfo.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void MyOnFailure(String string) {
                // On failure the message is shown and the no-data view replaces the list; the
                // header block's visibility is left as it was.
                showToastMessage(string);
                showNoData();
            }
        });
    }

    /**
     * Reads the "URLTYPE" string from shared preferences, returning an empty string when it was
     * never stored.
     */
    public static String getUserType(Context context ) {
        SharedPreferencesUtil sp= SharedPreferencesUtil.getInstance(context);
        String key = "URLTYPE";
        String type;
        type = sp.getValueByKeyString(key,"");
        return type;
    }
}
