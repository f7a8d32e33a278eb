/*
 * Callback contract passing a single TrackItem to the response method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Delivery.TrackItem;

public interface ITrackListCallbacks {
    void response(TrackItem trackItem);
}
