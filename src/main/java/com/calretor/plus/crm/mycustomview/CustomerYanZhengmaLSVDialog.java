/*
 * Shows the same SMS-verification dialog but leaves any submission to the caller. The send button
 * calls getSMSCode, which posts the current user id, starts a countdown on that button, shows a
 * masked phone number and stores the returned codeKey. A text watcher copies the input into
 * yanzhengma. Confirm hands that code and the stored codeKey to the listener's myonclick once the
 * code has six or more characters, and cancel calls mycancle.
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
import com.calretor.plus.crm.mode.ElectSendMsgBean;
import com.calretor.plus.crm.mycustomutils.CountDownTimerUtils;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

/*
 * 类注释：
 * 传递过来订单id
 * **/
public class CustomerYanZhengmaLSVDialog {
    private TextView tv_title, tv_sendCode, tv_ok, tv_cancle;
    private EditText et_yanzhengma;
    private Context context;
    /**
     * codeKey is only assigned by a successful send, so confirming before then hands a null key to
     * the listener; yanzhengma starts empty so confirm is refused until input arrives.
     */
    private String codeKey, yanzhengma = "";
    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    /**
     * Sets the context and views that getSMSCode relies on, so it must be called first.
     */
    public void showSelectDialog(Context mcontext) {
        context = mcontext;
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
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_cancle.setOnClickListener(view -> {
            dialog.dismiss();
            if (myOnClick != null)
                myOnClick.mycancle();
        });

        // The dialog is dismissed before the listener runs, so the caller owns any retry; short
        // input keeps it open with a localized toast.
        tv_ok.setOnClickListener(view -> {
            if (!StringUtil.isEmpty(yanzhengma) && yanzhengma.length() >= 6) {
                dialog.dismiss();
                if (myOnClick != null)
                    myOnClick.myonclick(yanzhengma, codeKey);
            } else {
                Toast.makeText(mcontext, mcontext.getResources().getString(R.string.pleaseInputRightCode), Toast.LENGTH_LONG).show();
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
    private void getSMSCode() {
        // The user id comes from UserUtils rather than from parsing the stored token.
        UserUtils userUtils = new UserUtils(context);
        PostData postData = new PostData();
        postData.push("id", userUtils.getUserId());
        postData.post();

        MyHttpUtil.myHttpPost("crm/sign/sendSMSCode", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String body, String msg) {
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(60000L, 1000L, tv_sendCode);
                countDownTimerUtils.start();

                ElectSendMsgBean bean = new Gson().fromJson(body, ElectSendMsgBean.class);
                tv_title.setVisibility(View.VISIBLE);
                String phone1 = "";
                String phone2 = "";
                // linkTel needs at least 11 characters; for "12345678901" the title reads
                // 1234****901, and an empty number leaves only the stars.
                if (!StringUtil.isEmpty(bean.getLinkTel())) {
                    phone1 = bean.getLinkTel().substring(0, 4);
                    phone2 = bean.getLinkTel().substring(8, 11);
                }
                tv_title.setText("我们已将短信验证码发送至" + phone1 + "****" + phone2);

                codeKey = bean.getCodeKey();
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * myonclick receives the typed code and the codeKey from the last successful send.
     */
    public interface MyOnClick {
        void mycancle();

        void myonclick(String yzm, String codeKey);
    }
}
