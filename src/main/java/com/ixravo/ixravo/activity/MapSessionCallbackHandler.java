/*
 * Serves two screens through one field typed as Activity. Camera changes go to
 * MapActivity.onCameraChanged and session strings go to SplashActivity.postToMainHandler. Each
 * callback casts the field, so register an instance only for the callback that matches its
 * activity's class.
 */
package com.ixravo.ixravo.activity;

import android.app.Activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.ixravo.ixravo.intefaces.ISessionCallbacks;

/** Camera change callback for MapActivity and session callback for SplashActivity. */
public final class MapSessionCallbackHandler
        implements GoogleMap.OnCameraChangeListener, ISessionCallbacks {
    public final Activity activity;
    public MapSessionCallbackHandler(final Activity activity) { this.activity = activity; }

    @Override
    public final void onCameraChange(final CameraPosition result) {
        MapActivity.onCameraChanged((MapActivity) activity, result);
    }

    @Override
    public final void session(final String result) {
        SplashActivity.postToMainHandler((SplashActivity) activity, result);
    }

}
