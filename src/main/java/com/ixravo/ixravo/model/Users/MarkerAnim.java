/*
 * Pairs a Google Maps LatLng position with a name string.
 */
package com.ixravo.ixravo.model.Users;

import com.google.android.gms.maps.model.LatLng;

public class MarkerAnim {
    public LatLng mPosition;
    public String name;
}
