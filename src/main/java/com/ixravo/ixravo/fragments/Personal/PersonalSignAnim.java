/*
 * A wait screen shown while a signed document is being fetched. While its view exists it sets
 * isOpen and turns off back press through ScreenActivity.backPress, and it restores both when the
 * view is destroyed. PersonalPdfFragment reads isOpen to decide whether to open or close it.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Localisation;

public class PersonalSignAnim extends Fragment {
    /**
     * Static, so it is readable without an instance; true only while this screen's view exists.
     */
    public static boolean isOpen = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sign_anim,
                container, false);

        TextView mText = view.findViewById(R.id.progress_text);


        Localisation.setString(mText, "Please wait, signing the document.");

        isOpen = true;

        // Back press stays off until onDestroyView turns it back on.
        ScreenActivity.backPress = false;

        return view;
    }

    @Override
    public void onDestroyView() {
        isOpen = false;
        ScreenActivity.backPress = true;
        super.onDestroyView();

    }
}
