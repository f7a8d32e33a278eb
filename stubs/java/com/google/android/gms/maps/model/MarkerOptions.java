// Stand-in for Google Maps (play-services-maps; no Play services here): what GoogleMap.addMarker makes a Marker from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
  LatLng position;
  BitmapDescriptor icon;
  String title;
  String snippet;
  float anchorU = 0.5f;
  float anchorV = 1f;
  float zIndex;

  public MarkerOptions() {}

  public MarkerOptions position(LatLng latlng) {
    if (latlng == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    position = latlng;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
    icon = iconDescriptor;
    return this;
  }

  public MarkerOptions anchor(float u, float v) {
    anchorU = u;
    anchorV = v;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  public MarkerOptions snippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  public MarkerOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }
}
