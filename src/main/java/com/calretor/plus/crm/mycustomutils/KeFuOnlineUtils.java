/*
 * Opens online customer support for a vehicle. It posts the VIN with source "app" to sendUserInfo
 * and reads the page address from the reply's repData. When that address is present it opens the
 * support screen. When it is missing it shows the kefuInitFail string, and a failed request shows
 * the error code in a long toast.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.KefuOnlineBean;
import com.calretor.plus.crm.mybaseapp.yw.AppContent;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;

// 在线客服


public class KeFuOnlineUtils {

    public static void initKeFuOnline(Context mContext, String vin) {
        PostData postData = new PostData();
        // Labels the request as coming from the app; the VIN is pushed as given, even when it is
        // null or empty.
        postData.push("source", "app"); //调用来源
        postData.push("vin", vin);
        postData.post();

        // Uses the array-style callback, but the success text is still parsed as one
        // KefuOnlineBean object.
        MyHttpUtil.myHttpPost(AppContent.sendUserInfo, postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String jsonArry, String msg) {
                /**
                 * 解析在线客服地址，成功则打开在线客服页面
                 */
                KefuOnlineBean kefuOnlineBean = new Gson().fromJson(jsonArry, KefuOnlineBean.class);

                // A null bean or an empty repData shows the localized init-failure message instead
                // of opening a blank support page.
                if (kefuOnlineBean == null || StringUtil.isEmpty(kefuOnlineBean.getRepData())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.kefuInitFail), Toast.LENGTH_LONG).show();
                } else {
                    ActivityManage.goToOnlineKeFuActivity(mContext, kefuOnlineBean.getRepData());
                }
            }

            @Override
            public void MyOnFailure(String errCode) {
                    // Unlike the success path, this shows the raw error code rather than a
                    // localized message.
                    Toast.makeText(mContext, errCode, Toast.LENGTH_LONG).show();
            }
        });
    }
}
