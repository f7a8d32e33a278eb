// Stand-in for cdflynn's CheckView (not served by any registry): a view that draws a green check mark once check() is called.
package cdflynn.android.library.checkview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty until check(); then a check mark fills the view's content area. PersonalPdfFragment calls
 * check() after a document is signed.
 */
public class CheckView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mMark = new Path();
    private boolean mChecked;

    public CheckView(Context context) {
        super(context);
        setUpPaint();
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpPaint();
    }

    private void setUpPaint() {
        mPaint.setColor(0xFF4CAF50);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows the check mark. */
    public void check() {
        mChecked = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - left - getPaddingRight();
        float height = h - top - getPaddingBottom();
        mMark.reset();
        mMark.moveTo(left + width * 0.2f, top + height * 0.55f);
        mMark.lineTo(left + width * 0.42f, top + height * 0.75f);
        mMark.lineTo(left + width * 0.8f, top + height * 0.3f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mChecked) {
            canvas.drawPath(mMark, mPaint);
        }
    }
}
