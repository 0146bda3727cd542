/*
 * A ListView whose height measurement ignores the parent's limit, so that it lays out all of its
 * rows when nested inside a scrolling parent. Only the height spec is replaced, and the width spec
 * passes through unchanged; the shift keeps the size inside the bits that MeasureSpec leaves next
 * to the mode.
 */
package com.calretor.plus.summerchenlibrary.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 展开全部条目的ListView，用于ScrollView中
 */
public class MyListView extends ListView {
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST配合MeasureSpec能容纳的最大尺寸，测量出所有条目的总高度
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
