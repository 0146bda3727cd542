package com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.gestures;

/**
 * Callback to be invoked when the drag/scale gesture is detected
 */
public interface OnGestureListener {
    /***
     * 触屏滑动
     * @param dx
     * @param dy
     */
    void onDrag(float dx, float dy);

    /***
     * 触屏甩动
     * @param startX
     * @param startY
     * @param velocityX
     * @param velocityY
     */
    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    /***
     * 缩放
     * @param scaleFactor
     * @param focusX
     * @param focusY
     */
    void onScale(float scaleFactor, float focusX, float focusY);
}
