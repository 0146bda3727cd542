/*
 * Collects a pickup person's name, phone, SMS code, ID card number and time slot for the pickup
 * order passed in through the intent, then opens the confirmation screen. initView reads the order
 * and seeds the date fields from today. The send-code click calls getCode, whose success reply
 * supplies codeKey. The confirm click runs canGoNext, which checks every field and copies the
 * values and codeKey into the order bean. A MyChangeZitiEventLSG received through EventBus closes
 * the screen.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeZitiEventLSG;
import com.calretor.plus.crm.mode.SendCodeBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.CountDownTimerZitiUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomZitiTimeDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputInforActivityLSG extends MyBaseAct {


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
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Drives the countdown shown on tvSendCode; it is started only after the server accepts a code
     * request.
     */
    private CountDownTimerZitiUtils countDownTimerUtils;
    /**
     * Year, month, day and time-slot index last chosen in the time dialog. They start at today and
     * slot 0, and are handed back to the dialog each time it opens.
     */
    private int selectedYear = 0;
    private int selectedMon = 0;
    private int selectedDay = 0;
    private int selectedTimePos = 0;
    /**
     * The order being edited, shared with the confirmation screen. canGoNext fills in the pickup
     * fields before the screen is opened.
     */
    private ZitiAppleOrCancleBean zitiAppleOrCancleBean;
    private String name;
    private String phone;
    private String code;
    private String idCard;
    private String applyEffectiveTime;

    @Override
    public int getContentView() {
        return R.layout.activity_inputinfor;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        EventBus.getDefault().register(this);
        // The intent extras must hold a serializable ZitiAppleOrCancleBean under this key; missing
        // extras throw here.
        zitiAppleOrCancleBean = (ZitiAppleOrCancleBean) getIntent().getExtras().getSerializable("zitiAppleOrCancleBean");
        tvStorage.setText(zitiAppleOrCancleBean.getHouseName());
        //倒计时工具类
        countDownTimerUtils = new CountDownTimerZitiUtils(this, 60000, 1000, tvSendCode);
        Calendar cal = Calendar.getInstance();
        selectedYear = cal.get(Calendar.YEAR);
        selectedMon = cal.get(Calendar.MONTH);  //注意：月份是从0开始的
        selectedDay = cal.get(Calendar.DAY_OF_MONTH);

    }

    @OnClick({R.id.ll_time, R.id.tv_sendCode, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                selectTime();
                break;
            //发送验证码
            case R.id.tv_sendCode:
                // Appending "" turns the Editable into a String; the phone is checked again in
                // canGoNext because it may change after the code is sent.
                phone = etPhone.getText() + "";
                if (!StringUtil.isMobileNum(phone)) { //验证手机号码
                    showToastMessage(getString(R.string.pleaseInputRightPhone));
                    return;
                }
                getCode();
                break;
            //确认
            case R.id.tv_sure:
                if (canGoNext()) {
                    ActivityManage.goToConfirmInfoActivity(this, zitiAppleOrCancleBean);
                }
                break;
        }
    }

    private void selectTime() {
        // Built from the current selection so it reopens on the previous choice. The listener
        // writes the new choice back into the fields and shows its text in tvTime.
        CustomZitiTimeDialog dialog = new CustomZitiTimeDialog(this, selectedYear, selectedMon, selectedDay, selectedTimePos);
        dialog.setMyOnClick(new CustomZitiTimeDialog.MyOnClick() {
            @Override
            public void myonclick(int pos, int position, int options3, int options4, String time) {
                tvTime.setText(time);
                selectedYear = pos;
                selectedMon = position;
                selectedDay = options3;
                selectedTimePos = options4;
            }
        });
    }


    /**
     * Key returned with the SMS code request and sent along with the typed code; it stays null
     * until a request succeeds.
     */
    private String codeKey;

    /**
     * 获取验证码
     */
    public void getCode() {
        String token = SharedPreferencesUtil.getInstance(this)
                .getValueByKeyString("token", "");
        // The saved token must contain "_"; only the part before the first one is sent as the id,
        // e.g. "42_abc" sends "42".
        String userId = token.substring(0, token.indexOf("_"));
        PostData postData = new PostData();
        postData.push("id", userId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/self/sendMessageSelf", postData, new MyNetCallBack(InputInforActivityLSG.this) {
            @Override
            public void MyOnSuccess(String body, String serviceTime) {
                // The countdown starts only on success, so a failed request leaves the button
                // usable and only shows the error message.
                countDownTimerUtils.start();
                SendCodeBean sendCodeBean = new Gson().fromJson(body, SendCodeBean.class);
                codeKey = sendCodeBean.getCodeKey();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first bad one with its own message. The
     * bean is changed only when every check passes, so a rejected attempt leaves it as it was.
     */
    private boolean canGoNext() {
        name = etName.getText() + "";
        phone = etPhone.getText() + "";
        code = etCode.getText() + "";
        idCard = etIdCard.getText() + "";
        applyEffectiveTime = tvTime.getText() + "";

        if (StringUtil.isEmpty(name)) {
            showToastMessage(getString(R.string.pleaseInputName));
            return false;
        }
        if (!StringUtil.isMobileNum(phone)) { //验证手机号码
            showToastMessage(getString(R.string.pleaseInputRightPhone));
            return false;
        }

        // The code must be exactly 6 characters: "12345" and "1234567" both fail.
        if (StringUtil.isEmpty(code) || (code.length() < 6 || code.length() > 6)) {
            showToastMessage(getString(R.string.pleaseInputRightCode));
            return false;
        }

        boolean flag = StringUtil.checkIdCard(idCard);
        if (!flag) {
            showToastMessage(getString(R.string.pleaseInputRightIDcard));
            return false;
        }
        // tvTime stays empty until a slot is picked in the time dialog, so this rejects a confirm
        // without a chosen time.
        if (StringUtil.isEmpty(applyEffectiveTime)) {
            showToastMessage(getString(R.string.pleaseInputRightTimeQuantum));
            return false;
        }

        zitiAppleOrCancleBean.setCodeKey(codeKey);
        zitiAppleOrCancleBean.setLiftCarIdcard(idCard);
        zitiAppleOrCancleBean.setLiftCarTel(phone);
        zitiAppleOrCancleBean.setSmsCode(code);
        zitiAppleOrCancleBean.setLiftCarName(name);
        zitiAppleOrCancleBean.setApplyEffectiveTime(applyEffectiveTime);
        return true;
    }


    /**
     * 收到自提变更事件后延时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishthisActivity(MyChangeZitiEventLSG ziti) {
        // Closes the screen after 100 ms on the main thread and drops the order reference first.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                zitiAppleOrCancleBean = null;
                if (InputInforActivityLSG.this != null) {
                    InputInforActivityLSG.this.finish();
                }
            }
        }, 100);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep updating tvSendCode after the screen is gone.
        countDownTimerUtils.cancel();
    }

}
