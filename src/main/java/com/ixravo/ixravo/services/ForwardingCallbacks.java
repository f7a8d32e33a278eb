/*
 * Bundles three unrelated callbacks in one type. Each method casts the shared target to the type
 * it needs and hands it, with the callback argument, to a static method elsewhere. Each instance
 * therefore serves one role, and target must match that role: a LocationListenerService, a String,
 * or an IStringCallbacks as uploadBitmap passes. A mismatched target throws ClassCastException.
 */
package com.ixravo.ixravo.services;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixravo.ixravo.intefaces.IGetOpenNotiffGeoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

import io.realm.Realm;

import java.util.List;

public final class ForwardingCallbacks
        implements IGetOpenNotiffGeoCallbacks, Realm.Transaction, Response.ErrorListener {

    public final Object target;

    public ForwardingCallbacks(Object target) {
        this.target = target;
    }

    /**
     * from IGetOpenNotiffGeoCallbacks
     */
    @Override
    public final void response(List list) {
        LocationListenerService.startLocationUpdates((LocationListenerService) this.target, list);
    }

    /**
     * from Realm.Transaction
     */
    @Override
    public final void execute(Realm realm) {
        RealmService.removeChatRoom((String) this.target, realm);
    }

    /**
     * from Response.ErrorListener
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        UploadPhoto.reportUploadError((IStringCallbacks) this.target, error);
    }

}
