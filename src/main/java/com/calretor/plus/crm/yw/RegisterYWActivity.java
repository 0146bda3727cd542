/*
 * Runs the registration screen, where the user enters a name, a phone number and an SMS code.
 * Tapping send checks the phone number and posts it to sendMessageYW. On success, a 60-second
 * countdown starts on the send button and the returned codeKey is stored. Register validates all
 * three inputs and posts them to insertCustomer together with codeKey and the opt-in flag
 * isSelect. If no code request has succeeded, codeKey is still null. After a successful
 * registration, the screen opens login and finishes itself.
 */
package com.calretor.plus.crm.yw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.CountDownTimerLoginUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.yw.mode.SendCodeBeanYW;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;

public class RegisterYWActivity extends MyBaseAct {
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_goto_login)
    TextView tvGotoLogin;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phoneNum)
    EditText etPhoneNum;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    private String name;
    private String phoneNum;
    private String yanzhengma;
    /**
     * The value is sent as canReceive: "0" shows the icon_click image and "2" shows icon_unclick,
     * and img_select switches between the two.
     */
    private String isSelect = "0";
    private String codeKey;// 发送验证码成功后返回的key，注册时发送
    private CountDownTimerLoginUtils countDownTimerLoginUtils;


    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, rlLayout, false);
        //短信验证码
        countDownTimerLoginUtils = new CountDownTimerLoginUtils(60000L, 1000L, tvSendCode);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register_yw;
    }

    @OnClick({R.id.tv_sendCode, R.id.img_select, R.id.tv_register, R.id.tv_goto_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode://发送验证码
                // Concatenating with "" turns the Editable into a String, so the fields hold plain
                // text snapshots taken at tap time.
                phoneNum = etPhoneNum.getText() + "";
                // An invalid number shows a toast and sends no request, so the countdown does not
                // start.
                if (isPhone(phoneNum)) {
                    getCode();
                }
                break;
            case R.id.tv_register://注册
                name = etName.getText() + "";
                phoneNum = etPhoneNum.getText() + "";
                yanzhengma = etYanzhengma.getText() + "";
                // isLogin checks the registration inputs and shows a toast for the first one that
                // fails.
                if (isLogin(name, phoneNum, yanzhengma)) {
                    register();
                }
                break;
            case R.id.img_select://切换是否接收消息
                // For example, the first tap moves "0" to "2" with the unchecked icon, and the
                // next tap moves "2" back to "0".
                if ("0".equals(isSelect)) {
                    isSelect = "2";
                    imgSelect.setImageResource(R.mipmap.icon_unclick);
                } else {
                    isSelect = "0";
                    imgSelect.setImageResource(R.mipmap.icon_click);
                }
                break;
            case R.id.tv_goto_login://去登录
                ActivityManage.goToLoginActivity(this);
                // Finishing here takes this screen off the back stack after login opens.
                finish();
                break;
        }
    }

    //验证电话
    public boolean isPhone(String phone) {
        if (!StringUtil.isMobileNum(phone)) {
            showToastMessage(R.string.pleaseInputRightPhone);
            return false;
        }
        return true;
    }

    //验证注册数据
    public boolean isLogin(String name, String phone, String code) {
        // The checks run in this order (name, phone, code), so only the first problem found is
        // reported.
        if (StringUtil.isEmpty(name)) {
            showToastMessage(R.string.pleaseInputName);
            return false;
        }
        if (!StringUtil.isMobileNum(phone)) {
            showToastMessage(R.string.pleaseInputRightPhone);
            return false;
        }
        // Together these tests mean the code must have exactly 6 characters; "12345" and "1234567"
        // are both rejected.
        if (StringUtil.isEmpty(code)
                || code.length() < 6
                || code.length() > 6) {
            showToastMessage(R.string.pleaseInputRightCode);
            return false;
        }
        return true;
    }

    //获取验证码
    public void getCode() {
        PostData postData = new PostData();
        postData.push("telephone", phoneNum);
        postData.post();
        MyHttpUtil.myHttpPost("yw/crm/customer/sendMessageYW", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String responseStr, String msg) {
                // The countdown starts only after a successful send, which gives it 60 seconds
                // with a tick every second on tvSendCode; after a failure, the button is left as
                // it is.
                countDownTimerLoginUtils.start();//验证码倒计时启动
                SendCodeBeanYW bean = new Gson().fromJson(responseStr, SendCodeBeanYW.class);
                // This is stored for register(), and each new successful request replaces the key
                // from the one before.
                codeKey = bean.getCodeKey();

            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);

            }
        });
    }

    //用户注册
    public void register() {
        PostData postData = new PostData();
        postData.push("linktel", phoneNum);
        postData.push("custname", name);
        postData.push("code", yanzhengma);
        postData.push("codeKey", codeKey);
        postData.push("canReceive", isSelect);
        postData.post();
        MyHttpUtil.myHttpPost("yw/crm/customer/insertCustomer", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String responseStr, String msg) {
                // "2" means the user turned the opt-in off, and only then is the extra note shown
                // before leaving.
                if (isSelect.equals("2")) {
                    ToastUtil.getShortToast(RegisterYWActivity.this, RegisterYWActivity.this.getResources().getString(R.string.regist_note1), 2000L);
                }
                ActivityManage.goToLoginActivity(RegisterYWActivity.this);
                RegisterYWActivity.this.finish();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating tvSendCode after the activity is destroyed.
        countDownTimerLoginUtils.cancel();
    }
}
