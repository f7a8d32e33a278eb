/*
 * Routes a click to one of two handlers chosen by a type code given at construction, so one
 * listener class can serve several screens. Type 0 opens details for a chat response in a
 * ChatRoomAdapter; any other value runs the signature check of a PersonalPdfFragment.
 */
package com.ixravo.ixravo.adapter.Chat;

import android.view.View;

import com.ixravo.ixravo.fragments.Personal.PersonalPdfFragment;
import com.ixravo.ixravo.fragments.Personal.SignatureFragment;
import com.ixravo.ixravo.model.ChatResponse;

public final class RoutedClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast at click time, so it must match the type code or the click throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public RoutedClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ChatRoomAdapter) this.target).showDet((ChatResponse) this.argument);
                break;
            default:
                // Any code other than 0 lands here, passing the clicked view along.
                PersonalPdfFragment.forwardSignatureCheck((PersonalPdfFragment) this.target, (SignatureFragment) this.argument, view);
                break;
        }
    }
}
