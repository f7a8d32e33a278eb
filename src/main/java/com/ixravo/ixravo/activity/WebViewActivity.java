/*
 * Places the barcode_zoom layout inside ScreenActivity's lContent container and sets the
 * administration_name title through Localisation to the "Application administration" text.
 */
package com.ixravo.ixravo.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;

public class WebViewActivity extends ScreenActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup layout = findViewById(R.id.lContent);

        getLayoutInflater().inflate(R.layout.barcode_zoom, layout, true);

        TextView txtTitle = findViewById(R.id.administration_name);
        Localisation.setString(txtTitle, "Application administration");

    }
}
