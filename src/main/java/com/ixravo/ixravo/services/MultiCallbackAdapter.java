package com.ixravo.ixravo.services;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

import io.realm.Realm;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

/**
 * A single adapter for three callback kinds. target must be a Toltip for onDismiss, a Boolean for execute,
 * and an IStringCallbacks for onResponse. onResponse also expects a NetworkResponse, as
 * uploadBitmap supplies.
 */
public final class MultiCallbackAdapter
        implements Realm.Transaction, SimpleTooltip.OnDismissListener, Response.Listener {

    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * from SimpleTooltip.OnDismissListener
     */
    @Override
    public final void onDismiss(SimpleTooltip source) {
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
