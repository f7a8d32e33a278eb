/*
 * Bound to one ScreenActivity, it answers four callbacks, each cast to a different subclass. Map
 * loaded goes to MapActivity, chat responses to ChatActivity, strings to DeliveryActivity, and
 * rendered cluster markers to DefaultActivity. Because the field is typed as the base class, every
 * method compiles for any subclass, and a wrong one throws ClassCastException only when that
 * callback fires.
 */
package com.ixravo.ixravo.activity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixravo.ixravo.fragments.Live.LiveUsers;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.intefaces.Products.IClasterRendered;
import com.ixravo.ixravo.model.ChatResponse;

/** Callbacks of ScreenActivity subclasses: map loading, chat responses, rendered clusters and strings. */
public final class ScreenCallbackHandler
        implements GoogleMap.OnMapLoadedCallback, IStringCallbacks, IChat, IClasterRendered {
    public final ScreenActivity activity;
    public ScreenCallbackHandler(final ScreenActivity activity) { this.activity = activity; }

    @Override
    public final void onMapLoaded() {
        MapActivity.onMapLoaded((MapActivity) activity);
    }

    @Override
    public final void response(final ChatResponse result) {
        ChatActivity.addChatResponse((ChatActivity) activity, result);
    }

    @Override
    public final void response(final String result) {
        DeliveryActivity.showSmsSendStatus((DeliveryActivity) activity, result);
    }

    @Override
    public final void rendered(final Marker photo, final LiveUsers user) {
        DefaultActivity.animateUserEvent((DefaultActivity) activity, photo, user);
    }

}
