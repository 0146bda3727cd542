package com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.gestures;

import android.view.MotionEvent;

/**
 * Class that is used to transform detected touch events into discrete gestures
 * that are detected by an {@link OnGestureListener}
 */
public interface GestureDetector {
    /**
     * Reports whether the detector is currently handling a scale gesture.
     */
    boolean isScaling();

    /***
     * 触屏事件传递
     * @param event
     * @return
     */
    boolean onTouchEvent(MotionEvent event);

    /***
     * 设置触屏事件监听
     * @param onGestureListener
     */
    void setOnGestureListener(OnGestureListener onGestureListener);
}
