/*
 * Forwards a string response to onPayOutSaved and a list response to onMasterLoaded, both on the
 * wrapped referral fragment.
 */
package com.ixravo.ixravo.fragments.Personal;

import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.ILiveUsersCallbacks;

import java.util.ArrayList;

public final class PersonalReferralStringCallbacks implements IStringCallbacks, ILiveUsersCallbacks {

    public final PersonalReferralFragment fragment;

    public PersonalReferralStringCallbacks(PersonalReferralFragment f) {
        fragment = f;
    }

    @Override
    public final void response(String s) {
        PersonalReferralFragment.onPayOutSaved(fragment, s);
    }

    @Override
    public final void response(ArrayList m) {
        // The raw list is handed over without checking its element type.
        PersonalReferralFragment.onMasterLoaded(fragment, m);
    }
}
