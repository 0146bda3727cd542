/*
 * Cycles through a list of items in a TextSwitcher. setData shows the first title at once, and
 * start posts scrollRunnable on the main thread. Each run advances mPosition, animates in the next
 * title and posts itself again after mTimer milliseconds, until stop removes it. Subclasses only
 * turn an item into text through getTextTitle. mPosition is shared by the timer and onClick, so a
 * tap reports whichever item the timer last moved to.
 */
package com.calretor.plus.crm.mycustomview.autoscrollupview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.calretor.plus.crm.R;

import java.util.ArrayList;

/**
 * 向上自动滚动的文字
 * Shows one item at a time and, once started, moves the next one up into place every timer
 * period, going round the list. A tap reports the position of the item on screen.
 *
 * @param <T> 数据类型，子类给出每条数据显示的文字
 */
public abstract class BaseAutoScrollUpTextView<T> extends TextSwitcher implements ViewSwitcher.ViewFactory, View.OnClickListener {

    /**
     * Both slides last this long, so with the default 3000 ms timer each title stands still for
     * about 2500 ms.
     */
    private static final int ANIM_DURATION = 500;

    private ArrayList<T> mDataList = new ArrayList<>();
    private int mPosition = 0;
    private int mTextSize = 14;
    private int mTimer = 3000;
    private OnItemClickListener onItemClickListener;
    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // A single item stays where it is; the timer keeps running so new data starts moving.
            if (mDataList.size() > 1) {
                // Wraps round: with three items, position 2 becomes (2 + 1) % 3 = 0.
                mPosition = (mPosition + 1) % mDataList.size();
                setText(getTextTitle(mDataList.get(mPosition)));
            }
            handler.postDelayed(this, mTimer);
        }
    };

    public BaseAutoScrollUpTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollUpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView at once for the switcher's two children, so they get the
        // default 14 sp; setTextSize later updates them directly.
        setFactory(this);
        // The incoming title starts one own height below and slides into place, while the outgoing
        // one slides one height up, which makes the upward scroll.
        setInAnimation(createAnimation(1f, 0f));
        setOutAnimation(createAnimation(0f, -1f));
        setOnClickListener(this);
    }

    /**
     * 每条数据显示的文字
     */
    protected abstract String getTextTitle(T data);

    private Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(getResources().getColor(R.color.textColorBlack));
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * The first item is shown at once, without animation.
     */
    public void setData(ArrayList<T> dataList) {
        // The caller's list is kept, not copied, so later changes to it show at the next tick.
        this.mDataList = dataList == null ? new ArrayList<T>() : dataList;
        mPosition = 0;
        if (!mDataList.isEmpty()) {
            // setCurrentText changes the text without running the slide animations.
            setCurrentText(getTextTitle(mDataList.get(0)));
        }
    }

    /**
     * @param textSize 字号，单位sp
     */
    public void setTextSize(int textSize) {
        this.mTextSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
    }

    /**
     * @param timer 每条停留的时间，单位毫秒
     */
    public void setTimer(int timer) {
        // Read only when the runnable is posted, so a new value applies after the tick that is
        // already pending.
        this.mTimer = timer;
    }

    /**
     * 开始滚动；重复调用只保留一个计时
     */
    public void start() {
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, mTimer);
    }

    /**
     * 停止滚动
     */
    public void stop() {
        handler.removeCallbacks(scrollRunnable);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The bounds check skips the callback for an empty list, where mPosition 0 equals the size
        // 0.
        if (onItemClickListener != null && mPosition < mDataList.size()) {
            onItemClickListener.onItemClick(mPosition);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
