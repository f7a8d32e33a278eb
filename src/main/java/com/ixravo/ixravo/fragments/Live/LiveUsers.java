/*
 * Wraps one LiveUsersResponse as a map ClusterItem, so the clustering library can place the user
 * on the map. A missing coordinate becomes 0.0, and the snippet joins two response fields. The
 * event fields and the settable clusterEvent callback are read by ClusterRenderer when the user's
 * marker, or a cluster holding it, is rendered.
 */
package com.ixravo.ixravo.fragments.Live;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;
import com.ixravo.ixravo.intefaces.Products.IClasterRendered;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;

public class LiveUsers implements ClusterItem {
    private final LatLng mPosition;
    private final String mTitle;
    private final String mSnippet;
    private final String mPhotoUUID;
    private final String mUserUUID;
    /**
     * The only field that can change: it is set after construction, and ClusterRenderer calls it
     * when rendering.
     */
    public IClasterRendered clusterEvent;
    private final String mPhotoURI;
    /**
     * When not null, onClusterItemRendered calls clusterEvent for this item.
     */
    public final String EventType;
    public final Integer EventStart;
    public final Integer EventFreq;
    public final Integer EventCycle;


    public LiveUsers(LiveUsersResponse liveUsersResponse) {
        // Each coordinate falls back to 0.0 on its own: a null latitude with longitude 12.5 gives
        // (0.0, 12.5).
        this.mPosition = new LatLng(liveUsersResponse.UserLatitude != null ? liveUsersResponse.UserLatitude : 0.0, liveUsersResponse.UserLongitude != null ? liveUsersResponse.UserLongitude : 0.0);
        this.mTitle = liveUsersResponse.AvatarName;
        // String concatenation turns null parts into "null"; Diff "5 min" with time "10:02" gives
        // "5 min - 10:02".
        this.mSnippet = liveUsersResponse.Diff + " - " + liveUsersResponse.LastActivityTimeChar;
        this.mPhotoUUID = liveUsersResponse.PhotoUUID;
        this.mUserUUID = liveUsersResponse.UserUUID;
        this.mPhotoURI = liveUsersResponse.PhotoURI;
        this.EventType = liveUsersResponse.EventType;
        this.EventStart = liveUsersResponse.EventStart;
        this.EventFreq = liveUsersResponse.EventFreq;
        this.EventCycle = liveUsersResponse.EventCycle;

    }
    public String getPhotoURI() {
        return mPhotoURI;
    }
    public String getPhotoUUID() {
        return mPhotoUUID;
    }
    public String getUserUUID() {
        return mUserUUID;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSnippet() {
        return mSnippet;
    }
}
