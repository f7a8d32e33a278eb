/*
 * Shows a drawing pad with the consent texts and Save, Clear and Cancel buttons. Save runs the
 * saveSign listener supplied by the owner, and the owner can read drawView because the field is
 * public. Clear wipes the pad and Cancel goes back.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.services.DrawingView;

public class SignatureFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it is null until the view exists.
     */
    public DrawingView drawView;
    /**
     * Read once when the view is created, so it must be set before then.
     */
    public View.OnClickListener saveSign;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signature_fragment, container, false);

        drawView = view.findViewById(R.id.drawing);

        Localisation.setString(view.findViewById(R.id.sign_text), "Please ad your signature bellow. By saving signature you are signing all necessary documents and here by agreeing with Ixravo user policy and privacy policy.");
        Localisation.setString(view.findViewById(R.id.sign_text_second), "Signature will be saved on Ixravo Cloud until document expires plus 10 years in order to comply with legal regulations.");
        Localisation.setString(view.findViewById(R.id.save_sign), "Save");
        Localisation.setString(view.findViewById(R.id.clear_sign), "Clear");
        Localisation.setString(view.findViewById(R.id.cancel_sign), "Cancel");

        // A null saveSign leaves the Save button without a listener.
        view.findViewById(R.id.save_sign).setOnClickListener(saveSign);

        view.findViewById(R.id.clear_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the drawing and leaves the fragment open.
                drawView.clearSign();
            }
        });

        // Goes back through the host's onBackPressed. The container's context must be a
        // ScreenActivity.
        view.findViewById(R.id.cancel_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ScreenActivity) container.getContext()).onBackPressed();
            }
        });

        return view;
    }
}
