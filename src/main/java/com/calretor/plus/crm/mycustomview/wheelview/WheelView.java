/*
 * Draws a vertical picker whose whole state is offsetY. Drags change offsetY directly through the
 * GestureDetector, flings and snaps move it through the OverScroller, and computeScroll copies the
 * scroller position into it on each frame. When motion stops, settle rounds offsetY to the nearest
 * row, animating there first if the row is a pixel or more away. Only then does it update
 * selectedIndex and call the listener. onMeasure and onDraw read items and offsetY but never
 * change them.
 */
package com.calretor.plus.crm.mycustomview.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 * Shows five rows with the selected one in the middle between two lines. Dragging or flinging
 * turns the wheel; when it comes to rest on another row the listener gets that row. Setting the
 * items does not call the listener.
 */
public class WheelView extends View {

    /**
     * The measured height holds this many rows; onDraw adds one row above and one below, so rows
     * sliding in at the edges are not cut off.
     */
    private static final int VISIBLE_COUNT = 5;
    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_LINE = 0xFFDDDDDD;

    private List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private float itemHeight;
    private float textSize;
    /**
     * How far the wheel is turned, in pixels: row i is in the middle at i * itemHeight.
     */
    private float offsetY = 0;

    private Paint textPaint;
    private Paint linePaint;
    private OverScroller scroller;
    private GestureDetector gestureDetector;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textSize = 16 * density;
        itemHeight = 40 * density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(density);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap, and keeps a scrolling parent from taking the
                // vertical drag. Returning true lets the detector receive the rest of the gesture.
                scroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, so the offset grows and later
                // rows move toward the middle.
                offsetY = clamp(offsetY + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated for the same reason, and the bounds 0 and maxOffset keep
                // the fling on the list.
                scroller.fling(0, (int) offsetY, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above or below the middle turns the wheel to the row that was tapped.
                int rows = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                smoothScrollTo(indexOf(offsetY) + rows);
                return true;
            }
        });
    }

    /**
     * @param items         滚轮数据
     * @param selectedIndex 默认选中的下标
     */
    public void setItems(List<String> items, int selectedIndex) {
        // The list is copied, because callers refill one shared list for several calls.
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        scroller.forceFinished(true);
        // For an empty list size - 1 is -1 and the result is 0, which also puts offsetY at 0.
        this.selectedIndex = Math.max(0, Math.min(selectedIndex, this.items.size() - 1));
        offsetY = this.selectedIndex * itemHeight;
        // Layout is requested again because the measured width depends on the longest item.
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    private float clamp(float offset) {
        return Math.max(0, Math.min(offset, maxOffset()));
    }

    private int indexOf(float offset) {
        // With 40 px rows an offset of 59 gives 1.475, which rounds to row 1, while 61 rounds to
        // row 2.
        return Math.round(offset / itemHeight);
    }

    private void smoothScrollTo(int index) {
        if (items.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, items.size() - 1));
        // Animates from the current offset to the row's offset over 300 ms in whole pixels;
        // invalidate starts the frames that run computeScroll.
        scroller.startScroll(0, (int) offsetY, 0, (int) (index * itemHeight - offsetY), 300);
        invalidate();
    }

    /**
     * Snaps to the nearest row and reports it when it is a new one.
     */
    private void settle() {
        if (items.isEmpty()) {
            return;
        }
        int index = indexOf(offsetY);
        float target = index * itemHeight;
        // A gap of a pixel or more is animated away first. computeScroll calls settle again when
        // that animation ends, so the listener hears only of a row the wheel rests on.
        if (Math.abs(target - offsetY) >= 1) {
            smoothScrollTo(index);
            return;
        }
        offsetY = target;
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selectedIndex, items.get(selectedIndex));
            }
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offsetY = clamp(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) {
                // The last frame of an animation is the one where computeScrollOffset returns true
                // and the scroller becomes finished, so settle runs once per animation.
                settle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling or tap starting on ACTION_UP has already made the
        // scroller busy, and settle below only runs after a plain drag.
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        for (String item : items) {
            maxWidth = Math.max(maxWidth, textPaint.measureText(item));
        }
        // The widest text plus one row height of margin, plus padding.
        int width = resolveSize((int) (maxWidth + itemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int middle = indexOf(offsetY);
        // 5 / 2 + 1 is 3, so rows middle - 3 to middle + 3 are drawn.
        int half = VISIBLE_COUNT / 2 + 1;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Moves the baseline so that the text is centred on the row's y.
        float textOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
        for (int i = middle - half; i <= middle + half; i++) {
            if (i < 0 || i >= items.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offsetY;
            // Rows shrink and fade with their distance from the middle.
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * half));
            textPaint.setTextSize(textSize * (1f - 0.2f * distance));
            textPaint.setColor(i == middle ? COLOR_SELECTED : COLOR_NORMAL);
            // setAlpha comes after setColor because setColor also sets alpha from the colour.
            textPaint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            canvas.drawText(items.get(i), centerX, y + textOffset, textPaint);
        }
        // The size is restored because onMeasure measures items with this same paint.
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.BLACK);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }
}
