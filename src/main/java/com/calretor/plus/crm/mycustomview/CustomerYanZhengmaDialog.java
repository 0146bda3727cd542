/*
 * Shows an SMS-verification dialog that signs a list of orders. The send-code button posts the
 * user id, taken from the stored token, to crm/sign/sendSMSCode; on success it starts a 60-second
 * countdown, shows the masked phone number and keeps the returned codeKey. The OK button requires
 * at least 6 typed characters, then checks fine-location permission, asking through an explanation
 * dialog if it is missing. Coordinates come from MainActivity's cached values or a one-shot
 * MyLocationUtils fix, and sureQianShou posts them to crm/sign/signOrder with the code, codeKey
 * and signIds. showSelectDialog must run first because it sets the context the other methods use,
 * and clickFlag blocks repeat submissions until a failed sign request clears it.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.ElectSendMsgBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mycustomutils.CountDownTimerUtils;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

/**
 * 自定义弹出框
 */
public class CustomerYanZhengmaDialog {

    /**
     * Mirrors the EditText through afterTextChanged. It is checked on OK and sent as smsCode.
     */
    private String yanzhengma = "";

    private TextView tv_sendCode, tv_ok, tv_title, tv_cancle;

    private EditText et_yanzhengma;

    private String phone;

    private MyOnClick myOnClick;

    private ArrayList<SignId> signIds = new ArrayList<>();
    /**
     * True while a sign submission may start. It is set false before locating or posting and set
     * back to true only in the signOrder failure callback.
     */
    private boolean clickFlag = true;

    /**
     * Set from the sendSMSCode response. It stays null if no code was requested through this
     * instance before OK.
     */
    private String codeKey;
    /**
     * Captured in showSelectDialog. getSMSCode and sureQianShou depend on it having been set.
     */
    private Context context;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(final Context mcontext, ArrayList<SignId> signIds) {
        this.context = mcontext;
        this.signIds = signIds;
        View view = View.inflate(mcontext, R.layout.dialogcustomyanzhengma, null);
        tv_sendCode = view.findViewById(R.id.tv_sendCode);
        tv_ok = view.findViewById(R.id.tv_ok);
        et_yanzhengma = view.findViewById(R.id.et_yanzhengma);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        tv_title = view.findViewById(R.id.tv_title);
        //可以自定义属性
        final android.app.Dialog dialog = new android.app.Dialog(mcontext, R.style.customDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示弹框
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //这里是取消按钮的监听
                if (myOnClick != null) {
                    myOnClick.mycancle();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only length is checked: "12345" shows the toast and returns, while any 6 or more
                // characters pass.
                if (StringUtil.isEmpty(yanzhengma) || yanzhengma.length() < 6) {
                    Toast.makeText(mcontext, mcontext.getResources().getString(R.string.pleaseInputRightCode), Toast.LENGTH_LONG).show();
                    return;
                }

                if (!PermissionX.isGranted(mcontext, "android.permission.ACCESS_FINE_LOCATION")) {
                    CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务", "确认", "取消");
                    customerNotificationSetDialog.showSelectDialog(mcontext);
                    customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            // The cast requires the dialog's context to be a FragmentActivity; any
                            // other Context throws ClassCastException.
                            PermissionX.init((FragmentActivity) mcontext)
                                    .permissions("android.permission.ACCESS_FINE_LOCATION")
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {//允许了权限
                                            // clickFlag is checked inside the permission result,
                                            // so a second OK tap while a submission is pending
                                            // does nothing.
                                            if (!clickFlag) {
                                                return;
                                            }
                                            clickFlag = false;
                                            if (TextUtils.isEmpty(MainActivity.mLatitude)) {
                                                getLatAndLon(dialog);
                                            } else {
                                                sureQianShou(dialog, MainActivity.mLatitude, MainActivity.mLongitude);
                                            }
                                        } else {

                                            if (!clickFlag) {
                                                return;
                                            }
                                            clickFlag = false;
                                            // When permission is denied, signing still goes ahead
                                            // with empty latitude and longitude strings.
                                            sureQianShou(dialog, "", "");//表示没有权限
                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {

                        }
                    });
                } else {//权限申请过
                    // If an exception reaches this catch, it is only logged, and clickFlag stays
                    // false if it was already cleared.
                    try {
                        if (!clickFlag) {
                            return;
                        }
                        clickFlag = false;
                        if (TextUtils.isEmpty(MainActivity.mLatitude)) {
                            getLatAndLon(dialog);
                        } else {
                            sureQianShou(dialog, MainActivity.mLatitude, MainActivity.mLongitude);
                        }
                    } catch (Exception e) {
                        LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
                    }
                }
            }
        });

        tv_sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSMSCode();
            }
        });
        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with "" turns the Editable into a String snapshot of the current
                // text.
                yanzhengma = s + "";
            }
        });
    }

    /**
     * 获取短信验证码
     */
    public void getSMSCode() {

        String token = SharedPreferencesUtil.getInstance(context).getValueByKeyString("token", "");
        // The id is the text before the first "_", e.g. token "1024_abc" gives "1024". With no
        // "_", indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
        String id = token.substring(0, token.indexOf("_"));

        PostData postData = new PostData();
        postData.push("id", id);
        postData.post();

        MyHttpUtil.myHttpPost("crm/sign/sendSMSCode", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String sdata, String msg) {
                //开启计时器
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tv_sendCode);
                // Counts down 60000 ms in 1000 ms ticks on tv_sendCode.
                mCountDownTimerUtils.start();

                ElectSendMsgBean electSendMsgBean = new Gson().fromJson(sdata, ElectSendMsgBean.class);
                tv_title.setVisibility(View.VISIBLE);
                String firstcode = "";
                String lastcode = "";
                if (!StringUtil.isEmpty(electSendMsgBean.getLinkTel())) {
                     // This masking assumes an 11-character number: "13812345678" is shown as
                     // "1381****678". A shorter non-empty number makes substring throw.
                     firstcode = electSendMsgBean.getLinkTel().substring(0, 4);
                     lastcode = electSendMsgBean.getLinkTel().substring(8, 11);
                }
                tv_title.setText("我们已将短信验证码发送至" + firstcode + "****" + lastcode);
                // Kept so sureQianShou can pair the typed code with this send request.
                codeKey = electSendMsgBean.getCodeKey();
            }

            @Override
            public void MyOnFailure(String failure) {
                Toast.makeText(context, failure, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 点击确定调用商品签收
     */
    public void sureQianShou(Dialog dialog, String mLatitude, String mLongitude) {
        PostData postData = new PostData();
        // signIds is the list handed to showSelectDialog, and yanzhengma is the text as it stood
        // when OK passed its length check.
        postData.pushArray("signIds", signIds);
        postData.push("smsCode", yanzhengma);
        postData.push("codeKey", codeKey);
        postData.push("orderLongitude", mLongitude);
        postData.push("orderLatitude", mLatitude);
        postData.push("signFrom", "2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/signOrder", postData, new MyArrayNetCallBack(context) {
            @Override
            public void MyOnSuccess(String sdata, String msg) {
                // On success the dialog closes and the raw response data goes to the listener;
                // clickFlag is not reset because the dialog is gone.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick(sdata);
                }
            }

            @Override
            public void MyOnFailure(String failure) {
                Toast.makeText(context, failure, Toast.LENGTH_LONG).show();
                // Clearing the flag lets the user tap OK again after a failed sign request.
                clickFlag = true;
            }
        });
    }

    /**
     * Takes a single fix: the first location result stops updates and submits the sign request
     * with those coordinates.
     */
    private void getLatAndLon(Dialog dialog) {
        MyLocationUtils myLocationUtils = new MyLocationUtils(context);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String mLatitude, String mLongitude, String mAccuracyToString) {
                myLocationUtils.stopLocation();
                sureQianShou(dialog, mLatitude, mLongitude);
                Log.i("x_log","mLatitude="+mLatitude+"mLongitude="+mLongitude);
            }
        });
    }

    /**
     * myonclick receives the signOrder response data after success. mycancle fires when the cancel
     * button dismisses the dialog.
     */
    public interface MyOnClick {
        void myonclick(String data);

        void mycancle();
    }
}
