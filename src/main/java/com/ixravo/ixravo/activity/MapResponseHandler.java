/*
 * Passes a raw string response to MapActivity.handleResponse and a parsed UserResponse to
 * MapActivity.onUserResponse, both for the activity given at construction; it holds no other
 * state.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.IGetOpenCallbacks;
import com.ixravo.ixravo.model.Users.UserResponse;

/** Response callbacks for MapActivity. */
public final class MapResponseHandler
        implements ResponseListener, IGetOpenCallbacks {
    public final MapActivity activity;

    public MapResponseHandler(final MapActivity activity) { this.activity = activity; }

    @Override
    public final void onResponse(final String result) {
        MapActivity.handleResponse(activity, result);
    }

    @Override
    public final void response(final UserResponse result) {
        MapActivity.onUserResponse(activity, result);
    }

}
