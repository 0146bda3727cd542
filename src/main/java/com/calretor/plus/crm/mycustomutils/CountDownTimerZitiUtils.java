/*
 * Countdown for a code button on another screen. It works like CountDownTimerUtils but uses its
 * own countdown background while running. It also keeps a Context so that the end label comes from
 * the reAcquire string resource. Ticks block clicks and show whole seconds left; the finish
 * callback restores clicks, the icon background and the label.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.calretor.plus.crm.R;

public class CountDownTimerZitiUtils extends CountDownTimer {


    private TextView tvSmsCode;
    private Context mContext;

    /**
     * @param millisInFuture    倒计时时间
     * @param countDownInterval 间隔时间
     */

    public CountDownTimerZitiUtils(Context context, long millisInFuture, long countDownInterval, TextView tvSmsCode) {
        super(millisInFuture, countDownInterval);
        this.tvSmsCode = tvSmsCode;
        // Kept only so that onFinish can resolve the localized reAcquire string.
        this.mContext = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {  //计时间隔事件回调
        tvSmsCode.setClickable(false);//设置点击事件失效,避免多次触发
        //获取验证码按钮点击后会变成n秒后重新获取
        tvSmsCode.setBackgroundResource(R.drawable.shape_bg_ziticode);
        // Truncating division: 1999 ms left shows "1s".
        tvSmsCode.setText( millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {   //计时结束事件回调
        tvSmsCode.setClickable(true);
        //倒计时结束显示如下
        tvSmsCode.setBackgroundResource(R.mipmap.icon_yanzhengmabg);
        // Clicks are restored only here, so cancelling the timer early leaves the button disabled.
        tvSmsCode.setText(mContext.getResources().getString(R.string.reAcquire));
    }
}
