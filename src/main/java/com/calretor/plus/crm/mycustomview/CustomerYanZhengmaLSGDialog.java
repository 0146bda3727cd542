/*
 * Shows a centered SMS-verification dialog for a list of SignId entries and, once a code is
 * entered, reports arrival for them to the server together with the device location. The send
 * button calls getSMSCode, which stores the returned codeKey and shows a masked phone number,
 * while a text watcher keeps yanzhengma in step with the input. Confirm checks the code length,
 * asks for fine-location permission if it is missing, then goes to sureDaoDa either through
 * getLatAndLon or with the coordinates already held in MainActivityLSG. The clickFlag field blocks
 * repeat submissions until a failure reopens it, and the MyOnClick listener hears of cancel and of
 * success.
 */
package com.calretor.plus.crm.mycustomview;

import android.Manifest;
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
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

/*
 * 类注释：
 * 传递过来订单id
 * **/
public class CustomerYanZhengmaLSGDialog {
    private TextView tv_title, tv_sendCode, tv_ok, tv_cancle;
    private EditText et_yanzhengma;
    private Context context;
    private String codeKey;
    private String phone;
    /**
     * Copy of the input field kept by the text watcher; it starts empty so the confirm check fails
     * until something is typed.
     */
    private String yanzhengma = "";
    /**
     * Sent as the signIds array; the empty default is replaced by the list passed to
     * showSelectDialog.
     */
    private ArrayList<SignId> signIds = new ArrayList<>();
    private MyOnClick myOnClick;
    /**
     * True while a submission may start; each confirm path sets it false before calling
     * getLatAndLon or sureDaoDa, and only a failed update sets it back to true, so taps during a
     * request are ignored.
     */
    private boolean clickFlag = true;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Must run before getSMSCode or sureDaoDa, since it sets the context and the views they use;
     * the dialog itself is local and reaches the submit path only as a parameter.
     */
    public void showSelectDialog(Context mcontext, ArrayList<SignId> signIds) {
        context = mcontext;
        this.signIds = signIds;
        View inflate = View.inflate(mcontext, R.layout.dialogcustomyanzhengma, null);
        tv_sendCode = inflate.findViewById(R.id.tv_sendCode);
        tv_ok = inflate.findViewById(R.id.tv_ok);
        et_yanzhengma = inflate.findViewById(R.id.et_yanzhengma);
        tv_cancle = inflate.findViewById(R.id.tv_dismiss);
        tv_title = inflate.findViewById(R.id.tv_title);

        Dialog dialog = new Dialog(mcontext, R.style.customDialog);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        // An empty BitmapDrawable takes the place of the theme's window background.
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_cancle.setOnClickListener(view -> {
            dialog.dismiss();
            if (myOnClick != null)
                myOnClick.mycancle();
        });

        tv_ok.setOnClickListener(view -> {
            // Accepts any entry of six or more characters; shorter or empty input only shows a
            // toast and leaves the dialog open.
            if (!StringUtil.isEmpty(yanzhengma) && yanzhengma.length() >= 6) {
                if (!PermissionX.isGranted(mcontext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Without the permission, an explanation dialog is shown first; its cancel
                    // callback does nothing, so the code dialog stays open for another try.
                    CustomerNotificationSetDialog dialog2 = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务", "确认", "取消");
                    dialog2.showSelectDialog(mcontext);
                    dialog2.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                        @Override
                        public void myOnClick() {
                            // Requires mcontext to be a FragmentActivity, or this cast throws.
                            PermissionX.init((FragmentActivity) mcontext)
                                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {/*首先判断一下时候允许定位*/
                                            if (!clickFlag) return;
                                            clickFlag = false;
                                            // Coordinates already held in MainActivityLSG are
                                            // reused; only an empty latitude triggers a fresh
                                            // location fix.
                                            if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {
                                                getLatAndLon(dialog);
                                            } else {
                                                sureDaoDa(dialog, MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                                            }
                                        } else {
                                            // When permission is denied the update is still sent,
                                            // with empty latitude and longitude strings.
                                            if (!clickFlag) return;
                                            clickFlag = false;
                                            sureDaoDa(dialog, "", "");
                                        }
                                    });
                        }

                        @Override
                        public void myCancel() {

                        }
                    });
                } else {//直接开启定位（直接回调定位方法）
                    // Same submit path as after a granted request; exceptions thrown while
                    // starting it are caught and only logged.
                    try {
                        if (!clickFlag) return;
                        clickFlag = false;
                        if (TextUtils.isEmpty(MainActivityLSG.mLatitudeLSG)) {
                            getLatAndLon(dialog);
                        } else {
                            sureDaoDa(dialog, MainActivityLSG.mLatitudeLSG, MainActivityLSG.mLongitudeLSG);
                        }

                    } catch (Exception e) {
                        LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
                    }
                }
            } else {
                Toast.makeText(mcontext, "请输入正确的验证码", Toast.LENGTH_LONG).show();
            }
        });


        tv_sendCode.setOnClickListener(view -> {
            getSMSCode();
        });

        et_yanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                yanzhengma = editable + "";
            }
        });
    }

    /*获取短信验证码*/
    public void getSMSCode() {
        String usertoken = SharedPreferencesUtil.getInstance(context).getValueByKeyString("token", "");
        // The user id is the token text before the first underscore, e.g. token "123_abc" gives
        // "123"; a token with no underscore makes indexOf return -1 and substring throw.
        String userId = usertoken.substring(0, usertoken.indexOf("_"));

        PostData postData = new PostData();
        postData.push("id", userId);
        postData.post();

        MyHttpUtil.myHttpPost("crm/sign/sendSMSCode", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String body, String msg) {
                // Once the server accepts the request, a countdown of 60 seconds in one-second
                // steps is bound to the send button.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tv_sendCode);
                countDownTimerUtils.start();

                ElectSendMsgBean bean = new Gson().fromJson(body, ElectSendMsgBean.class);
                tv_title.setVisibility(View.VISIBLE);
                String phone1 = "";
                String phone2 = "";
                // Masks the middle of linkTel, which must have at least 11 characters:
                // "12345678901" gives "1234" and "901", shown as 1234****901. An empty number
                // shows only the stars.
                if (!StringUtil.isEmpty(bean.getLinkTel())) {
                    phone1 = bean.getLinkTel().substring(0, 4);
                    phone2 = bean.getLinkTel().substring(8, 11);
                }
                tv_title.setText("我们已将短信验证码发送至" + phone1 + "****" + phone2);

                // Kept for sureDaoDa, which sends it alongside the typed code.
                codeKey = bean.getCodeKey();
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Posts the sign ids, code, codeKey and coordinates; success dismisses the passed dialog and
     * notifies the listener, while failure shows the server message and reopens clickFlag so
     * confirm can be tapped again.
     */
    public void sureDaoDa(Dialog dialog, String mlatitude, String mlongitude) {

        PostData postData = new PostData();
        postData.pushArray("signIds", signIds);
        postData.push("smsCode", yanzhengma);
        postData.push("codeKey", codeKey);
        postData.push("orderLongitude", mlongitude);
        postData.push("orderLatitude", mlatitude);
        postData.push("signFrom", "2");
        postData.post();

        MyHttpUtil.myHttpPost("crm/crmOrder/updateOrderArrived", postData, new MyArrayNetCallBack(context) {
            @Override
            public void MyOnSuccess(String body, String msg) {
                dialog.dismiss();
                if (myOnClick != null)
                    myOnClick.myonclick();
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                clickFlag = true;
            }
        });
    }

    /**
     * Callbacks for the caller: mycancle after the cancel button closes the dialog, myonclick
     * after a successful arrival update.
     */
    public interface MyOnClick {
        void mycancle();

        void myonclick();
    }

    /**
     * Starts a location request and, on the first result, stops it and submits with those
     * coordinates.
     */
    private void getLatAndLon(Dialog dialog) {
        MyLocationUtils myLocationUtils = new MyLocationUtils(context);
        myLocationUtils.startLocation();
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String latitude, String longitude, String address) {
                myLocationUtils.stopLocation();
                sureDaoDa(dialog, latitude, longitude);
                Log.i("x_log", "mLatitude=" + latitude + "mLongitude=" + longitude);
            }
        });
    }
}
