/*
 * Shows a large barcode image and its number in a fragment that uses the FragmentAnimation entry
 * and exit effects. A tap anywhere on the view acts like the back button of the hosting
 * ScreenActivity. The static isOpen flag lets other code check whether such a view currently
 * exists.
 */
package com.ixravo.ixravo.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;

public class BarcodeFragment extends FragmentAnimation {

    /**
     * Static, so one flag is shared by all instances: onCreateView sets it and onDestroyView
     * clears it.
     */
    public static boolean isOpen = false;
    private final Bitmap bitmap;
    private final String barcode;

    /**
     * Framework re-creation uses this constructor, and it leaves both fields null, so the layout's
     * own image and text stay in place.
     */
    public BarcodeFragment() {
        this(null, null);
    }

    public BarcodeFragment(Bitmap bitmap, String barcode) {
        this.bitmap = bitmap;
        this.barcode = barcode;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.big_barcode, container, false);
        ImageView imageView = view.findViewById(R.id.barcode_image);
        TextView textView = view.findViewById(R.id.barcode_number);

        // Each null check keeps the layout default rather than clearing the view.
        if(bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }

        if(barcode != null) {
            textView.setText(barcode);
        }


        // The listener sits on the root view, so a tap anywhere closes the barcode.
        view.setOnClickListener(view1 -> {
            onCloseClick(container, view1);
        });

        isOpen = true;

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        isOpen = false;
    }

    /**
     * The container's context must be a ScreenActivity, or the cast throws ClassCastException;
     * closing goes through onBackPressed so the back stack pops normally.
     */
    public static void onCloseClick(ViewGroup container, View view1) {
        ScreenActivity screenActivity = (ScreenActivity) container.getContext();
        screenActivity.onBackPressed();
    }
}
