/*
 * Lays out children left to right in fixed-height rows, wrapping to a new row when the running
 * width reaches the container width. The constructor loads spacing and row height from resources
 * and the styleable attribute, onMeasure counts rows to size the group, and onLayout repeats the
 * same row-breaking walk to place each child. The spacing values are static, so every instance
 * reads whatever the most recently constructed one loaded, while the row height is also copied per
 * instance into mItemHeight.
 */
package com.calretor.plus.crm.mycustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.calretor.plus.crm.R;

public class AutoRowViewGroup extends ViewGroup {

    private static int PADDING_HOR = 20;
    private static int PADDING_VERTICAL = 20;
    private static int MARGIN_RIGHT = 20;
    private static int VER_MARGIN = 20;
    private static int SIDE_MARGIN = 20;
    private static int MARGIN_LEFT = 20;
    private static int ITEM_HEIGHT = 60;


    private int y = 0;

    private int mItemHeight;


    /**
     * Attribute index 0 of the AutoRowViewGroup styleable gives the row height; when it is absent
     * or 0, the dimension resource is used instead.
     */
    public AutoRowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        PADDING_HOR = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_padding_hor);
        PADDING_VERTICAL = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_padding_ver);
        VER_MARGIN = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_margin_ver);
        SIDE_MARGIN = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_margin_side);
        MARGIN_LEFT = getContext().getResources()
                .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_margin_left);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoRowViewGroup, 0, 0);
        ITEM_HEIGHT = typedArray.getDimensionPixelSize(0, 0);
        if (ITEM_HEIGHT == 0) {
            ITEM_HEIGHT = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.dimens_auto_row_view_group_item_height);
        }
        mItemHeight = ITEM_HEIGHT;
        typedArray.recycle();


    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int width = r - l;

        int xpos = 0;
        int ypos = 1;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int width2 = child.getMeasuredWidth();
            int height2 = mItemHeight;


            if (i > 0) {
                xpos += width2 + MARGIN_LEFT;
            } else {
                xpos = width2 + MARGIN_LEFT;
            }


            if (xpos >= width) {
                ypos++;
                xpos = +width2 + MARGIN_LEFT;
            }

            // A row's bottom is (itemHeight + VER_MARGIN) × row number, so each row has a
            // VER_MARGIN gap above it; with 60 and 20, row 1 spans 20–80 and row 2 spans 100–160.
            int height = (height2 + VER_MARGIN) * ypos;

            if (i == 0) {
                child.layout(MARGIN_LEFT, height - height2, xpos, height);
            } else {
                child.layout(xpos - width2, height - height2, xpos, height);
            }

        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size is kept, so this round trip yields this instance's item height itself.
        int itemHeight = MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY);
        itemHeight = MeasureSpec.getSize(itemHeight);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        int height = 0;
        int count = getChildCount();
        int width2 = 0;
        int ypos = 1;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // A spec of 0 is UNSPECIFIED mode with size 0, so each child reports its natural width
            // with no limit from this group.
            child.measure(0, 0);


            int childWidth = child.getMeasuredWidth();

            width2 = width2 + childWidth + MARGIN_LEFT;

            if (width2 >= width) {
                ypos++;
                width2 = childWidth + MARGIN_LEFT;
            }

            height = (itemHeight + VER_MARGIN) * ypos;
        }

        // This adds the bottom gap after the last row, for example 2 rows × (60 + 20) + 20 = 180.
        // With no children the height is just VER_MARGIN.
        height += VER_MARGIN;

        setMeasuredDimension(width, height);

    }


    @Override
    public void addView(View child) {

        super.addView(child);
    }


    public int getHeightY() {
        return y;
    }
}
