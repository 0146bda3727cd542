package com.calretor.plus.crm.mycustomview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动滚动的公告文字
 * A one-line text that scrolls sideways like a marquee without needing focus. Scroll modes:
 * 0 no scrolling (the end is cut with "…"), 1 scrolls once, 2 scrolls again and again.
 */
public class AutoTextView extends TextView {

    private static final int SCROLL_NONE = 0;
    private static final int SCROLL_ONCE = 1;
    private static final int SCROLL_FOREVER = 2;

    private int scrollMode = SCROLL_NONE;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
    }

    /**
     * 设置滚动方式
     */
    public void setScrollMode(int scrollMode) {
        this.scrollMode = scrollMode;
        if (scrollMode == SCROLL_NONE) {
            setEllipsize(TextUtils.TruncateAt.END);
            setSelected(false);
        } else {
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // -1 repeats the marquee without end.
            setMarqueeRepeatLimit(scrollMode == SCROLL_FOREVER ? -1 : 1);
            setHorizontallyScrolling(true);
            setSelected(true);
        }
    }

    /**
     * The marquee only runs on a focused or selected view; reporting focus keeps it running when
     * another view takes the focus.
     */
    @Override
    public boolean isFocused() {
        return scrollMode != SCROLL_NONE || super.isFocused();
    }
}
