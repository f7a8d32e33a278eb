/*
 * Click listener that passes each click and its view to one static handler chosen by kind. Kinds 0
 * to 4 go to DefaultActivity, DeliveryActivity, SignInActivity, FunTaskDetailsAdapter and
 * OrderScoreBottomFragment, and any other kind goes to UploadPhotoFragment.
 */
package com.ixravo.ixravo.activity;

import android.view.View;

import com.ixravo.ixravo.adapter.Fun.FunTaskDetailsAdapter;
import com.ixravo.ixravo.bottom_intent.OrderScoreBottomFragment;
import com.ixravo.ixravo.bottom_intent.UploadPhotoFragment;

/** Click listener for several screens. One class, kind-switched. */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        // target is cast to the class that matches kind only when a click arrives, so a wrong
        // pairing given to the constructor throws ClassCastException here, not when the listener
        // is built.
        switch (kind) {
            
            case 0 -> DefaultActivity.openPersonalOnClick((DefaultActivity) target, view);
            
            case 1 -> DeliveryActivity.onResendSmsClicked((DeliveryActivity) target, view);
            
            case 2 -> SignInActivity.callGoogleSignIn((SignInActivity) target, view);
            
            case 3 -> FunTaskDetailsAdapter.onBackClick((FunTaskDetailsAdapter) target, view);
            
            case 4 -> OrderScoreBottomFragment.handleDoneClick((OrderScoreBottomFragment) target, view);
            default -> UploadPhotoFragment.onGalleryClick((UploadPhotoFragment) target, view);
        }
    }
}
