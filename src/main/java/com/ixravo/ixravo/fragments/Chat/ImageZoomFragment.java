/*
 * Shows a bitmap in a zoomable TouchImageView with an optional caption and check mark, and goes
 * back when the root view is tapped. Nothing is stored in arguments, so an instance built by the
 * no-arg constructor shows no image and no caption. The static isOpen flag is true while a view
 * exists.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cdflynn.android.library.checkview.CheckView;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.fragments.FragmentAnimation;

import java.util.Objects;

public class ImageZoomFragment extends FragmentAnimation {

    public static boolean isOpen = false;
    private final Bitmap mBitmap;
    private final String text;
    /**
     * Only the three-argument constructor can set this; otherwise no check mark is shown.
     */
    private boolean check = false;

    public ImageZoomFragment() {
        this(null, null);
    }

    public ImageZoomFragment(Bitmap bmp, String text){
        mBitmap = bmp;
        this.text = text;
    }

    public ImageZoomFragment(Bitmap bmp, String text, boolean check){
        mBitmap = bmp;
        this.text = text;
        this.check = check;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.chat_zoom, container, false);

        TouchImageView imge = rootView.findViewById(R.id.chat_image);
        CheckView imgCheck = rootView.findViewById(R.id.zoom_check);

        if(check){
            imgCheck.check();
        }

        TextView imageText = rootView.findViewById(R.id.image_text);

        // A null caption hides the text view; any non-null value, even an empty one, shows it.
        if(text != null){
            imageText.setText(text);
            imageText.setVisibility(View.VISIBLE);
        }else{
            imageText.setVisibility(View.GONE);
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null container throws NullPointerException; its context must be a
                // ScreenActivity.
                Objects.requireNonNull(container);
                ((ScreenActivity)container.getContext()).onBackPressed();
            }
        });

        // Without a bitmap the image view keeps its layout default.
        if(mBitmap != null){
            imge.setImageBitmap(mBitmap);
        }
        isOpen = true;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isOpen = false;

    }
}
