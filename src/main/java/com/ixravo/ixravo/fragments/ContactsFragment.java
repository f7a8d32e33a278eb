/*
 * Shows an application administration screen with a localised title, using the FragmentAnimation
 * entry effect. idOpen is true from view creation until the fragment itself is destroyed.
 */
package com.ixravo.ixravo.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;

public class ContactsFragment extends FragmentAnimation {


    /**
     * An instance flag, unlike BarcodeFragment's static one. It is cleared in onDestroy, so it
     * stays true after only the view is torn down.
     */
    public boolean idOpen = false;

    public ContactsFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.barcode_zoom, container, false);

        TextView nameTextView  = view.findViewById(R.id.administration_name);
        Localisation.setString(nameTextView,"Application administration");

        idOpen = true;

        return view;
    }

    @Override
    public void onDestroy() {
        idOpen = false;
        super.onDestroy();
    }

}
