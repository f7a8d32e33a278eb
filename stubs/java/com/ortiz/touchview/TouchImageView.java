// Stand-in for TouchImageView (not served by any registry): an ImageView the user zooms with a pinch or a double tap and pans while zoomed; the app calls only ImageView API on it.
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Draws the image as its scale type lays it out, then scaled by the zoom (1 to 4 times) and moved
 * by the pan, kept so the zoomed content always covers the view. A double tap zooms to 2.5 times
 * at the tapped point, or back to 1. While zoomed, the parent (e.g. a ViewPager) does not take the
 * touches.
 */
public class TouchImageView extends ImageView {
    private static final float MAX_ZOOM = 4f;
    private static final float DOUBLE_TAP_ZOOM = 2.5f;

    private float mZoom = 1f;
    private float mPanX;
    private float mPanY;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        setUpGestures(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpGestures(context);
    }

    private void setUpGestures(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = mZoom > 1f ? 1f : DOUBLE_TAP_ZOOM;
                zoomBy(target / mZoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mPanX -= distanceX;
                mPanY -= distanceY;
                keepInside();
                return true;
            }
        });
    }

    /** Multiplies the zoom by factor, keeping the point (focusX, focusY) of the view in place. */
    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * factor));
        factor = zoom / mZoom;
        mZoom = zoom;
        mPanX = focusX - (focusX - mPanX) * factor;
        mPanY = focusY - (focusY - mPanY) * factor;
        keepInside();
    }

    private void keepInside() {
        mPanX = Math.min(0f, Math.max(getWidth() - getWidth() * mZoom, mPanX));
        mPanY = Math.min(0f, Math.max(getHeight() - getHeight() * mZoom, mPanY));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(mZoom > 1f || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        keepInside();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        canvas.translate(mPanX, mPanY);
        canvas.scale(mZoom, mZoom);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
