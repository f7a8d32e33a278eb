// Stand-in for androidslidr's Slidr (not served by any registry): a horizontal slider the user drags, with the value setter and the value-text interface the app uses.
package com.github.florent37.androidslidr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A track with a round thumb for a value from 0 to 100; dragging or tapping the track moves it.
 * Nothing in the app sets the range yet.
 */
public class Slidr extends View {
    private static final float MAX = 100f;

    /**
     * Gives the text shown for a slider value; DeliveryPriceSliderHandler implements it.
     */
    public interface TextFormatter {
        String format(float value);
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mValue;

    public Slidr(Context context) {
        super(context);
        setUpPaint();
    }

    public Slidr(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPaint();
    }

    private void setUpPaint() {
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setColor(0xFF4CAF50);
        mFillPaint.setStrokeWidth(4 * density);
        mFillPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Moves the thumb to value, kept within 0 to 100. */
    public void setCurrentValue(float value) {
        mValue = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    private float thumbRadius() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 24 * getResources().getDisplayMetrics().density) / 2f;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = trackStart();
        float thumbX = start + (trackEnd() - start) * mValue / MAX;
        canvas.drawLine(start, y, trackEnd(), y, mTrackPaint);
        canvas.drawLine(start, y, thumbX, y, mFillPaint);
        canvas.drawCircle(thumbX, y, thumbRadius(), mFillPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                float length = trackEnd() - trackStart();
                if (length > 0) {
                    setCurrentValue((event.getX() - trackStart()) / length * MAX);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return false;
        }
    }
}
