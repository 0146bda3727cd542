/*
 * OkHttp callback that shows a loading dialog, reads the server's JSON reply and reports the
 * outcome to a subclass through MyOnSuccess or MyOnFailure. The network thread decides the outcome
 * in onResponse or onFailure, stores the server message in mMsg and posts SUCCESS, TOKENFAIL or
 * FAIL to a Handler, which runs the subclass methods. Results are dropped once the Activity is
 * finishing or destroyed. The context must be an Activity, since it is cast to one in the
 * constructors and on token failure.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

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
 * 封装了成功和失败的回调
 */
public abstract class MyArrayNetCallBack implements okhttp3.Callback {
    public static final int SUCCESS = 0x0000;
    public static final int TOKENFAIL = 0x0001;
    public static final int FAIL = 0x0002;
    private Context context;
    private String mMsg;
    private LoadingDialog1 loadingDialog = new LoadingDialog1();
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the constructing
     * thread; create this callback on the main thread so the subclass methods, toast and screen
     * change run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    MyOnSuccess(msg.getData().getString("date"),mMsg);
                    break;
                // The subclass is told first, then the server message is shown, the login screen
                // is opened and the current Activity is finished.
                case TOKENFAIL://TOKEN失效
                    MyOnFailure(mMsg);
                    ToastUtil.getShortToast((Activity)context, mMsg, 1000);
                    ActivityManage.goToLoginActivity(context);
                    ((Activity)context).finish();
                    break;
                case FAIL:
                    MyOnFailure(mMsg);
                    break;
            }
        }
    };

    /**
     * 带对话框的网络请求
     */
    public MyArrayNetCallBack(Context context){
        this.context = context;
        loadingDialog.initDialog(context);
        loadingDialog.startDialog();
        // Connectivity is checked after the dialog is shown, so an offline start closes it again
        // with a toast; this constructor does not stop the request itself.
        if(!NetUtil.isNetworkAvailable((Activity) context)){
            loadingDialog.stopDialog();
            ToastUtil.getShortToast((Activity) context, "网络异常,请检查网络配置", 2000);
        }
    }

    /**
     * 可选择是否带对话框的网络请求
     * @param context
     * @param b  - 是否展示对话框
     */
    public MyArrayNetCallBack(Context context, boolean b){
        this.context = context;
        // b decides whether the loading dialog is initialised and shown; the network check runs
        // either way.
        if (b){
            loadingDialog.initDialog(context);
            loadingDialog.startDialog();
        }

        if(!NetUtil.isNetworkAvailable((Activity) context)){
            loadingDialog.stopDialog();
            ToastUtil.getShortToast((Activity) context, "网络异常,请检查网络配置", 2000);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogUtil.i("MyNetCallBack","请求失败："+e.toString());
        if (!checkActivityAlive()) return;
        loadingDialog.stopDialog();
        // mMsg is written on the network thread and read later by the handler; for a failed call
        // it holds the exception text.
        mMsg = e.toString();
        handler.sendEmptyMessage(FAIL);
    }

    private boolean checkActivityAlive() {
        if (context == null) {
            loadingDialog.stopDialog();
            return false;
        }
        if (context instanceof Activity && !isActive((Activity) context)) {
            loadingDialog.stopDialog();
            return false;
        }
        return true;
    }

    private boolean isActive(Activity context) {
        if (context == null) return false;
        // Activity.isDestroyed exists only from API 17, so older versions rely on isFinishing
        // alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (context.isDestroyed() || context.isFinishing()) {
                return false;
            }
        } else {
            if (context.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!checkActivityAlive()) {
            response.close();
            return;
        }
        // Reads the whole body into memory once; the same string serves logging, parsing and the
        // success payload.
        String string = response.body().string().toString();
        LogUtil.i("MyNetCallBack","请求URL："+response.request().url()+";MyArrayNetCallBack 请求结果："+string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            //返回请求code
            String code = jsonObject.getString("repCode");

            // If repCode or repMsg is missing, a JSONException sends FAIL and mMsg keeps its
            // earlier value, null on first use.
            mMsg = jsonObject.get("repMsg").toString();
            LogUtil.i("MyNet", "请求成功code：" + code+":mMsg"+mMsg);
            // "0104" posts TOKENFAIL, "0000" posts SUCCESS with the full raw JSON under the key
            // "date", and any other code posts FAIL with repMsg in mMsg.
            if ("0104".equals(code)){
                handler.sendEmptyMessage(TOKENFAIL);
            }else if ("0000".equals(code)){
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("date", string);
                message.setData(bundle);
                message.what = SUCCESS;
                handler.sendMessage(message);
            }else {
                handler.sendEmptyMessage(FAIL);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.i("MyNetCallBack","请求成功解析异常："+string);
            ToastUtil.getShortToast((Activity)context, "服务器异常，请联系工程师", 1000);
            handler.sendEmptyMessage(FAIL);
        }finally {
            loadingDialog.stopDialog();
        }

    }


    /**
     *自己封装的请求成功
     * @param result
     * @param msg - 提示消息，不需要提示，就丢弃
     */
    public abstract void MyOnSuccess(String result, String msg);

    /**
     * 自己封装的请求失败，失败后返回的错误信息
     * @param msg - 提示消息，不需要提示，就丢弃
     */
    public abstract void MyOnFailure(String msg);

}
