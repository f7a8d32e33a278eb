/*
 * TextView that draws its text rotated a quarter turn. Bottom vertical gravity makes it read
 * bottom-up; any other gravity makes it read top-down. It measures with the width and height specs
 * swapped and then swaps the result back.
 */
package com.ixravo.ixravo.data;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

final boolean topDown;

public VerticalTextView(Context context, AttributeSet attrs){
        super(context, attrs);
final int gravity = getGravity();
        // Bottom gravity is replaced by TOP while keeping the horizontal bits, and topDown records
        // the reading direction.
        if(Gravity.isVertical(gravity) &&
        (gravity&Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM){
        setGravity((gravity&Gravity.HORIZONTAL_GRAVITY_MASK)|Gravity.TOP);
        topDown = false;
        }else
        topDown = true;
        }

@Override
public void onDraw(Canvas canvas) {
        if(topDown){
        // Shifting right by the width and then rotating 90 degrees clockwise places the text's top
        // edge along the view's right side.
        canvas.translate(getWidth(), 0);
        canvas.rotate(90);
        }else {
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        }

        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());

        // The layout is drawn directly instead of calling super.onDraw, so that the rotated canvas
        // is used.
        getLayout().draw(canvas);
        }

@Override
public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures as an unrotated view with the axes swapped, then swaps the measured size back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        }
        }
