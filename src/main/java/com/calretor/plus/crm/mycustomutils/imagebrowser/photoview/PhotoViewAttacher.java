/*
 * Keeps three matrices in step for one ImageView. update rebuilds the fitting base matrix and
 * clears the user matrix, every gesture edits the user matrix, and checkAndDisplayMatrix centres
 * or clamps the result before pushing base times user to the view. Touches go through onTouch both
 * to ScaleDragDetector, which turns pointer moves into onScale, onDrag and onFling calls back
 * here, and to a platform GestureDetector for taps. A fling runs as a FlingRunnable reposted each
 * animation frame until its scroller stops or a new touch cancels it.
 */
package com.calretor.plus.crm.mycustomutils.imagebrowser.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.gestures.GestureDetector;
import com.calretor.plus.crm.mycustomutils.imagebrowser.photoview.gestures.OnGestureListener;

/**
 * 图片缩放、拖动处理
 * Fits the picture into the view, then lets the user pinch to zoom (1x to 3x), drag and fling a
 * zoomed picture, and double tap to switch between 1x and 1.75x. A single tap is reported through
 * PhotoViewAttacherClickLintener. While the picture is not zoomed, or a drag reaches its side,
 * the parent (the pager) gets the touch, so swiping still changes pages.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {

    /**
     * Zoom limits on the user matrix, relative to the fitted size. Pinching may go down to 0.75 of
     * MIN_SCALE but springs back on release.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3.0f;

    private ImageView imageView;
    private GestureDetector scaleDragDetector;
    private android.view.GestureDetector tapDetector;
    private PhotoViewAttacherClickLintener clickLintener;

    /**
     * baseMatrix fits the picture into the view; suppMatrix holds the user's zoom and drag.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused buffers: drawMatrix is the product handed to the view and displayRect the picture's
     * on-screen bounds, both overwritten on each call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    /**
     * The fling in progress, kept so the next touch down can stop it.
     */
    private FlingRunnable currentFling;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // The MATRIX scale type makes the view draw with the matrix set here instead of its own
        // fitting.
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Context context = imageView.getContext();
        scaleDragDetector = new ScaleDragDetector(context);
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (clickLintener != null) {
                    clickLintener.OnPhotoViewAttacherClickLintener();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 1.75x a double tap zooms to 1.75x about the tap point; at or above it, it
                // returns to 1x.
                float scale = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                setScale(scale, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setPhotoViewAttacherClickLintener(PhotoViewAttacherClickLintener clickLintener) {
        this.clickLintener = clickLintener;
    }

    /**
     * 图片或控件大小变化后重新计算，缩放回到原始大小
     */
    public void update() {
        updateBaseMatrix(imageView.getDrawable());
        // Clearing the user matrix before the check lets checkMatrixBounds centre the freshly
        // fitted picture.
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    private void updateBaseMatrix(Drawable drawable) {
        baseMatrix.reset();
        if (drawable == null) {
            return;
        }
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // The base matrix stays identity when the view is not laid out yet or the picture has no
        // intrinsic size. PhotoView's onSizeChanged calls update again once the view has a size.
        if (viewWidth <= 0 || viewHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
        RectF dst = new RectF(0, 0, viewWidth, viewHeight);
        // CENTER keeps the aspect ratio and centres the picture. For example, a 1000x500 picture
        // in a 500x800 view scales by 0.5 to 500x250 and is moved down 275.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private int getViewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the user matrix after the base one, so zoom and drag act in view
        // coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Gives the length of the transformed x axis, which equals MSCALE_X while the user matrix
        // only scales and translates. It is the zoom relative to the fitted picture.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    private void setScale(float scale, float focusX, float focusY) {
        // Scales about the focus point by the ratio to the target. For example, going from 1.75 to
        // 1 uses a factor of about 0.571.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focusX, focusY);
        checkAndDisplayMatrix();
    }

    private RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Maps the picture's own bounds through the base and user matrices to where it sits in the
        // view.
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        checkMatrixBounds();
        imageView.setImageMatrix(getDrawMatrix());
    }

    /**
     * A picture smaller than the view is centred; a larger one may not leave a gap at its sides.
     */
    private void checkMatrixBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float height = rect.height(), width = rect.width();
        float viewHeight = getViewHeight(), viewWidth = getViewWidth();
        float deltaX = 0, deltaY = 0;
        // For example, a 250-pixel-tall picture in an 800 view with its top at 300 gets deltaY 275
        // - 300 = -25. A 1600-tall one with its top at 40 gets -40, so no gap shows above it.
        if (height <= viewHeight) {
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        ViewParent parent = v.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Claims the gesture from the pager at first touch; onDrag gives it back when
                    // the picture is not zoomed or has reached its edge.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch below the original size springs back.
                if (getScale() < MIN_SCALE) {
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        setScale(MIN_SCALE, rect.centerX(), rect.centerY());
                    }
                }
                break;
        }
        // Both detectors see every event, so one stream can yield a pinch, a drag and taps.
        // Returning true keeps later events of the gesture coming.
        scaleDragDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Moves made during a pinch are left to onScale.
        if (scaleDragDetector.isScaling()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
        // Hand the swipe to the pager when the picture cannot move further that way.
        ViewParent parent = imageView.getParent();
        RectF rect = getDisplayRect();
        if (parent != null && rect != null) {
            // A one-pixel tolerance absorbs rounding. atLeft means the picture's left edge is in
            // view while the finger moves right.
            boolean atLeft = rect.left >= -1 && dx > 0;
            boolean atRight = rect.right <= getViewWidth() + 1 && dx < 0;
            if (getScale() <= MIN_SCALE || atLeft || atRight) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        currentFling = new FlingRunnable(imageView.getContext());
        // The velocities arrive already negated by ScaleDragDetector, which matches the scroller's
        // direction in fling.
        currentFling.fling((int) velocityX, (int) velocityY);
        imageView.post(currentFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The picture grows only below 3x and shrinks only above 0.75x. At 3x a factor of 1.1 is
        // ignored but 0.9 applies. One step may pass a limit, as 2.9 times 1.1 does.
        if ((scale < MAX_SCALE || scaleFactor < 1f) && (scale > MIN_SCALE * 0.75f || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    private void cancelFling() {
        if (currentFling != null) {
            currentFling.cancel();
            currentFling = null;
        }
    }

    /**
     * 甩动后继续滑动
     */
    private class FlingRunnable implements Runnable {
        private final OverScroller scroller;
        private int currentX, currentY;

        FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        void fling(int velocityX, int velocityY) {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getViewWidth(), viewHeight = getViewHeight();
            // The scroller runs on the picture's hidden part: from 0 to the part outside the view.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            // For example, a 1500-wide picture in a 500 view with its left at -300 starts at 300
            // within 0 to 1000. A picture no wider than the view gets range 0.
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            currentX = startX;
            currentY = startY;
            // If it is left unstarted, the new scroller counts as finished and run returns at
            // once.
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        void cancel() {
            scroller.forceFinished(true);
        }

        @Override
        public void run() {
            if (scroller.isFinished()) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                // Moving the scroll position forward moves the picture back, so the difference is
                // applied reversed. A step from 300 to 320 shifts the picture 20 pixels left.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                // Reposts for the next frame until computeScrollOffset reports the end. cancel
                // forces the scroller finished, so the next run stops.
                imageView.postOnAnimation(this);
            }
        }
    }

    /**
     * 拖动与双指缩放的识别
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector scaleDetector;
        private final float touchSlop;
        private final float minimumVelocity;
        private OnGestureListener listener;
        private VelocityTracker velocityTracker;
        private float lastTouchX, lastTouchY;
        private boolean isDragging;
        /**
         * Holds -1 while no gesture is tracked; getX and getY then fall back to the first pointer.
         */
        private int activePointerId = -1;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minimumVelocity = configuration.getScaledMinimumFlingVelocity();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scaleFactor = detector.getScaleFactor();
                    if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                        return false;
                    }
                    if (listener != null) {
                        listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                    }
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public void setOnGestureListener(OnGestureListener onGestureListener) {
            this.listener = onGestureListener;
        }

        private float getX(MotionEvent event) {
            int index = event.findPointerIndex(activePointerId);
            return event.getX(index < 0 ? 0 : index);
        }

        private float getY(MotionEvent event) {
            int index = event.findPointerIndex(activePointerId);
            return event.getY(index < 0 ? 0 : index);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Gets every event first, so pinch state is current before the drag logic runs.
            scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = event.getPointerId(0);
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                    lastTouchX = getX(event);
                    lastTouchY = getY(event);
                    isDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float x = getX(event), y = getY(event);
                    float dx = x - lastTouchX, dy = y - lastTouchY;
                    // The last position is not updated before the slop is passed, so the first
                    // onDrag carries the whole distance moved since touch down.
                    if (!isDragging) {
                        isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                    }
                    if (isDragging) {
                        if (listener != null) {
                            listener.onDrag(dx, dy);
                        }
                        lastTouchX = x;
                        lastTouchY = y;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // The drag goes on with a remaining finger.
                    int pointerIndex = event.getActionIndex();
                    if (event.getPointerId(pointerIndex) == activePointerId) {
                        // Takes pointer index 1 when index 0 lifts, otherwise index 0.
                        int newIndex = pointerIndex == 0 ? 1 : 0;
                        activePointerId = event.getPointerId(newIndex);
                        lastTouchX = event.getX(newIndex);
                        lastTouchY = event.getY(newIndex);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (isDragging && velocityTracker != null) {
                        lastTouchX = getX(event);
                        lastTouchY = getY(event);
                        velocityTracker.addMovement(event);
                        // Units of 1000 give pixels per second, which are compared with the
                        // platform's minimum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumVelocity && listener != null) {
                            listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Reached from both up and cancel, so the tracker is recycled once per gesture
                    // and the pointer reset.
                    activePointerId = -1;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * 单击图片的回调
     */
    public interface PhotoViewAttacherClickLintener {
        void OnPhotoViewAttacherClickLintener();
    }
}
