/*
 * Draws a number badge over the image after the image itself. Two paints are built once in the
 * constructor and one rectangle is reused, so onDraw allocates only the label text. setNum stores
 * the count and invalidates the view. The next draw measures the label and sizes the badge to fit
 * it.
 */
package com.calretor.plus.crm.mycustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带数字角标的图片
 * Draws a red badge with the number at the top right corner of the image. A number of 0 or less
 * hides the badge; more than 99 shows "99+".
 */
public class NumImageView extends ImageView {

    private int num = 0;
    private Paint bgPaint;
    private Paint textPaint;
    private RectF rectF = new RectF();

    public NumImageView(Context context) {
        this(context, null);
    }

    public NumImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.RED);
        bgPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // The text size is 9 dp converted to pixels; at density 2 that is 18 px.
        textPaint.setTextSize(9 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置角标数字
     */
    public void setNum(int num) {
        this.num = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (num <= 0) {
            return;
        }
        String text = num > 99 ? "99+" : String.valueOf(num);
        float density = getResources().getDisplayMetrics().density;
        // The badge is 14 dp high, for example 42 px at density 3. It gets wider than that only
        // when the text plus 6 dp of padding is wider, as with "99+".
        float height = 14 * density;
        // The badge is a circle for one digit and a pill for more.
        float width = Math.max(height, textPaint.measureText(text) + 6 * density);
        float right = getWidth();
        // Anchored to the view's top-right corner rather than the drawable's bounds, so padding
        // does not move the badge.
        rectF.set(right - width, 0, right, height);
        canvas.drawRoundRect(rectF, height / 2, height / 2, bgPaint);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // ascent is negative and descent positive. Subtracting their average moves the baseline
        // down so the glyphs sit centered vertically in the badge.
        float baseline = rectF.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2;
        canvas.drawText(text, rectF.centerX(), baseline, textPaint);
    }
}
