/*
 * Draws a bitmap into the circular image view of marker_layout and returns the drawn layout as a
 * new ARGB_8888 bitmap.
 */
package com.ixravo.ixravo.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

public class CircleImgFromBitmap {

    private final Context mContext;


    public CircleImgFromBitmap(Context context) {
        this.mContext = context;
    }


    public Bitmap createCircleImg(Bitmap originBitmap) {

        View marker = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.marker_layout, null);

        CircleImageView img = marker.findViewById(R.id.user_dp);

        img.setImageBitmap(originBitmap);

        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();

        // 52 is in raw pixels. The screen sizes passed to measure carry no MeasureSpec mode bits,
        // so they act as UNSPECIFIED and the view takes its own preferred size.
        marker.setLayoutParams(new ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT));
        marker.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        marker.buildDrawingCache();

        // The bitmap is the measured size plus 10 pixels of width, and the layout draws straight
        // onto this canvas.
        Bitmap bitmap = Bitmap.createBitmap(marker.getMeasuredWidth() + 10, marker.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        marker.draw(canvas);

        return bitmap;
    }

}
