// Stand-in for BannerLayout (com.example.library.banner, a local library module of the original project that no
// registry serves): a paging banner that shows the pages of the RecyclerView adapter the caller hands it, one page
// at a time, and turns them automatically while auto play is on. Clicks are reported by the caller's adapter through
// OnBannerItemClickListener. Written from the app's callers; called members only.
package com.example.library.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class BannerLayout extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 4000; // 自动翻页间隔

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper;
    private boolean autoPlaying;   // 调用方是否要求自动播放
    private boolean touching;      // 手指按住时暂停
    private boolean scheduled;
    private int currentPage;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // 手动滑动停下后记住当前页，自动播放从这一页继续
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        currentPage = layoutManager.getPosition(snapView);
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置轮播内容，从第一页开始
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        currentPage = 0;
        recyclerView.scrollToPosition(0);
        updatePlaying();
    }

    /**
     * 开启/关闭自动翻页
     */
    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        updatePlaying();
    }

    private int getPageCount() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            int count = getPageCount();
            if (count > 1) {
                int next = currentPage + 1;
                if (next >= count) {
                    // 最后一页之后回到第一页
                    currentPage = 0;
                    recyclerView.scrollToPosition(0);
                } else {
                    currentPage = next;
                    recyclerView.smoothScrollToPosition(next);
                }
            }
            updatePlaying();
        }
    };

    /**
     * 需要播放、已显示在窗口上、没被按住且多于一页时才排下一次翻页
     */
    private void updatePlaying() {
        boolean play = autoPlaying && !touching && isAttachedToWindow()
                && getWindowVisibility() == View.VISIBLE && getPageCount() > 1;
        if (play && !scheduled) {
            scheduled = true;
            postDelayed(nextPage, AUTO_PLAY_INTERVAL);
        } else if (!play && scheduled) {
            scheduled = false;
            removeCallbacks(nextPage);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                updatePlaying();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                updatePlaying();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scheduled = false;
        removeCallbacks(nextPage);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updatePlaying();
    }

    /**
     * 轮播项点击回调，position 为第几张图
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
