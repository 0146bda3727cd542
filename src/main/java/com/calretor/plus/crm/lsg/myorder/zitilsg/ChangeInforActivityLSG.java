/*
 * Screen for editing the name, phone and ID card stored in a ZitiAppleOrCancleBean passed in the
 * intent, with an SMS code check before the update is posted. A click on the send-code link calls
 * getCode; when that succeeds it starts the countdown and keeps the returned codeKey. A click on
 * confirm runs canGoNext, which validates the form and copies it and codeKey into the bean.
 * goToChangeInfo then builds the request from the bean, so the bean must be written before the
 * request is built. On success a sticky refresh event is posted and the screen closes.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyZitiReflashEventLSG;
import com.calretor.plus.crm.mode.SendCodeBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.CountDownTimerZitiUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ChangeInforActivityLSG extends MyBaseAct {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_contactPhone)
    TextView tvContactPhone;
    @BindView(R.id.ll_contactPhone)
    LinearLayout llContactPhone;
    @BindView(R.id.line_contactPhone)
    View lineContactPhone;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.ll_contactName)
    LinearLayout llContactName;
    @BindView(R.id.line_contactName)
    View lineContactName;

    /**
     * Built in initView with 60000, 1000 and the send-code view, and started only after
     * sendMessageSelf succeeds.
     */
    private CountDownTimerZitiUtils countDownTimerUtils;
    /**
     * Key returned by the last successful code send. It stays null until a send succeeds.
     */
    private String codeKey;
    private ZitiAppleOrCancleBean zitiAppleOrCancleBean;
    /**
     * Snapshot of the form texts, refreshed by canGoNext on each confirm click. phone is also set
     * by the send-code click.
     */
    private String name;
    private String phone;
    private String code;
    private String idCard;
    /**
     * Read from the intent extras. When true, the warehouse contact name and phone rows and their
     * divider lines are shown.
     */
    boolean isFromdaiTiche = false;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        tvSure.setText(getString(R.string.confirmChange));
        myTitlebar.getTextMid().setText(getString(R.string.infoChange));

        // Both values come from the launching intent's extras. The bean is needed because every
        // field below is filled from it.
        isFromdaiTiche = getIntent().getExtras().getBoolean("isFromdaiTiche");

        zitiAppleOrCancleBean = (ZitiAppleOrCancleBean) getIntent().getExtras().getSerializable("zitiAppleOrCancleBean");

        if (isFromdaiTiche){
            llContactName.setVisibility(View.VISIBLE);
            llContactPhone.setVisibility(View.VISIBLE);
            lineContactName.setVisibility(View.VISIBLE);
            lineContactPhone.setVisibility(View.VISIBLE);
            tvContactName.setText(zitiAppleOrCancleBean.getWarehouseLinkName());
            tvContactPhone.setText(zitiAppleOrCancleBean.getWarehouseLinkTel());
        }

        etName.setText(zitiAppleOrCancleBean.getLiftCarName());
        etPhone.setText(zitiAppleOrCancleBean.getLiftCarTel());
        etIdCard.setText(zitiAppleOrCancleBean.getLiftCarIdcard());
        tvStorage.setText(zitiAppleOrCancleBean.getHouseName());
        tvTime.setText(zitiAppleOrCancleBean.getApplyEffectiveTime());


        // 60000 ms in total with 1000 ms steps, bound to the send-code view.
        countDownTimerUtils = new CountDownTimerZitiUtils(this, 60000, 1000, tvSendCode);
    }

    @OnClick({R.id.tv_sendCode, R.id.tv_sure, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sendCode:

                // Prefixing "" turns the Editable into a String.
                phone = "" + etPhone.getText();
                // A code is requested only when the typed phone passes isMobileNum. Otherwise a
                // toast is shown and nothing is sent.
                if (!StringUtil.isMobileNum(phone)) {
                    showToastMessage(getString(R.string.pleaseInputRightPhone));
                    return;
                }
                // 发送验证码
                getCode();

                break;
            // The time row is wired for clicks, but its click does nothing here.
            case R.id.ll_time:
                break;
            case R.id.tv_sure:


                // canGoNext both validates the form and writes it into the bean, so goToChangeInfo
                // sends the edited values.
                if (canGoNext()) {
                    goToChangeInfo();

                }


                break;
        }
    }

    private void goToChangeInfo() {
        PostData data = new PostData();
        // These getters return what canGoNext just stored, not the values loaded in initView.
        data.push("liftCarName", zitiAppleOrCancleBean.getLiftCarName());
        data.push("liftCarIdcard", zitiAppleOrCancleBean.getLiftCarIdcard());
        data.push("liftCarTel", zitiAppleOrCancleBean.getLiftCarTel());
        data.push("id", zitiAppleOrCancleBean.getId());
        data.push("smsCode", zitiAppleOrCancleBean.getSmsCode());
        data.push("codeKey", zitiAppleOrCancleBean.getCodeKey());
        data.post();
        MyHttpUtil.myHttpPost("crm/self/updateCarLift", data, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void MyOnSuccess(String response, String msg) {

                // Posted sticky, so a subscriber that registers after this screen closes still
                // receives it.
                EventBus.getDefault().postSticky(new MyZitiReflashEventLSG());
                finish();
            }
        });

    }


    /**
     * The request carries, as id, only the part of the saved token before the first underscore;
     * the typed phone is not sent. For example, the token "42_abc" gives the id "42".
     */
    public void getCode() {
        String token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");
        String index = token.substring(0, token.indexOf("_"));
        PostData data = new PostData();
        data.push("id", index);
        data.post();
        MyHttpUtil.myHttpPost("crm/self/sendMessageSelf", data, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void MyOnSuccess(String response, String msg) {

                // The countdown starts only on success, so a failed request starts no countdown
                // and keeps the old codeKey.
                countDownTimerUtils.start();
                SendCodeBean sendCodeBean = new Gson().fromJson(response, SendCodeBean.class);

                codeKey = sendCodeBean.getCodeKey();
            }
        });
    }

    /**
     * Checks name, phone, code and ID card in that order and stops at the first failure with its
     * toast. The bean is written only when all four pass.
     */
    private boolean canGoNext() {
        name = "" + etName.getText();
        phone = "" + etPhone.getText();
        code = "" + etCode.getText();
        idCard = "" + etIdCard.getText();

        if (StringUtil.isEmpty(name)) {
            showToastMessage(getString(R.string.pleaseInputName));
            return false;
        }

        if (!StringUtil.isMobileNum(phone)) {
            showToastMessage(getString(R.string.pleaseInputRightPhone));
            return false;
        }

        // The code must be exactly 6 characters: "12345" and "1234567" fail and "123456" passes.
        // Only the length is checked here, not the characters.
        if (StringUtil.isEmpty(code) || code.length() < 6 || code.length() > 6) {
            showToastMessage(getString(R.string.pleaseInputRightCode));
            return false;
        }

        if (!StringUtil.checkIdCard(idCard)) {
            showToastMessage(getString(R.string.pleaseInputRightIDcard));
            return false;
        }


        // codeKey comes from the last successful getCode. If none has succeeded, it is still null
        // here.
        zitiAppleOrCancleBean.setCodeKey(codeKey);
        zitiAppleOrCancleBean.setLiftCarIdcard(idCard);
        zitiAppleOrCancleBean.setLiftCarTel(phone);
        zitiAppleOrCancleBean.setSmsCode(code);
        zitiAppleOrCancleBean.setLiftCarName(name);

        return true;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_inputinfor;
    }

}
