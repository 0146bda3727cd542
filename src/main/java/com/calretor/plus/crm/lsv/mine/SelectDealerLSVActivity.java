/*
 * Shows a vertical list of authorization entries passed in through the intent and lets the user
 * make one of them the default on the server. initView reads the "custType" and "mdatas" extras
 * and the stored user id, picks the title from custType, and routes adapter clicks to changeDealer
 * or changeHosts. Either switch posts the entry's id and dimCodeRoute; on success getByPrimaryKey
 * reloads the user record, rewrites the cached user values in SharedPreferences and opens the main
 * activity. The list built here is handed to the adapter by reference, so a clicked position
 * indexes the same entries in both classes.
 */
package com.calretor.plus.crm.lsv.mine;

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

public class SelectDealerLSVActivity extends MyBaseAct {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private String custType = "";
    /**
     * The empty list is replaced in initView by the list read from the intent, and that same
     * instance is given to the adapter.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas = new ArrayList<>();
    private SelectDealerLSVAdapter selectDealerAdapter;
    private String userId;
    private PrimaryKeyBean primaryKeyBean;

    @Override
    public int getContentView() {
        return R.layout.activity_select_dealer;
    }

    @Override
    public void initView() {
        super.initView();
        this.addWaterMarkView(true);
        custType = getIntent().getExtras().getString("custType");
        mdatas = (List<PrimaryKeyBean.CrmAuthListBean>) getIntent().getExtras().getSerializable("mdatas");
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(this);
        // Falls back to "" when nothing is stored; this value becomes the "id" field of the reload
        // request in getByPrimaryKey.
        userId = sharedPreferencesUtil.getValueByKeyString("USERID", "");
        // Only the exact string "3" selects the dealer title and changeDealer; any other value,
        // null included, selects the other title and changeHosts, because "3".equals(null) is
        // false.
        if ("3".equals(custType)) {
            myTitlebar.getTextMid().setText(getString(R.string.changeDealer));
        } else {
            myTitlebar.getTextMid().setText(getString(R.string.changeZhijichang));
        }
        selectDealerAdapter = new SelectDealerLSVAdapter(this, mdatas, custType);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(selectDealerAdapter);
        // Rows whose entry id is 0 never reach this callback, since the adapter drops clicks on
        // them.
        selectDealerAdapter.setOnItemClickListener(new SelectDealerLSVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if ("3".equals(custType)) {
                    changeDealer(position);
                } else {
                    changeHosts(position);
                }
            }
        });
    }

    public void changeHosts(int position) {
        // Posts the entry at position to the switch endpoint as authId plus dimCodeRoute. On
        // success it shows the server message and reloads the user with isHost true. On failure it
        // only shows the message, and the screen stays open.
        PrimaryKeyBean.CrmAuthListBean bean = mdatas.get(position);
        PostData postData = new PostData();
        postData.push("authId", bean.getId());
        postData.push("dimCodeRoute", bean.getDimCodeRoute());
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String Message) {
                showToastMessage(Message);
                getByPrimaryKey(userId, true);
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * 经销商
     */
    public void changeDealer(int position) {
        // Sends the same request as changeHosts for the entry at position; the only difference is
        // that success reloads the user with isHost false.
        PrimaryKeyBean.CrmAuthListBean bean = mdatas.get(position);
        PostData postData = new PostData();
        postData.push("authId", bean.getId());
        postData.push("dimCodeRoute", bean.getDimCodeRoute());
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String Message) {
                showToastMessage(Message);
                getByPrimaryKey(userId, false);
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }

    /**
     * Requests the user record by id with loginWay "APP" and parses the JSON result with Gson into
     * a PrimaryKeyBean. That bean is also kept in the primaryKeyBean field.
     */
    public void getByPrimaryKey(String id, boolean isHost) {
        PostData postData = new PostData();
        postData.push("id", id);
        postData.push("loginWay", "APP");
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String Message) {
                primaryKeyBean = new Gson().fromJson(result, PrimaryKeyBean.class);
                // The whole bean, DEALERCODE and DIMCODE are stored first. PORTRAITHISTORY is then
                // cleared and URLTYPE gets the same dim code as DIMCODE. All of this happens
                // before setUserInfo runs and before the main activity opens.
                SharedPreferencesUtil.getInstance(SelectDealerLSVActivity.this).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                SharedPreferencesUtil.getInstance(SelectDealerLSVActivity.this).putKVP("DEALERCODE", primaryKeyBean.getDealerCode());
                SharedPreferencesUtil.getInstance(SelectDealerLSVActivity.this).putKVP("DIMCODE", primaryKeyBean.getDimCode());
                SharedPreferencesUtil.getInstance(SelectDealerLSVActivity.this).putKVP("PORTRAITHISTORY", "");
                SharedPreferencesUtil.getInstance(SelectDealerLSVActivity.this).putKVP("URLTYPE", primaryKeyBean.getDimCode());
                UserUtils userUtils = new UserUtils(SelectDealerLSVActivity.this);
                userUtils.setUserInfo();
                // Only a successful reload leaves this screen; a failure shows the message and
                // stays here.
                ActivityManage.goToMainActivity(SelectDealerLSVActivity.this);
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }
}
