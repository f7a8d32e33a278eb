/*
 * One Object target serves two replies: a share response goes to the cart adapter's handler, and a
 * string reply marks a referral cash-out row done. The target must match the interface actually
 * used, or the cast fails.
 */
package com.ixravo.ixravo.adapter.Personal;

import com.ixravo.ixravo.intefaces.IShareCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.model.Fun.SaveShareResp;

public final class ShareResponseCallback implements IStringCallbacks, IShareCallbacks {

    public final Object target;

    public  ShareResponseCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void response(SaveShareResp resp) {
        PersonalCartAdapter.onShareResponse((PersonalCartAdapter) this.target, resp);
    }

    @Override
    public final void response(String response) {
        // The target here is a row holder, not an adapter.
        PersonalReffCartAdapter.markCashOutDone((PersonalReffCartAdapter.ViewHolder) this.target, response);
    }
}
