/*
 * Wraps an OkHttp callback for replies that are a JSON object with repCode, repMsg and repData.
 * Construction optionally shows a loading dialog and warns at once when the network is down. The
 * body is parsed on OkHttp's thread, and the outcome is posted to the main-thread handler, which
 * closes the dialog before anything else. The repCode then picks success, a failure, a return to
 * login on an expired token, or the not-certified hook, which subclasses may override and which
 * falls back to failure.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.NetUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装了成功和失败的回调，成功时只回传 repData
 * repData is handed over as text: a JSON string as its raw value, an object or array as JSON
 * text, a missing or null repData as "". Every callback runs on the main thread and is dropped
 * when the activity is finishing or destroyed.
 */
public abstract class MyNetCallBack implements okhttp3.Callback {
    private Context context;
    private LoadingDialog1 loadingDialog = new LoadingDialog1();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 带对话框的网络请求
     */
    public MyNetCallBack(Context context) {
        this(context, true);
    }

    /**
     * 可选择是否带对话框的网络请求
     * @param context
     * @param b  - 是否展示对话框
     */
    public MyNetCallBack(Context context, boolean b) {
        this.context = context;
        if (b) {
            loadingDialog.initDialog(context);
            loadingDialog.startDialog();
        }

        // When no network is available, the dialog is closed and a toast shown, but the callback
        // is still built and used. The context is cast to Activity here.
        if (!NetUtil.isNetworkAvailable((Activity) context)) {
            loadingDialog.stopDialog();
            ToastUtil.getShortToast((Activity) context, "网络异常,请检查网络配置", 2000);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.i("MyNetCallBack", "请求失败：" + e.toString());
        final String msg = e.toString();
        // OkHttp calls back on its own worker thread, so the dialog and the subclass callbacks are
        // handled on the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.stopDialog();
                if (!checkActivityAlive()) return;
                MyOnFailure(msg);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept as a string for both logging and parsing.
        final String string = response.body().string();
        LogUtil.i("MyNetCallBack", "请求URL：" + response.request().url() + ";MyNetCallBack 请求结果：" + string);
        String code;
        String msg;
        String data;
        try {
            JSONObject jsonObject = new JSONObject(string);
            //返回请求code
            code = jsonObject.getString("repCode");
            msg = jsonObject.optString("repMsg", "");
            Object repData = jsonObject.opt("repData");
            // JSONObject.NULL stands for an explicit null in the JSON, while opt returns Java null
            // for a missing key; both become an empty string.
            if (repData == null || repData == JSONObject.NULL) {
                data = "";
            } else {
                // A JSONObject or JSONArray gives its JSON text, a string its raw value.
                data = repData.toString();
            }
        } catch (JSONException e) {
            // A body that is not a JSON object, such as an HTML error page, shows a toast and
            // reports a fixed failure message.
            LogUtil.i("MyNetCallBack", "请求成功解析异常：" + string);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.stopDialog();
                    if (!checkActivityAlive()) return;
                    ToastUtil.getShortToast((Activity) context, "服务器异常，请联系工程师", 1000);
                    MyOnFailure("服务器异常，请联系工程师");
                }
            });
            return;
        }
        LogUtil.i("MyNet", "请求成功code：" + code + ":mMsg" + msg);

        final String fCode = code;
        final String fMsg = msg;
        final String fData = data;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadingDialog.stopDialog();
                // The dialog is closed first even when the activity is gone; only the callbacks
                // are skipped.
                if (!checkActivityAlive()) return;
                if (RestResponseCode.SUCCESS.equals(fCode)) {
                    MyOnSuccess(fData, fMsg);
                } else if (RestResponseCode.TOKEN_FAIL.equals(fCode)) {//TOKEN失效
                    // On an expired token the subclass hears a failure first, then the user is
                    // sent to login and the current activity is finished.
                    MyOnFailure(fMsg);
                    ToastUtil.getShortToast((Activity) context, fMsg, 1000);
                    ActivityManage.goToLoginActivity(context);
                    ((Activity) context).finish();
                } else if (RestResponseCode.ACCOUNT_NOCERTIFIED.equals(fCode)) {//用户未认证
                    MyLoginNoCertific(fMsg);
                } else {
                    MyOnFailure(fMsg);
                }
            }
        });
    }

    /**
     * Returns false for a null context or for an activity that is finishing (or, from API 17,
     * destroyed); any other context counts as alive.
     */
    private boolean checkActivityAlive() {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity && !isActive((Activity) context)) {
            return false;
        }
        return true;
    }

    private boolean isActive(Activity context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return !(context.isDestroyed() || context.isFinishing());
        }
        return !context.isFinishing();
    }

    /**
     * 用户未认证（repCode 200016）。默认按失败处理，登录页在此基础上展示未认证提示。
     * @param message - 服务端返回的提示消息
     */
    protected void MyLoginNoCertific(String message) {
        MyOnFailure(message);
    }

    /**
     *自己封装的请求成功
     * @param data - repData
     * @param msg - 提示消息，不需要提示，就丢弃
     */
    public abstract void MyOnSuccess(String data, String msg);

    /**
     * 自己封装的请求失败，失败后返回的错误信息
     * @param msg - 提示消息，不需要提示，就丢弃
     */
    public abstract void MyOnFailure(String msg);

}
