/*
 * Adapts a network reply for delivery dates to one of two static PersonalViewModel handlers and
 * passes on the callbacks captured at construction.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.Personal.IDeliveryDateCallbacks;

public final class DeliveryDateResponseListener implements ResponseListener {
    public final int kind;
    public final IDeliveryDateCallbacks callbacks;

    public DeliveryDateResponseListener(IDeliveryDateCallbacks iDeliveryDateCallbacks, int i) {
        kind = i;
        callbacks = iDeliveryDateCallbacks;
    }

    @Override
    public final void onResponse(String str) {
        int i = kind;
        IDeliveryDateCallbacks iDeliveryDateCallbacks = callbacks;
        // Kind 0 selects the get-date handler and any other value the save handler, so each
        // request kind needs its own instance.
        switch (i) {
            case 0:
                PersonalViewModel.handleGetDeliveryDateResponse(iDeliveryDateCallbacks, str);
                return;
            default:
                PersonalViewModel.handleSaveDeliveryDateResponse(iDeliveryDateCallbacks, str);
                return;
        }
    }
}
