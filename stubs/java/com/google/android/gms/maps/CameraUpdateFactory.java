// Stand-in for Google Maps (play-services-maps; no Play services here): the camera moves the app asks for, worked out with Projection's linear mapping.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
  static final float MIN_ZOOM = 2f;
  static final float MAX_ZOOM = 21f;

  private CameraUpdateFactory() {}

  public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
    return new CameraUpdate((from, width, height, density) -> cameraPosition);
  }

  /** Keeps zoom, tilt and bearing. */
  public static CameraUpdate newLatLng(LatLng latLng) {
    return new CameraUpdate(
        (from, width, height, density) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
  }

  /**
   * Centres the bounds and takes the greatest zoom at which they fit inside the map less padding
   * pixels on each side; north up, no tilt.
   */
  public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
    return new CameraUpdate((from, width, height, density) -> {
      double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
      double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
      if (lngSpan < 0) {
        lngSpan += 360.0;
      }
      int freeWidth = Math.max(1, width - 2 * padding);
      int freeHeight = Math.max(1, height - 2 * padding);
      double degreesPerPx = Math.max(latSpan / freeHeight, lngSpan / freeWidth);
      float zoom = MAX_ZOOM;
      if (degreesPerPx > 0) {
        zoom = (float) (Math.log(Projection.degreesPerPx(0, density) / degreesPerPx) / Math.log(2));
        zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
      }
      LatLng centre = new LatLng(bounds.southwest.latitude + latSpan / 2,
          bounds.southwest.longitude + lngSpan / 2);
      return new CameraPosition(centre, zoom, 0, 0);
    });
  }
}
