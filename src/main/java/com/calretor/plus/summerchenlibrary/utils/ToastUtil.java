/*
 * Shows toasts from any thread by running the work on the main looper with the application
 * context. It cancels the previous toast, so only the latest one stays. An optional duration
 * schedules a cancel after that many milliseconds. All calls share the static handler and toast
 * field.
 */
package com.calretor.plus.summerchenlibrary.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast工具，可在任意线程调用，统一切换到主线程显示；新的提示会替换上一条
 */
public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last toast shown. It is touched only inside Runnables that run on the main thread,
     * so no locking is needed.
     */
    private static Toast toast;

    /**
     * 普通短提示
     */
    public static void getToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false, 0);
    }

    /**
     * 显示指定时长(毫秒)的提示，到时自动取消
     */
    public static void getShortToast(Context context, String msg, long duration) {
        // Durations above 2000 ms pick LENGTH_LONG, and the delayed cancel in show ends the toast
        // at duration. For example, 3000 shows a long toast and cancels it at 3000 ms.
        show(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, false, duration);
    }

    /**
     * 屏幕居中显示的提示
     */
    public static void getGravityToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true, 0);
    }

    private static void show(Context context, final String msg, final int length, final boolean center, final long duration) {
        // With a null context, nothing is shown.
        if (context == null) return;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                final Toast current = Toast.makeText(app, msg == null ? "" : msg, length);
                if (center) {
                    current.setGravity(Gravity.CENTER, 0, 0);
                }
                toast = current;
                current.show();
                if (duration > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Cancels the captured toast rather than the field, so a newer toast
                            // shown in the meantime stays up.
                            current.cancel();
                        }
                    }, duration);
                }
            }
        };
        // On the main thread the Runnable runs at once, keeping call order; from any other thread
        // it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
