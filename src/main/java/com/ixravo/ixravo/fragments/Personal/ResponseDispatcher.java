/*
 * Serves two callback interfaces over one IStringCallbacks. onResponse picks a view model handler
 * by kind: 1 goes to ChatViewModel.handleSelfRemoveResponse, 2 goes to
 * PersonalViewModel.handlePersonalResponse, and any other value goes to
 * SignInViewModel.handleTelemetryAsyncResponse. response(ArrayList) ignores kind and passes the
 * list to PersonalGiftsListFragment.sendSaveOk.
 */
package com.ixravo.ixravo.fragments.Personal;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.IGiftsCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.viewmodel.ChatViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import java.util.ArrayList;

public final class ResponseDispatcher implements IGiftsCallbacks, ResponseListener {
    public final int kind;
    public final IStringCallbacks callbacks;

    public ResponseDispatcher(int kind, IStringCallbacks callbacks) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final void onResponse(String s) {
        // Kind 0, and any value other than 1 or 2, falls through to the default branch.
        switch (this.kind) {
            case 1:
                ChatViewModel.handleSelfRemoveResponse(this.callbacks, s);
                break;
            case 2:
                PersonalViewModel.handlePersonalResponse(this.callbacks, s);
                break;
            default:
                SignInViewModel.handleTelemetryAsyncResponse(this.callbacks, s);
                break;
        }
    }

    @Override
    public final void response(ArrayList arrayList) {
        PersonalGiftsListFragment.sendSaveOk(this.callbacks, arrayList);
    }
}
