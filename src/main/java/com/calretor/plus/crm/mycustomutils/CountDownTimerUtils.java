/*
 * Countdown for an SMS-code button. Each tick disables clicks, swaps in a countdown background and
 * shows the remaining whole seconds. When it finishes it restores clicks and the icon background.
 * The final label is a hard-coded Chinese string, not a string resource.
 */
package com.calretor.plus.crm.mycustomutils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.calretor.plus.crm.R;

/**
 * Description: 计时器工具类
 */
public class CountDownTimerUtils extends CountDownTimer {


    private TextView tvSmsCode;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 间隔时间

     */

    public CountDownTimerUtils(long millisInFuture, long countDownInterval, TextView tvSmsCode) {
        super(millisInFuture, countDownInterval);
        this.tvSmsCode = tvSmsCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {  //计时间隔事件回调
        tvSmsCode.setClickable(false);//设置点击事件失效,避免多次触发
        //获取验证码按钮点击后会变成n秒后重新获取
        tvSmsCode.setBackgroundResource(R.drawable.shape_zhisuncontentbg);
        // Integer division truncates, so 4500 ms left displays "4s".
        tvSmsCode.setText( millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {   //计时结束事件回调
        // Clicks come back only here; if cancel() runs before the end, the button stays
        // unclickable with the countdown background.
        tvSmsCode.setClickable(true);
        //倒计时结束显示如下
        tvSmsCode.setBackgroundResource(R.mipmap.icon_yanzhengmabg);
        // A fixed literal, so unlike the other timers this label does not follow the app's
        // language resources.
        tvSmsCode.setText("重新获取");
    }
}
