/*
 * Starts personal verification by asking the server for a verification URL and opening it in the
 * dedicated web view. The request sends GOBACK as the success page. On success the parsed
 * successUrl is opened. If there is no usable URL or the call fails, the user sees a toast. The
 * other two URI constants are public and are not used in this class.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;

import com.calretor.plus.crm.mode.UserAuthUrlBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;

public class DajiaqianUtils {


    /**
     * Custom-scheme URI posted as "successPage", so the server-side flow can end on a link the app
     * recognises.
     */
    public static final String GOBACK = "ajpcrm://app.example/goBack";  //个人认证
    public static final String GOBACKGETMESSAGE = "ajpcrm://app.example/goBackToGetMessage";  //领取优惠券
    public static final String GOBACKSIGN = "ajpcrm://app.example/goBackToSign"; //签收


    /**
     * 大家前个人认证
     */
    public static void goToGerenRenzheng(Context context) {
        PostData postData = new PostData();
        postData.push("successPage", GOBACK);
        postData.post();


        // The path is written inline here rather than taken from AppContent.
        MyHttpUtil.myHttpPost("crm/dajiaqian/getUserauthUrl", postData, new MyNetCallBack(context) {
            @Override
            public void MyOnSuccess(String data, String msg) {

                UserAuthUrlBean userAuthUrlBean = new Gson().fromJson(data, UserAuthUrlBean.class);
                // Shows the server's msg if the payload does not parse to a bean or has no
                // successUrl; only a non-empty URL opens the page.
                if (userAuthUrlBean == null || StringUtil.isEmpty(userAuthUrlBean.getSuccessUrl())) {
                    ToastUtil.getToast(context, msg);
                } else {
                    // Passes false and an empty string as the last two arguments.
                    ActivityManage.goToMyDaijiaqianWebviewActivity(context, userAuthUrlBean.getSuccessUrl(), false, "");
                }
            }

            @Override
            public void MyOnFailure(String code) {
                // The failure code itself is shown to the user as the toast text.
                ToastUtil.getToast(context, code);
            }
        });
    }
}
