/*
 * Receives incoming SMS broadcasts and hands a six-digit code to a registered listener. Each PDU
 * in the intent is parsed on its own. A part is passed on only when its sender address contains
 * "1069" and its body contains a fixed phrase. getDynamicPwd pulls the code out of that body. The
 * listener is kept in a static field because the system, not the caller, creates the receiver
 * instance for each broadcast.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;
import android.util.Log;

import com.calretor.plus.summerchenlibrary.utils.LogUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description：短信拦截器
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "SMSBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each element is one raw message part, so a multipart SMS is checked part by part. An
        // intent with no extras would throw here.
        Object[] pdus = (Object[]) intent.getExtras().get("pdus");
        for (Object pdu : pdus) {
            SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
            String phoneNumber = sms.getDisplayOriginatingAddress();
            String message = sms.getMessageBody();
            Log.i(TAG, "onReceive: 短信来自:" + phoneNumber);
            Log.i(TAG, "onReceive: 短信内容长度:" + (message == null ? 0 : message.length()));
            if (phoneNumber.contains("1069")) {
                if (mMessageListener != null && message.contains("上汽安吉")) {
                    Log.i(TAG, "onReceive: 回调");
                    // Gets the extracted code, or an empty string if the body holds no standalone
                    // six-digit run.
                    mMessageListener.OnReceived(getDynamicPwd(message));
                }
            }
        }
    }

    /**
     * Static, so a listener set through any instance reaches whichever instance the system creates
     * for a broadcast.
     */
    private static MessageListener mMessageListener;

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        mMessageListener = messageListener;
    }

    /**
     * 通过正则表达式，获取6位连续数字
     * */
    public String getDynamicPwd(String str) {
        String pwd = "";
        // The lookarounds reject six digits inside a longer run: "code 123456" matches, but
        // "1234567" does not.
        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
        Matcher m = continuousNumberPattern.matcher(str);
        // Keeps the last match, so "123456 then 654321" returns "654321".
        while (m.find()) {
            pwd = m.group();
            LogUtil.i(TAG, "getDynamicPwd: find pwd");
        }
        return pwd;
    }

    public interface MessageListener {
        /**
         * @param message 获得的短信
         */
        void OnReceived(String message);
    }
}
