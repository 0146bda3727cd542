/*
 * Logcat wrappers that print nothing while the public isDebug flag is false. Info messages are
 * split into chunks of MAX_LENGTH characters.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.util.Log;

/**
 * 日志工具，isDebug为false时不输出
 */
public class LogUtil {
    public static boolean isDebug = true;

    //logcat单条最多约4000字符，长日志分段输出
    private static final int MAX_LENGTH = 3500;

    public static void i(String tag, String msg) {
        if (!isDebug) return;
        if (msg == null) msg = "null";
        int start = 0;
        // The do-while always logs at least once, so an empty message logs one empty line. An
        // 8000-character message logs three lines of 3500, 3500 and 1000 characters.
        do {
            Log.i(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
            start += MAX_LENGTH;
        } while (start < msg.length());
    }

    public static void e(String tag, String msg) {
        if (!isDebug) return;
        Log.e(tag, msg == null ? "null" : msg);
    }
}
