/*
 * Shows a centered dialog where the user requests an SMS code, types it, and confirms an order
 * sign-off. The send button posts the user id taken from the stored token and keeps the returned
 * codeKey. The OK button checks the code length, makes sure location permission is handled, and
 * gets coordinates from MainYWActivity's cached values or a fresh fix. It then posts the sign ids,
 * code, codeKey and coordinates. showSelectDialog must run first, because it sets the context and
 * views that the other methods use. clickFlag blocks repeated submissions until a request fails.
 */
package com.calretor.plus.crm.yw.customview;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.calretor.plus.crm.mycustomutils.CountDownTimerUtils;
import com.calretor.plus.crm.mycustomutils.MyLocationUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.yw.MainYWActivity;
import com.calretor.plus.crm.yw.mode.ElectSendMsgBeanYW;
import com.calretor.plus.crm.yw.mode.SignIdYW;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

public class CustomerYanZhengmaDialog_YW {
    private Context context;

    private TextView tv_sendCode;
    private TextView tv_ok;
    private TextView tv_cancle;
    private TextView tv_title;
    private EditText et_yanzhengma;
    private String phone;
    /**
     * Mirrors the EditText through afterTextChanged. It starts empty, so OK is rejected until the
     * user types.
     */
    private String yanzhengma = "";
    /**
     * Set only after a successful send-code request, so it stays null if the user confirms without
     * sending.
     */
    private String codeKey;
    private MyOnClick myOnClick;
    private ArrayList<SignIdYW> signIds = new ArrayList<>();
    /**
     * Cleared when a submission starts and set back to true only in sureQianShou's failure
     * callback. Further OK taps are ignored while a request is pending, and after success the
     * dialog is dismissed.
     */
    private boolean clickFlag=true;
    public CustomerYanZhengmaDialog_YW() {

    }

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Stores the caller's context and sign-id list for later use by getSMSCode and sureQianShou,
     * then builds and shows the dialog.
     */
    public void showSelectDialog(Context mcontext, ArrayList<SignIdYW> signIds) {
        this.context = mcontext;
        this.signIds = signIds;
        View view = View.inflate(mcontext, R.layout.dialogcustomyanzhengma_yw, null);
        tv_sendCode = (TextView) view.findViewById(R.id.tv_sendCode);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        et_yanzhengma = (EditText) view.findViewById(R.id.et_yanzhengma);
        tv_cancle = (TextView) view.findViewById(R.id.tv_dismiss);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        final Dialog dialog = new Dialog(mcontext, R.style.customDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;//对话框位置X坐标
        lp.y = 0;//对话框位置Y坐标
        dialogWindow.setAttributes(lp);
        // A bitmap-less drawable replaces the theme's window background, so only the inflated
        // layout draws.
        Drawable d = new BitmapDrawable();
        dialogWindow.setBackgroundDrawable(d);
        dialog.show();

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (myOnClick!=null){
                    myOnClick.mycancle();
                }
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code must have at least 6 characters: "12345" shows the toast, while
                // "123456" or anything longer goes on.
                if (StringUtil.isEmpty(yanzhengma) || yanzhengma.length() < 6) {
                    Toast.makeText(mcontext, mcontext.getResources().getString(R.string.pleaseInputRightCode), Toast.LENGTH_LONG).show();
                } else {
                    // Without location permission, an explanation dialog appears first, and the
                    // system request is made only if the user confirms it. myCancel does nothing,
                    // so the code dialog stays open and clickFlag is unchanged.
                    if (!PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        //点击签收时，申请一次定位权限
                        CustomerNotificationSetDialog notificationDialog = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务", "确认", "取消");
                        notificationDialog.showSelectDialog(context);
                        notificationDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                            @Override
                            public void myOnClick() {
                                //开启定位权限
                                PermissionX.init((FragmentActivity) mcontext).permissions(Manifest.permission.ACCESS_FINE_LOCATION).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        if (!clickFlag){
                                            return;
                                        }else {
                                            clickFlag=false;
                                        }
                                        // Cached coordinates are reused when the latitude is
                                        // non-empty. Otherwise a location fix is requested and the
                                        // submission waits for it.
                                        if (TextUtils.isEmpty(MainYWActivity.mLatitude)){
                                            getLatAndLon(dialog);
                                        }else {
                                           sureQianShou(dialog, MainYWActivity.mLatitude, MainYWActivity.mLongitude);
                                        }
                                    } else {
                                        // If permission is denied, the sign-off is still
                                        // submitted, but with empty coordinates.
                                        if (!clickFlag){
                                            return;
                                        }else {
                                            clickFlag=false;
                                        }
                                        sureQianShou(dialog, "", "");
                                    }
                                });
                            }

                            @Override
                            public void myCancel() {
                            }
                        });
                    } else {
                        // Handles the path where permission is already granted. Any exception is
                        // only logged.
                        try {
                            if (!clickFlag) {
                                return;
                            } else {
                                clickFlag=false;
                            }
                            if (TextUtils.isEmpty(MainYWActivity.mLatitude)) {
                                getLatAndLon(dialog);
                            } else {
                               sureQianShou(dialog, MainYWActivity.mLatitude, MainYWActivity.mLongitude);
                            }
                        } catch (Exception e) {
                            LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
                        }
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
                // Appending "" turns the Editable into a String snapshot of the current text.
                yanzhengma = s + "";
            }
        });
    }

    /**
     * 发验证码，自己的id
     */
    public void getSMSCode() {
        // The token must contain an underscore: everything before the first one is used as the
        // user id, so "42_abc" gives "42".
        String token = SharedPreferencesUtil.getInstance(context).getValueByKeyString("token", "");
        String userId = token.substring(0, token.indexOf("_"));
        PostData postData = new PostData();
        postData.push("id", userId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/sendSMSCode", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                // The 60-second countdown, ticking each 1000 ms on the send button, starts only
                // after the server accepts the request.
                new CountDownTimerUtils(60000, 1000, tv_sendCode).start();
                ElectSendMsgBeanYW electSendMsgBeanYW = new Gson().fromJson(json, ElectSendMsgBeanYW.class);
                tv_title.setVisibility(View.VISIBLE);
                String str1 = "";
                String str2 = "";
                // linkTel must have at least 11 characters. For example, "13812345678" is shown as
                // "1381****678", with indices 4 to 7 hidden. An empty number leaves only the
                // prefix followed by "****".
                if (!StringUtil.isEmpty(electSendMsgBeanYW.getLinkTel())) {
                    str1 = electSendMsgBeanYW.getLinkTel().substring(0, 4);
                    str2 = electSendMsgBeanYW.getLinkTel().substring(8, 11);
                }
                tv_title.setText(context.getResources().getString(R.string.wehavesendSmcTo) + str1 + "****" + str2);
                // Kept so that sureQianShou can send it together with the typed code.
                codeKey = electSendMsgBeanYW.getCodeKey();
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads yanzhengma and codeKey as they are when the call runs. It is reached from the OK
     * handler, either directly or after getLatAndLon.
     */
    public void sureQianShou(Dialog dialog, String mLatitude, String mLongitude) {
        //电子签名
        PostData postData = new PostData();
        postData.pushArray("signIds", signIds);
        postData.push("smsCode", yanzhengma);
        postData.push("codeKey", codeKey);
        postData.push("orderLongitude",mLongitude);
        postData.push("orderLatitude", mLatitude);
        postData.post();
        // On success, the dialog is dismissed and myonclick is notified. On failure, a toast is
        // shown and clickFlag is reset so that OK can be pressed again.
        MyHttpUtil.myHttpPost("crm/signOrder/updateSignOrder", postData, new MyArrayNetCallBack(context) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                dialog.dismiss();
                if (myOnClick!=null){
                    myOnClick.myonclick();
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                clickFlag = true;
            }
        });
    }

    /**
     * 获取定位信息 准备签收
     * @param dialog
     */
    private void getLatAndLon(Dialog dialog) {
        // Creates a new location helper for each call. When a result arrives, updates are stopped
        // and then the sign-off is submitted with those coordinates.
        MyLocationUtils myLocationUtils = new MyLocationUtils(context);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String mLatitude, String mLongitude, String desc) {
                myLocationUtils.stopLocation();//停止定位
                sureQianShou(dialog, mLatitude, mLongitude);
                Log.i("x_log", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });
    }

    /**
     * myonclick is called after a successful sign-off, and mycancle after the cancel button closes
     * the dialog.
     */
    public interface MyOnClick {
        void myonclick();
        void mycancle();
    }

}
