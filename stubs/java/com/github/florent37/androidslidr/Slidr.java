// Stand-in for androidslidr's Slidr (not served by any registry): a horizontal slider the user drags between a min and a max, with a bubble above the thumb showing the value's text, and the listener and value-text interfaces the app uses.
package com.github.florent37.androidslidr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A track with a round thumb for a value from min to max (0 to 100 until set); dragging or tapping
 * the track moves it, and every change of the value, also by setCurrentValue, is told to the
 * listener. Above the thumb a bubble shows the value as the TextFormatter writes it (the whole
 * number without one); a tap on the bubble is told to the listener as bubbleClicked and doesn't
 * move the thumb.
 */
public class Slidr extends View {
    /**
     * Gives the text shown for a slider value; DeliveryPriceSliderHandler implements it.
     */
    public interface TextFormatter {
        String format(float value);
    }

    /** Told of each change of the value, and of a tap on the bubble. */
    public interface Listener {
        void valueChanged(Slidr slidr, float currentValue);

        void bubbleClicked(Slidr slidr);
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBubble = new RectF();
    private float mMin = 0f;
    private float mMax = 100f;
    private float mValue;
    private TextFormatter mTextFormatter;
    private Listener mListener;
    private boolean mBubblePressed;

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
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** The lowest value; the current value is kept within the new range. */
    public void setMin(float min) {
        mMin = min;
        if (mMax < mMin) {
            mMax = mMin;
        }
        setCurrentValue(mValue);
    }

    /** The highest value; the current value is kept within the new range. */
    public void setMax(float max) {
        mMax = max;
        if (mMin > mMax) {
            mMin = mMax;
        }
        setCurrentValue(mValue);
    }

    /** Moves the thumb to value, kept within min to max, and tells the listener if it changed. */
    public void setCurrentValue(float value) {
        float clamped = Math.max(mMin, Math.min(mMax, value));
        boolean changed = clamped != mValue;
        mValue = clamped;
        invalidate();
        if (changed && mListener != null) {
            mListener.valueChanged(this, mValue);
        }
    }

    public float getCurrentValue() {
        return mValue;
    }

    public void setTextFormatter(TextFormatter textFormatter) {
        mTextFormatter = textFormatter;
        invalidate();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private String valueText() {
        return mTextFormatter != null ? mTextFormatter.format(mValue) : String.valueOf((int) mValue);
    }

    private float bubbleHeight() {
        return mTextPaint.getTextSize() + 8 * getResources().getDisplayMetrics().density;
    }

    private float trackY() {
        float top = getPaddingTop() + bubbleHeight();
        float bottom = getHeight() - getPaddingBottom();
        return bottom > top ? top + (bottom - top) / 2f : getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float thumbRadius() {
        return Math.min(getHeight() - getPaddingTop() - getPaddingBottom() - bubbleHeight(),
                24 * getResources().getDisplayMetrics().density) / 2f;
    }

    private float trackStart() {
        return getPaddingLeft() + Math.max(thumbRadius(), 0f);
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - Math.max(thumbRadius(), 0f);
    }

    private float thumbX() {
        float start = trackStart();
        float range = mMax - mMin;
        return range > 0 ? start + (trackEnd() - start) * (mValue - mMin) / range : start;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float start = trackStart();
        float thumbX = thumbX();
        canvas.drawLine(start, y, trackEnd(), y, mTrackPaint);
        canvas.drawLine(start, y, thumbX, y, mFillPaint);
        canvas.drawCircle(thumbX, y, Math.max(thumbRadius(), 0f), mFillPaint);

        String text = valueText();
        float padding = 4 * getResources().getDisplayMetrics().density;
        float halfWidth = mTextPaint.measureText(text) / 2f + 2 * padding;
        float left = Math.max(getPaddingLeft(), Math.min(thumbX - halfWidth, getWidth() - getPaddingRight() - 2 * halfWidth));
        mBubble.set(left, getPaddingTop(), left + 2 * halfWidth, getPaddingTop() + bubbleHeight());
        canvas.drawRoundRect(mBubble, padding, padding, mFillPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(text, mBubble.centerX(), mBubble.centerY() - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                mBubblePressed = mBubble.contains(event.getX(), event.getY());
                if (!mBubblePressed) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBubblePressed) {
                    moveTo(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mBubblePressed && mBubble.contains(event.getX(), event.getY()) && mListener != null) {
                    mListener.bubbleClicked(this);
                }
                mBubblePressed = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mBubblePressed = false;
                return true;
            default:
                return false;
        }
    }

    private void moveTo(float x) {
        float length = trackEnd() - trackStart();
        if (length > 0) {
            setCurrentValue(mMin + (x - trackStart()) / length * (mMax - mMin));
        }
    }
}
