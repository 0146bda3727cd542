/*
 * Lists the user's authorised dealers or hosts, passed in as the mdatas extra, and switches the
 * default one when a row is tapped. custType from the extras picks the title and whether a tap
 * runs changeDealer or changeHosts; both post the chosen entry's id and dimCodeRoute to the same
 * switch endpoint. On success the user record is fetched again with the stored USERID, written to
 * shared preferences and applied through UserUtils, and the main screen opens. A failure at either
 * step only shows the returned message.
 */
package com.calretor.plus.crm.yw.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换主机厂和切换经销商
 */
public class SelectDealerYWActivity extends MyBaseAct {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;

    private SelectDealerYWAdapter selectDealerAdapter;
    /**
     * Defaults to empty so a missing extra compares unequal to "3".
     */
    private String custType = "";
    /**
     * Read from preferences under USERID; an empty string is used and sent as id if none is
     * stored.
     */
    private String userId;
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * Replaced in initView by the list from the extras; the adapter holds the same list, so click
     * positions index into it.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas = new ArrayList<>();
    private PrimaryKeyBean primaryKeyBean;

    @Override
    public int getContentView() {
        return R.layout.activity_selectdealer_yw;
    }

    @Override
    public void initView() {
        super.initView();
        // Needs non-null extras; the Serializable is cast to the list type without a check.
        mdatas = (List<PrimaryKeyBean.CrmAuthListBean>) getIntent().getExtras().getSerializable("mdatas");
        custType = getIntent().getExtras().getString("custType", "");

        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        userId=sharedPreferencesUtil.getValueByKeyString("USERID","");
        // custType "3" (dealer) switches dealers; the others switch hosts.
        if ("3".equals(custType)) {
            myTitlebar.getTextMid().setText("切换经销商");
        } else {
            myTitlebar.getTextMid().setText("切换主机厂");
        }
        // The adapter also receives custType, which picks the label it shows for each row.
        selectDealerAdapter = new SelectDealerYWAdapter(SelectDealerYWActivity.this, mdatas, custType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectDealerYWActivity.this, RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(selectDealerAdapter);
        selectDealerAdapter.setOnItemClickListener(new SelectDealerYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The adapter drops taps on rows with id 0, so only rows other than the current
                // one reach here.
                if ("3".equals(custType)) {
                    changeDealer(position);
                } else {
                    changeHosts(position);
                }
            }
        });
    }

    /**
     * 切换主机厂
     *
     * @param position
     */
    public void changeHosts(int position) {
        // position comes from the adapter and must lie within mdatas.
        PrimaryKeyBean.CrmAuthListBean mBean = mdatas.get(position);
        PostData postData = new PostData();
        postData.push("authId", mBean.getId());
        postData.push("dimCodeRoute", mBean.getDimCodeRoute());
        // Called after every push, once the request fields are complete and before the request is
        // sent.
        postData.post();

        // Same endpoint as changeDealer; the two differ only in the flag passed to
        // getByPrimaryKey.
        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String decryption, String data) {
                showToastMessage(data);
                // Reloads the user record so the stored dealer and dim codes follow the switch.
                getByPrimaryKey(userId,true);
            }

            @Override
            public void MyOnFailure(String data) {
                showToastMessage(data);
            }
        });
    }

    /**
     * 切换经销商
     *
     * @param position
     */
    public void changeDealer(int position) {
        PrimaryKeyBean.CrmAuthListBean mBean = mdatas.get(position);
        PostData postData = new PostData();
        postData.push("authId", mBean.getId());
        postData.push("dimCodeRoute", mBean.getDimCodeRoute());
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String decryption, String data) {
                showToastMessage(data);
                // Passes false where changeHosts passes true, the only difference between the two
                // paths.
                getByPrimaryKey(userId,false);
            }

            @Override
            public void MyOnFailure(String data) {
                showToastMessage(data);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getByPrimaryKey(String userId,boolean dimS) {

        // Requests the user record by id, marking the login way as APP.
        PostData postData = new PostData();

        postData.push("id", userId);
        postData.push("loginWay", "APP");
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String decryption, String data) {
                // Parses the decryption argument, not data, into the bean.
                primaryKeyBean = new Gson().fromJson(decryption, PrimaryKeyBean.class);
                SharedPreferencesUtil.getInstance(SelectDealerYWActivity.this).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                SharedPreferencesUtil.getInstance(SelectDealerYWActivity.this).putKVP("DEALERCODE", primaryKeyBean.getDealerCode());//客户当前经销商代码
                SharedPreferencesUtil.getInstance(SelectDealerYWActivity.this).putKVP("DIMCODE", primaryKeyBean.getDimCode());
                // Cleared on every switch, so the previous entry's history is not carried over.
                SharedPreferencesUtil.getInstance(SelectDealerYWActivity.this).putKVP("PORTRAITHISTORY", "");
                // Holds the same dim code as DIMCODE.
                SharedPreferencesUtil.getInstance(SelectDealerYWActivity.this).putKVP("URLTYPE", primaryKeyBean.getDimCode());
                //设置用户信息
                UserUtils userUtils = new UserUtils(SelectDealerYWActivity.this);
                userUtils.setUserInfo();
                // Navigation follows the preference writes, so the main screen reads the new
                // values.
                ActivityManage.goToMainActivity(SelectDealerYWActivity.this);
            }

            @Override
            public void MyOnFailure(String data) {
                showToastMessage(data);
            }
        });
    }
}
