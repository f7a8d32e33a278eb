// Stand-in for Google Maps (play-services-maps; no Play services here): told the GoogleMap by SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
