/*
 * Lets the user choose which dealer or host-factory authorisation becomes their default, from a
 * list handed over in the launching intent. The "custType" extra sets the title, the row text and
 * which handler a tap calls; "3" means dealer. A tap posts the chosen entry's id and dimCodeRoute
 * to the switch endpoint. On success, getByPrimaryKey fetches the user record again, rewrites the
 * stored session keys, refreshes user info, opens the main screen and posts an event to finish the
 * old one. A failure at either step only shows the server message.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyFinishMainActivityEvent;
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

import org.greenrobot.eventbus.EventBus;

public class SelectDealerActivity extends MyBaseAct {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    private String custType="";//标记切换主机厂还是切换经销商 经销商为3
    /**
     * Read once from the "USERID" preference, with an empty default, and sent as the record id
     * when the profile is fetched again.
     */
    private String userId;


    /**
     * Replaced in initView by the intent's "mdatas" list. The adapter is given that same list
     * object, so the positions its clicks report index straight into it.
     */
    private List<PrimaryKeyBean.CrmAuthListBean> mdatas=new ArrayList<>();
    private SelectDealerAdapter selectDealerAdapter;
    private PrimaryKeyBean primaryKeyBean;

    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        // Expects the launching intent to carry both extras; the list must have been put as a
        // Serializable List of CrmAuthListBean.
        custType= getIntent().getExtras().getString("custType");
        mdatas= (List<PrimaryKeyBean.CrmAuthListBean>) getIntent().getExtras().getSerializable("mdatas");

        sharedPreferencesUtil=SharedPreferencesUtil.getInstance(this);
        userId=sharedPreferencesUtil.getValueByKeyString("USERID","");

        if ("3".equals(custType)){
            //切换经销商
            myTitlebar.getTextMid().setText("切换经销商");
        }else {
            //切换主机厂
            myTitlebar.getTextMid().setText("切换主机厂");
        }

        selectDealerAdapter=new SelectDealerAdapter(this,mdatas,custType);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(selectDealerAdapter);

        // The adapter drops taps on rows whose id is 0, so only the other entries reach these
        // handlers.
        selectDealerAdapter.setOnItemClickListener(new SelectDealerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                if ("3".equals(custType)){
                    //切换经销商
                    changeDealer(position);
                }else {
                    //切换主机厂
                    changeHosts(position);
                }
            }
        });
    }



    @Override
    public int getContentView() {
        return R.layout.activity_select_dealer;
    }

    /*
     * 切换主机厂
     * */

    public void changeHosts(int i){
        // Sends exactly the same request as changeDealer; the two differ only in the flag later
        // passed to getByPrimaryKey. Index i comes from the adapter click and must be within
        // mdatas.
        PrimaryKeyBean.CrmAuthListBean crmAuthListBean=mdatas.get(i);
        PostData postData=new PostData();
        postData.push("authId",crmAuthListBean.getId());
        postData.push("dimCodeRoute",crmAuthListBean.getDimCodeRoute());
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String msg) {
                showToastMessage(msg);
                // The profile is read again only after the server confirms the switch, so the
                // stored codes follow the new default.
                getByPrimaryKey(userId,true);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /*
     * 切换经销商
     * */


    public void changeDealer(int i){
        // Same request as changeHosts; only the false flag passed on success differs.
        PrimaryKeyBean.CrmAuthListBean crmAuthListBean=mdatas.get(i);
        PostData postData=new PostData();
        postData.push("authId",crmAuthListBean.getId());
        postData.push("dimCodeRoute",crmAuthListBean.getDimCodeRoute());
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/switchDefaultDealer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String msg) {
                showToastMessage(msg);
                getByPrimaryKey(userId,false);
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * Fetches the user's full record with loginWay "APP" and makes it the stored session. The
     * whole bean goes under PRIMARYKEYBEAN, and its dealer and dim codes go under DEALERCODE and
     * DIMCODE.
     */
    public void getByPrimaryKey(String userId,boolean isHost) {

        PostData postData = new PostData();
        postData.push("id", userId);
        postData.push("loginWay", "APP");
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String msg) {
                primaryKeyBean = new Gson().fromJson(t, PrimaryKeyBean.class);
                SharedPreferencesUtil.getInstance(SelectDealerActivity.this).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                SharedPreferencesUtil.getInstance(SelectDealerActivity.this).putKVP("DEALERCODE", primaryKeyBean.getDealerCode());
                SharedPreferencesUtil.getInstance(SelectDealerActivity.this).putKVP("DIMCODE", primaryKeyBean.getDimCode());

                SharedPreferencesUtil.getInstance(SelectDealerActivity.this).putKVP("PORTRAITHISTORY", "");//把画像的历史记录清空
                // URLTYPE takes the same dim code as DIMCODE, while the history is emptied, so
                // both start over for the newly chosen entry.
                SharedPreferencesUtil.getInstance(SelectDealerActivity.this).putKVP("URLTYPE", primaryKeyBean.getDimCode());//把画像的URLType设置上

                // Called after every preference write above, so any value it reads from them is
                // already the new one.
                UserUtils userUtils=new UserUtils(SelectDealerActivity.this);
                userUtils.setUserInfo();

                // The new main screen is started before the finish event is posted.
                ActivityManage.goToMainActivity(SelectDealerActivity.this);
                //关闭Main
                EventBus.getDefault().post(new MyFinishMainActivityEvent());

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

}
