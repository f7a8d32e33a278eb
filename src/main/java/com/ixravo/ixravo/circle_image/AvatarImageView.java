package com.ixravo.ixravo.circle_image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The placeholder avatar of the chat lists: a circle filled with the colour the adapter picks for
 * the contact or room. Any image it is given is drawn over the colour, cropped to the circle.
 */
public class AvatarImageView extends CircleImageView {
    private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarImageView(Context context) {
        super(context);
        mBackground.setColor(Color.TRANSPARENT);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(Color.TRANSPARENT);
    }

    /** Fills the circle with the given ARGB colour. */
    public void setAvatarBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(getCircle(), mBackground);
        super.onDraw(canvas);
    }
}
