/*
 * Previews a captured bitmap in a zoomable TouchImageView, with Save and Retry actions. The image
 * box is sized from Config.pWidth according to photoType. doneEvent is read in onCreateView, so it
 * must be assigned before the view is created. The static isOpen flag is true from view creation
 * until onDestroyView.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;

public class PhotoPreView extends Fragment {
    private final Bitmap mBitmap;
    /**
     * Attached to both the Save text and the capture card. Changing it after onCreateView does not
     * reach them.
     */
    public View.OnClickListener doneEvent;
    private int photoType;

    /**
     * Gives a null bitmap and type 0, so the image stays empty in a square box.
     */
    public PhotoPreView() {
        this(null, 0);
    }

    public PhotoPreView(Bitmap bitmap, int photoType) {
        mBitmap = bitmap;
        this.photoType = photoType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pre_view_photo_fragment, container, false);

        TextView done = view.findViewById(R.id.doc_done);
        TextView cancel = view.findViewById(R.id.doc_cancel);
        CardView capture = view.findViewById(R.id.capture);
        TouchImageView image = view.findViewById(R.id.doc_image);

        Localisation.setString(done, "Save");
        Localisation.setString(cancel, "Retry");
        Localisation.setString(view.findViewById(R.id.doc_text), "Make sure the text is clearly visible");

        if (mBitmap != null) {
            image.setImageBitmap(mBitmap);
        }

        isOpen = true;

        done.setOnClickListener(doneEvent);
        capture.setOnClickListener(doneEvent);
        // Retry goes back through the host's onBackPressed. The container's context must be a
        // ScreenActivity.
        cancel.setOnClickListener(v -> onBackClicked(container, v));

        // Width and height both start at pWidth minus 3 percent, truncated. For example, pWidth
        // 1080 gives 1047.6, which becomes 1047.
        int imageWidth = Config.pWidth;
        imageWidth = (int) (imageWidth - (imageWidth * 0.03));

        int imageHeight = Config.pWidth;
        imageHeight = (int) (imageHeight - (imageHeight * 0.03));

        // Integer division sets the ratios. Type 2 gives 1047 by (1047/16)*9, which is 65*9 = 585.
        // Type 3 gives (1047/4)*3 = 783 by 1047. Other types stay square.
        if (photoType == 2) {
            int w = imageWidth;
            imageWidth = imageHeight;
            imageHeight = (w / 16) * 9;
        }
        else if (photoType == 3) {
            imageWidth = (imageHeight / 4) * 3;
        }
        else if (photoType == 99 || photoType == 98) {
            // Square preview over the full width, without the text hint
            imageWidth = Config.pWidth;
            imageHeight = imageWidth;
            view.findViewById(R.id.doc_text).setVisibility(View.GONE);
        }


        // The sizes are in pixels and replace the layout params set in the XML.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);

        image.setLayoutParams(params);

        return view;
    }

    public static boolean isOpen;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isOpen = false;
    }

    public static void onBackClicked(ViewGroup container, View v) {
        ((ScreenActivity) container.getContext()).onBackPressed();
    }
}
