// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by any registry):
// a plain pull-to-refresh / load-more layout around one content child (a RecyclerView or ListView in the app's
// layouts). Pulling down past a threshold while the content is at its top calls onRefresh; pulling up past it while
// the content is at its end calls onLoadmore; finishRefresh/finishLoadmore close the header/footer again.
// Written from the app's callers; called members only.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;        // 空闲
    private static final int STATE_PULL_DOWN = 1;   // 正在下拉
    private static final int STATE_PULL_UP = 2;     // 正在上拉
    private static final int STATE_REFRESHING = 3;  // 刷新中
    private static final int STATE_LOADING = 4;     // 加载中
    private static final int STATE_FINISHING = 5;   // 显示结果后收回

    private static final float DRAG_RATE = 0.5f;    // 手指移动距离与头部展开距离之比
    private static final int ANIM_DURATION = 250;
    private static final int RESULT_SHOW_TIME = 300; // 完成/失败文字停留时间

    private final TextView header;
    private final TextView footer;
    private final int threshold;   // 触发刷新/加载的距离，也是头部、底部的高度
    private final int maxOffset;
    private final int touchSlop;

    private int state = STATE_NONE;
    private float offset;          // >0 头部露出，<0 底部露出
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadmoreListener loadmoreListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        threshold = (int) (60 * density);
        maxOffset = (int) (150 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // The real SmartRefreshLayout draws its own animated default header and footer views. This
        // stub shows only a gray line of text whose wording comes from the app's string resources.
        header = createIndicator(context, Gravity.TOP);
        footer = createIndicator(context, Gravity.BOTTOM);
        addView(header);
        addView(footer);
        applyOffset(0);
    }

    private TextView createIndicator(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(14);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, threshold, gravity));
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * 同时设置下拉刷新和上拉加载；只有设置了它才能上拉加载
     */
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    /**
     * 与真实控件一样延后到下一帧执行，所以在设置监听之前调用也会回调 onRefresh
     */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_NONE && refreshListener != null) {
                    startRefresh();
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        if (state != STATE_REFRESHING) {
            return;
        }
        state = STATE_FINISHING;
        header.setText(success ? R.string.stub_srl_refresh_finish : R.string.stub_srl_refresh_failed);
        postDelayed(closeRunnable, RESULT_SHOW_TIME);
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(true);
    }

    @Override
    public void finishLoadmore(boolean success) {
        if (state != STATE_LOADING) {
            return;
        }
        state = STATE_FINISHING;
        footer.setText(success ? R.string.stub_srl_load_finish : R.string.stub_srl_load_failed);
        postDelayed(closeRunnable, RESULT_SHOW_TIME);
    }

    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            animateTo(0, true);
        }
    };

    private void startRefresh() {
        state = STATE_REFRESHING;
        header.setText(R.string.stub_srl_refreshing);
        animateTo(threshold, false);
        refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        state = STATE_LOADING;
        footer.setText(R.string.stub_srl_loading);
        animateTo(-threshold, false);
        loadmoreListener.onLoadmore(this);
    }

    /**
     * 内容视图：XML 里写在本控件内的那个子 View
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = getContentView();
        return content != null && content.canScrollVertically(direction);
    }

    private void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value - threshold);
        footer.setTranslationY(value + threshold);
    }

    private void animateTo(float target, final boolean backToIdle) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (backToIdle && !cancelled) {
                    state = STATE_NONE;
                }
            }
        });
        animator.start();
    }

    /**
     * 触摸在分发前处理：内容已到顶/到底且继续拉时由本控件接管（给子 View 发 CANCEL），
     * 否则照常交给内容视图滚动。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == STATE_NONE) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && refreshListener != null && !contentCanScroll(-1)) {
                        startDrag(ev, STATE_PULL_DOWN);
                    } else if (dy < -touchSlop && loadmoreListener != null && !contentCanScroll(1)) {
                        startDrag(ev, STATE_PULL_UP);
                    }
                }
                if (dragging) {
                    onDrag(ev.getY() - downY);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                if (dragging) {
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev, int pullState) {
        dragging = true;
        state = pullState;
        downY = ev.getY();
        if (animator != null) {
            animator.cancel();
        }
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void onDrag(float dy) {
        float value = dy * DRAG_RATE;
        if (state == STATE_PULL_DOWN) {
            value = Math.max(0, Math.min(value, maxOffset));
            header.setText(value >= threshold ? R.string.stub_srl_release_refresh : R.string.stub_srl_pull_refresh);
        } else {
            value = Math.min(0, Math.max(value, -maxOffset));
            footer.setText(-value >= threshold ? R.string.stub_srl_release_load : R.string.stub_srl_pull_load);
        }
        applyOffset(value);
    }

    private void onRelease() {
        if (state == STATE_PULL_DOWN && offset >= threshold) {
            startRefresh();
        } else if (state == STATE_PULL_UP && -offset >= threshold) {
            startLoadmore();
        } else {
            animateTo(0, true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        removeCallbacks(closeRunnable);
        if (state == STATE_FINISHING || state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            state = STATE_NONE;
            dragging = false;
            applyOffset(0);
        }
    }
}
