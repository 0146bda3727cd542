/*
 * Loading-dialog callback for uploads that reports to a subclass through a Handler, judging
 * success only by the HTTP status. A 2xx reply passes the raw body to MyOnSuccess unparsed; any
 * other status or a transport error calls MyOnFailure with no details. The context must be an
 * Activity, as the constructor casts it.
 */
package com.calretor.plus.crm.mycustomutils.httputil;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calretor.plus.summerchenlibrary.utils.NetUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 封装了成功和失败的回调
 */
public abstract class MyPhotoUploadCallBack implements okhttp3.Callback {
    public static final int SUCCESS = 0x0000;
    public static final int FAIL = 0x0002;
    private LoadingDialog1 loadingDialog = new LoadingDialog1();
    /**
     * The Handler binds to the constructing thread's Looper, so build this callback on the main
     * thread for MyOnSuccess and MyOnFailure to run there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case SUCCESS:
                    MyOnSuccess(msg.getData().getString("date"));
                    break;
                case FAIL:
                    MyOnFailure();
                    break;
            }
        }
    };

    public MyPhotoUploadCallBack(Context context){
        loadingDialog.initDialog(context);
        loadingDialog.startDialog();
        if(!NetUtil.isNetworkAvailable((Activity) context)){
            loadingDialog.stopDialog();
            ToastUtil.getShortToast((Activity) context, "网络异常,请检查网络配置", 2000);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        loadingDialog.stopDialog();
        handler.sendEmptyMessage(FAIL);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // isSuccessful covers HTTP 200 to 299; the dialog is stopped after either message has been
        // posted.
        if (response.isSuccessful()) {
            String string = response.body().string().toString();
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("date", string);
            message.setData(bundle);
            message.what = SUCCESS;
            handler.sendMessage(message);
        } else {
            // The unread error body is closed to free its connection.
            response.close();
            handler.sendEmptyMessage(FAIL);
        }
        loadingDialog.stopDialog();
    }


    /**
     *自己封装的请求成功
     * @param result
     */
    public abstract void MyOnSuccess(String result);

    /**
     * 自己封装的请求失败
     */
    public abstract void MyOnFailure();

}
