/*
 * Phone-number login screen: the user requests an SMS code, which may be auto-filled from an
 * incoming SMS, ticks the agreement box and logs in. Login is a chain of server calls, each
 * started from the previous one's success callback: validate the code, fetch the customer record,
 * optionally fetch auto-sign data, then route to a guide or the main screen. The fields phoneNum,
 * yanzhengma, codeKey and userBean carry state between these steps, so codeKey is only set once a
 * send-code response has arrived. Each step stores its results in SharedPreferences under fixed
 * keys.
 */
package com.calretor.plus.crm.ui.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.Beana;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SendCodeBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.CountDownTimerLoginUtils;
import com.calretor.plus.crm.mycustomutils.PermissionsUtils;
import com.calretor.plus.crm.mycustomutils.SMSBroadcastReceiver;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.VersionUpdateUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;

public class MyLoginActivity extends MyBaseAct {

    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.fl_login_fail)
    FrameLayout fl_login_fail;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.img_changeservice)
    ImageView img_changeservice;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;


    /**
     * Phone number and code are read from the edit fields at click time and kept here, because the
     * request methods read these fields rather than taking parameters.
     */
    private String phoneNum;
    private String yanzhengma;
    private CountDownTimerLoginUtils countDownTimerLoginUtils;
    private UserBean userBean;
    private IntentFilter intentFilter;
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Starts false, so login is refused until img_select has been tapped an odd number of times.
     */
    private boolean agreeXieyi;
    /**
     * Key returned by sendMessage and sent back with the code on login; it stays null until a send
     * succeeds.
     */
    private String codeKey;

    @Override
    protected void onStop() {
        super.onStop();
        // Sets a static flag on VersionUpdateUtil when this screen stops; nothing in this class
        // resets it.
        VersionUpdateUtil.isActStop = true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_login;
    }
    @Override
    public void initView() {
        super.initView();
        //沉浸式状态栏
        UIUtil.setImmerseLayout(this, rlLayout, false);
        // Countdown of 60000 ms ticking every 1000 ms, i.e. 60 one-second ticks, driving
        // tvSendCode; it is started only after a send succeeds and is cancelled in onDestroy.
        countDownTimerLoginUtils = new CountDownTimerLoginUtils(1000 * 60, 1000,
                tvSendCode);
        VersionUpdateUtil.checkVersionInfo(this, false);
        //短信验证码自动填充
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void OnReceived(String message) {
                // Whatever string the receiver reports replaces the code field's text; the user
                // can still edit it afterwards.
                etYanzhengma.setText(message);
            }
        });
        intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
    }

    @OnClick({R.id.tv_sendCode, R.id.tv_login, R.id.tv_register, R.id.img_select, R.id.tv_xieyi, R.id.iv_close, R.id.img_changeservice, R.id.tv_policy})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.img_select:
                // Toggles agreement and swaps the checkbox image to match; isLogin reads
                // agreeXieyi.
                if (agreeXieyi) {
                    imgSelect.setImageResource(R.mipmap.icon_unclick);
                    agreeXieyi = false;
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_click);
                    agreeXieyi = true;
                }
                break;
            case R.id.tv_sendCode:
                // Concatenating with "" turns the Editable into a String; an empty field gives "",
                // which fails the phone check.
                phoneNum = etPhoneNum.getText() + "";
                if (isPhone(phoneNum)) {
                    getCode();
                }
                break;
            case R.id.tv_policy:
                // Policy and agreement pages are built from MyAppContent.BASEWEBURL plus a fixed
                // path, so they follow whatever base URL is configured.
                ActivityManage.goToMyCommonWebViewActivity(this, MyAppContent.BASEWEBURL + "static/appPrivacy.html", false, true);
                break;
            case R.id.tv_xieyi:
                ActivityManage.goToMyCommonWebViewActivity(this, MyAppContent.BASEWEBURL + "static/serviceAgreement.html", false, true);
                break;
            case R.id.tv_login:
                phoneNum = etPhoneNum.getText() + "";
                yanzhengma = etYanzhengma.getText() + "";
                // Validation runs before any request; login() relies on phoneNum and yanzhengma
                // having just been set here.
                if (isLogin(phoneNum, yanzhengma)) {
                    login();
                }
                break;
            case R.id.iv_close:
                // Hides the failure overlay that getCode's MyLoginNoCertific callback makes
                // visible.
                fl_login_fail.setVisibility(View.GONE);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, MyRegistGuideActivity.class));
                break;
            case R.id.img_changeservice:
                ActivityManage.goToChangeServiceActivity(this);
                break;
        }
    }

    /*
     * 手机号验证*/
    public boolean isPhone(String phoneNum) {
        // Returns false and shows a toast when StringUtil.isMobileNum rejects the input; the
        // send-code click uses it as a gate.
        if (!StringUtil.isMobileNum(phoneNum)) {
            showToastMessage(R.string.pleaseInputRightPhone);
            return false;
        }
        return true;
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: phone format,
     * then code length, then agreement. Example: a valid phone with code "12345" fails on length
     * and never reaches the agreement check.
     */
    public boolean isLogin(String phoneNum, String yanzhengma) {
        if (!StringUtil.isMobileNum(phoneNum)) {
            showToastMessage(R.string.pleaseInputRightPhone);
            return false;
        }
        // The two length tests together require exactly six characters; the characters themselves
        // are not checked.
        if (StringUtil.isEmpty(yanzhengma) || yanzhengma.length() < 6 || yanzhengma.length() > 6) {
            showToastMessage(R.string.pleaseInputRightCode);
            return false;
        }
        if (!agreeXieyi) {
            showToastMessage(R.string.pleaseAgreePrivacyPolicy);
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // Sends only the phone number; on success it starts the 60-second countdown and saves
        // codeKey for login.
        PostData postData = new PostData();
        postData.push("telephone", phoneNum);
        postData.post();
        MyHttpUtil.myHttpPost("crm/login/sendMessage", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String errm) {
                showToastMessage(errm);
            }

            @Override
            public void MyOnSuccess(String result, String timestamp) {
                // The countdown starts only on success, so a failed send does not start it.
                countDownTimerLoginUtils.start();
                SendCodeBean sendCodeBean = new Gson().fromJson(result, SendCodeBean.class);
                codeKey = sendCodeBean.getCodeKey();
            }

            @Override
            protected void MyLoginNoCertific(String message) {
                super.MyLoginNoCertific(message);
                fl_login_fail.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 登录
     */
    public void login() {
        // codeKey comes from the last successful getCode; loginWay is fixed to APP.
        PostData postData = new PostData();
        postData.push("telephone", phoneNum);
        postData.push("code", yanzhengma);
        postData.push("codeKey", codeKey);
        postData.push("loginWay", "APP");
        postData.post();


        MyHttpUtil.myHttpPost("crm/login/validateAppMessage", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String errm) {
                showToastMessage(errm);
            }

            @Override
            public void MyOnSuccess(String result, String timestamp) {
                // userBean is kept in a field because getByPrimaryKey, getAuto and
                // goToMainActivity read it later in the chain.
                userBean = new Gson().fromJson(result, UserBean.class);
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putKVP("token", userBean.getToken());
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putKVP("URLTYPE", userBean.getDimCode());
                String token = userBean.getToken();
                // The user id is the token text before its first underscore, e.g. token "1024_ab9"
                // gives "1024"; the token is expected to contain an underscore.
                String substring = token.substring(0, token.indexOf("_"));
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putKVP("USERID", substring);
                // Next step in the chain; navigation happens only after this call and getAuto
                // succeed.
                getByPrimaryKey(substring);

                // Sends MyBaseApplication.cid to the server in parallel with the record fetch,
                // only when cid is non-empty.
                if(!StringUtil.isEmpty(MyBaseApplication.cid)){
                    updateCid();
                }
            }
        });
    }

    public void goToMainActivity() {
        // Each first-enter flag defaults to true when its key is missing; routing uses the dimCode
        // from the login response in userBean, not the one fetched into primaryKeyBean.
        boolean isFirstEnterLsg = SharedPreferencesUtil.getInstance(this).getValueByKeyBoolean("ISFIRSTENTERLSG", true);
        boolean isFirstEnterYw = SharedPreferencesUtil.getInstance(this).getValueByKeyBoolean("ISFIRSTENTERYW", true);
        boolean isFirstEnterLsv = SharedPreferencesUtil.getInstance(this).getValueByKeyBoolean("ISFIRSTENTERLSV", true);

        // 首次进入时按 dimCode 展示对应的引导页，smil 不展示
        if (isFirstEnterYw && "yw".equals(userBean.getDimCode())) {
            ActivityManage.goToYinDaoYWActivity(this);
        } else if (isFirstEnterLsv && "lsv".equals(userBean.getDimCode())) {
            ActivityManage.goToMyYinDaoActivityLSV(this);
        } else if ("smil".equals(userBean.getDimCode())) {
            ActivityManage.goToMainActivity(this);
        } else if (isFirstEnterLsg && !"yw".equals(userBean.getDimCode()) && !"lsv".equals(userBean.getDimCode()) && !"smil".equals(userBean.getDimCode())) {
            ActivityManage.goToYinDaoActivity(this);
        } else {
            ActivityManage.goToMainActivity(this);
        }
    }

    /**
     * Both callbacks are empty, so a failed update is silent and has no effect on navigation.
     */
    private void updateCid(){
        PostData postData = new PostData();

        postData.push("cid", MyBaseApplication.cid);
        postData.push("platform", "ANDROID");

        postData.post();
        MyHttpUtil.myHttpPost("common/crm/updateCid", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String errm) {
            }
            @Override
            public void MyOnSuccess(String result, String timestamp) {
            }
        });
    }

    /**
     * Fetches the customer record for the user id taken from the token, stores it together with
     * userBean under USERINFO and PRIMARYKEYBEAN, then continues to getAuto. A failure shows a
     * toast and ends the chain, leaving the user on this screen.
     */
    public void getByPrimaryKey(String id) {
        PostData postData = new PostData();
        postData.push("id", id);
        postData.push("loginWay", "APP");
        postData.post();


        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String errm) {
                showToastMessage(errm);
            }

            @Override
            public void MyOnSuccess(String result, String timestamp) {
                PrimaryKeyBean primaryKeyBean = new Gson().fromJson(result, PrimaryKeyBean.class);
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putObject("USERINFO", userBean);
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putKVP("DEALERCODE", primaryKeyBean.getDealerCode());
                SharedPreferencesUtil.getInstance(MyLoginActivity.this).putKVP("DIMCODE", primaryKeyBean.getDimCode());
                new UserUtils(MyLoginActivity.this).setUserInfo();

                getAuto();
            }
        });
    }

    /**
     * 获取自动签到的ID
     */
    private void getAuto() {
        // Only users whose dimCodeRoute equals "standard" fetch auto-sign data before navigating;
        // everyone else goes straight to goToMainActivity. On the standard path a failed request
        // shows a toast and no navigation happens.
        if(userBean.getDimCodeRoute().equals("standard")){
            PostData postData = new PostData();
            postData.post();
            // Sends an empty body and uses the array callback type.
            MyHttpUtil.myHttpPost("crm/sign/autoSignCustomers", postData, new MyArrayNetCallBack(this) {

                @Override
                public void MyOnFailure(String ermg) {
                    showToastMessage(ermg);
                }

                @Override
                public void MyOnSuccess(String result, String timestamp) {
                    Beana beana = new Gson().fromJson(result, Beana.class);
                    SharedPreferencesUtil.getInstance(MyLoginActivity.this).putObject("AUTOSIGNID", beana);
                    goToMainActivity();
                }
            });
        }else{
            goToMainActivity();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops updating tvSendCode once the screen is gone.
        countDownTimerLoginUtils.cancel();
        // Pairs with registerReceiver in initView.
        unregisterReceiver(mSMSBroadcastReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, it also calls MyBaseApplication's destory, which goes
        // beyond just finishing this screen.
        MyBaseApplication.getInstance().destory();
    }

    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {

        @Override
        public void passPermissons() {
        }

        @Override
        public void forbitPermissons() {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to the PermissionsUtils singleton after the default handling.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
