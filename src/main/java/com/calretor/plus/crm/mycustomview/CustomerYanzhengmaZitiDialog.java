/*
 * Collects a six-character SMS code and sends it with the given record ids to confirm pickup.
 * showSelectDialog must run first: it stores the context and ids and wires the views, and every
 * later step reads those fields. A successful send in getSMSCode fills codeKey and starts a
 * countdown on the send button, and each edit of the code field is copied into yanzhengma. The
 * confirm button checks the length and the clickFlag gate before sureTiche posts the ids, code and
 * codeKey. The caller hears back only through MyOnClick: myonclick after a successful sign, and
 * mycancle from the cancel button.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsg.myorder.zitilsg.DaiZitiFragmentLSG;
import com.calretor.plus.crm.mode.SendCodeBean;
import com.calretor.plus.crm.mycustomutils.CountDownTimerUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 自提签收验证码弹出框
 * Signs for the picked-up cars (待提车, status "W") of the given self-pickup record ids with an SMS
 * code sent to the logged-in user. Only a successful sign closes the dialog and reports back.
 */
public class CustomerYanzhengmaZitiDialog {

    private TextView tv_title, tv_sendCode, tv_ok, tv_cancle;
    private EditText et_yanzhengma;
    private Context context;
    /**
     * showSelectDialog assigns the caller's list itself here, so later changes the caller makes to
     * that list show up in the sign request.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * codeKey stays null until a send succeeds; yanzhengma mirrors the code field.
     */
    private String codeKey, yanzhengma = "";
    /**
     * Blocks a second sign request while one is pending.
     */
    private boolean clickFlag = true;
    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Each call inflates a new dialog but reuses this object's fields, so codeKey, yanzhengma and
     * clickFlag keep their values from an earlier call on the same instance.
     */
    public void showSelectDialog(Context mcontext, ArrayList<Integer> ids) {
        this.context = mcontext;
        this.ids = ids;
        View view = View.inflate(mcontext, R.layout.dialogcustomyanzhengma, null);
        tv_sendCode = view.findViewById(R.id.tv_sendCode);
        tv_ok = view.findViewById(R.id.tv_ok);
        et_yanzhengma = view.findViewById(R.id.et_yanzhengma);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        tv_title = view.findViewById(R.id.tv_title);

        //可以自定义属性
        final Dialog dialog = new Dialog(mcontext, R.style.customDialog);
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
                // The code must be exactly six characters, as on the pickup application screen.
                if (StringUtil.isEmpty(yanzhengma) || yanzhengma.length() != 6) {
                    Toast.makeText(context, context.getResources().getString(R.string.pleaseInputRightCode), Toast.LENGTH_LONG).show();
                    return;
                }
                // The length check runs before this gate, so a wrong code always shows the hint,
                // even while a request is pending.
                if (!clickFlag) {
                    return;
                }
                // Cleared before the request is sent and set back only on failure, so a double tap
                // sends one request; after a success the dialog is closed.
                clickFlag = false;
                sureTiche(dialog);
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
                // Appending "" turns the Editable into a String; keeping it in a field lets the
                // confirm button check it without reading the EditText.
                yanzhengma = s + "";
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getSMSCode() {
        String token = SharedPreferencesUtil.getInstance(context).getValueByKeyString("token", "");
        // The token must look like "<userId>_...", as everywhere else the SMS id is taken from it.
        String userId = token.substring(0, token.indexOf("_"));
        PostData postData = new PostData();
        // For example, a token "123_abc" sends id "123". A token with no '_', including the empty
        // default, makes indexOf return -1, and substring then throws before any request is made.
        postData.push("id", userId);
        postData.post();
        MyHttpUtil.myHttpPost("crm/self/sendMessageSelf", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String body, String msg) {
                //开启计时器
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tv_sendCode);
                countDownTimerUtils.start();
                SendCodeBean sendCodeBean = new Gson().fromJson(body, SendCodeBean.class);
                // sureTiche sends this key together with the typed code. Each successful send
                // overwrites it, so only the key of the latest code is used.
                codeKey = sendCodeBean.getCodeKey();
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("短信验证码已发送，请注意查收");
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 确认提车签收
     * Sent like the other self-pickup steps: the records' current status ("W", 待提车) with the ids;
     * the pickup person fields stay as stored, so they go empty.
     */
    private void sureTiche(Dialog dialog) {
        PostData data = new PostData();
        data.push("status", DaiZitiFragmentLSG.STATE_DAITICHE);
        data.pushArray("ids", ids);
        data.push("liftCarName", "");
        data.push("liftCarIdcard", "");
        data.push("liftCarTel", "");
        // The confirm listener has already checked that yanzhengma has six characters. codeKey is
        // still null here if no send has succeeded on this instance.
        data.push("smsCode", yanzhengma);
        data.push("codeKey", codeKey);
        data.push("applyEffectiveTime", "");
        data.post();
        MyHttpUtil.myHttpPost("crm/self/stayApplyOrCancel", data, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                // The dialog closes only on this path and before the caller is told, so a failed
                // sign leaves it open for another try.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick();
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                // The user may correct the code and try again.
                clickFlag = true;
            }
        });
    }

    /**
     * Unlike CustomerDialog.MyOnClick, both methods here are abstract, so every listener must also
     * handle cancel.
     */
    public interface MyOnClick {
        void myonclick();

        void mycancle();
    }
}
