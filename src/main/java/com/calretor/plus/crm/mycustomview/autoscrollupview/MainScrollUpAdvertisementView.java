/*
 * Shows each AdvertisementObject's imageName as its line, leaving timing, animation and taps to
 * BaseAutoScrollUpTextView.
 */
package com.calretor.plus.crm.mycustomview.autoscrollupview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页滚动资讯，显示每条资讯的标题
 */
public class MainScrollUpAdvertisementView extends BaseAutoScrollUpTextView<AdvertisementObject> {

    public MainScrollUpAdvertisementView(Context context) {
        super(context);
    }

    public MainScrollUpAdvertisementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getTextTitle(AdvertisementObject data) {
        return data.imageName;
    }
}
