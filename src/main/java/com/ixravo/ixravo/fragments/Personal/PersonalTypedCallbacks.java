/*
 * Lets one class serve four handlers in the Me, referral, cart and history fragments, choosing the
 * handler by the integer kind given at construction. The target and extra fields are cast to suit
 * that handler, so kind, target and extra must be chosen together.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.graphics.Bitmap;
import android.view.View;

import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;
import com.ixravo.ixravo.intefaces.Order.ICartHistoryCallbacks;

import java.util.ArrayList;

public final class PersonalTypedCallbacks implements IStringCallbacks, ICartHistoryCallbacks, ILiveUsersCallbacks {

    // Selects which target the responses are forwarded to
    public final int kind;
    public final Object target;
    public final Object extra;

    public PersonalTypedCallbacks(int k, Object t, Object e) {
        kind = k;
        target = t;
        extra = e;
    }

    @Override
    public final void response(String res) {
        // Kind 0 saves an avatar using a Bitmap extra; every other kind, including 1, goes to the
        // referral payout scroll with a View extra.
        switch (kind) {
            case 0:
                PersonalMeFragment.saveDownloadedAvatar((PersonalMeFragment) target, (Bitmap) extra, res);
                break;
            default:
                PersonalReferralFragment.onPayOutScrollTo((PersonalReferralFragment) target, (View) extra, res);
                break;
        }
    }

    @Override
    public final void response(ArrayList models) {
        // Kind 1 applies a cart list with a String extra; every other kind, including 0, goes to
        // the history fragment with a View extra.
        switch (kind) {
            case 1:
                PersonalCartFragment.applyCartList((PersonalCartFragment) target, (String) extra, models);
                break;
            default:
                PersonalHistoryFragment.onUserListLoaded((PersonalHistoryFragment) target, (View) extra, models);
                break;
        }
    }
}
