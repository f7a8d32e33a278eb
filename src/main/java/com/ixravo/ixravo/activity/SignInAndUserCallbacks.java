/*
 * Dispatches three callback types on one untyped target. A saved PersonModel goes to
 * GenderNextClickListener.updatePersonalData, a UserResponse to DefaultActivity.setUpGeoIfPresent,
 * and a string to SignInActivity.callStartSmsListeningResult. Each method casts target to its own
 * class, so an instance serves only the callback that matches its target; the others throw
 * ClassCastException.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.intefaces.IGetOpenCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.model.Personal.PersonModel;
import com.ixravo.ixravo.model.Users.UserResponse;

/** Callbacks for saved personal data, DefaultActivity user data and SignInActivity strings. */
public final class SignInAndUserCallbacks
        implements IPersonalCallbacks, IGetOpenCallbacks, IStringCallbacks {
    public final Object target;
    public SignInAndUserCallbacks(final Object target) { this.target = target; }

    @Override
    public final void response(final PersonModel result) {
        GenderNextClickListener.updatePersonalData((GenderNextClickListener) target, result);
    }

    @Override
    public final void response(final UserResponse result) {
        DefaultActivity.setUpGeoIfPresent((DefaultActivity) target, result);
    }

    @Override
    public final void response(final String result) {
        SignInActivity.callStartSmsListeningResult((SignInActivity) target, result);
    }
}
