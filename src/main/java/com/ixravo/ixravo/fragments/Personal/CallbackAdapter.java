/*
 * Adapts two callback interfaces onto one wrapped IStringCallbacks, so a string from either side
 * reaches a static handler together with that same callbacks object.
 */
package com.ixravo.ixravo.fragments.Personal;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;

public final class CallbackAdapter implements IStringCallbacks, ResponseListener {
    public final IStringCallbacks callbacks;

    public CallbackAdapter(IStringCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void response(String s) {
        // The IStringCallbacks side passes its string to PersonalGiftsListFragment.sendSaveError.
        PersonalGiftsListFragment.sendSaveError(this.callbacks, s);
    }

    @Override
    public final void onResponse(String s) {
        // The ResponseListener side passes the response to
        // PersonalViewModel.handlePersonalSaveResponse.
        PersonalViewModel.handlePersonalSaveResponse(this.callbacks, s);
    }
}
