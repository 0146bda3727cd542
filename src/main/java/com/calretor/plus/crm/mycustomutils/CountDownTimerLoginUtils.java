/*
 * Countdown that turns a TextView into a seconds display while it runs. On each tick it blocks
 * taps and shows the remaining seconds. When the countdown ends it allows taps again and shows the
 * reAcquire string resource. Unlike the other timers in this package, it never changes the view's
 * background.
 */
package com.calretor.plus.crm.mycustomutils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calretor.plus.crm.R;

public class CountDownTimerLoginUtils extends CountDownTimer {
    private TextView tvSmsCode;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 间隔时间
     * @param tvSmsCode
     */

    public CountDownTimerLoginUtils(long millisInFuture, long countDownInterval, TextView tvSmsCode) {
        super(millisInFuture, countDownInterval);
        this.tvSmsCode = tvSmsCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {  //计时间隔事件回调
        tvSmsCode.setClickable(false);//设置点击事件失效,避免多次触发
        //获取验证码按钮点击后会变成n秒后重新获取
        tvSmsCode.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {   //计时结束事件回调
        // This is the only point where the view becomes clickable again, so cancelling the timer
        // before it finishes leaves the view disabled.
        tvSmsCode.setClickable(true);
        //倒计时结束显示如下
        tvSmsCode.setText(R.string.reAcquire);
    }

}
