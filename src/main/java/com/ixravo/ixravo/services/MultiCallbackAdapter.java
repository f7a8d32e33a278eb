package com.ixravo.ixravo.services;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

import io.realm.Realm;

import yg.d_2;

/**
 * A single adapter for three callback kinds. target must be a Toltip for d, a Boolean for execute,
 * and an IStringCallbacks for onResponse. onResponse also expects a NetworkResponse, as
 * uploadBitmap supplies.
 */
public final class MultiCallbackAdapter
        implements Realm.Transaction, d_2.i_2, Response.Listener {

    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * from d_2.i_2
     */
    @Override
    public final void d(d_2 source) {
        Toltip.onSeekDismiss((Toltip) this.target, source);
    }

    /**
     * from Realm.Transaction
     */
    @Override
    public final void execute(Realm realm) {
        RealmService.clearAll((Boolean) this.target, realm);
    }

    /**
     * from Response.Listener
     */
    @Override
    public final void onResponse(Object response) {
        UploadPhoto.handleUploadResponse((IStringCallbacks) this.target, (NetworkResponse) response);
    }

}
