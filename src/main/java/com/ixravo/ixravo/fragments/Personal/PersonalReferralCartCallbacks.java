/*
 * Forwards a loaded referral cart and a loaded payout type list to the static handlers of the one
 * referral fragment it wraps.
 */
package com.ixravo.ixravo.fragments.Personal;

import com.ixravo.ixravo.intefaces.IRefListCallbacks;
import com.ixravo.ixravo.intefaces.IReffPayOutTypeCallbacks;
import com.ixravo.ixravo.model.Delivery.RefCart;

import java.util.ArrayList;

public final class PersonalReferralCartCallbacks implements IRefListCallbacks, IReffPayOutTypeCallbacks {

    public final PersonalReferralFragment fragment;

    public PersonalReferralCartCallbacks(PersonalReferralFragment f) {
        fragment = f;
    }

    @Override
    public final void response(RefCart model) {
        PersonalReferralFragment.onCartLoaded(fragment, model);
    }

    /**
     * The raw ArrayList is passed on unchecked; onPayOutTypesLoaded decides what its elements are.
     */
    @Override
    public final void response(ArrayList models) {
        PersonalReferralFragment.onPayOutTypesLoaded(fragment, models);
    }
}
