// Stand-in for Google Maps (play-services-maps; no Play services here): the visible region of a camera on a map of some size, by a plain linear mapping of degrees to pixels.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of one camera on one map size. At zoom z the world's 360 degrees span 256 * 2^z dp,
 * the same for latitude as for longitude (no Mercator stretch); tilt and bearing are ignored.
 */
public final class Projection {
  private final VisibleRegion visibleRegion;

  Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
    double degreesPerPx = degreesPerPx(camera.zoom, density);
    double halfLat = heightPx / 2.0 * degreesPerPx;
    double halfLng = widthPx / 2.0 * degreesPerPx;
    double south = Math.max(-90.0, camera.target.latitude - halfLat);
    double north = Math.min(90.0, camera.target.latitude + halfLat);
    double west = -180.0;
    double east = Math.nextDown(180.0);
    if (2 * halfLng < 360.0) {
      west = camera.target.longitude - halfLng;
      east = camera.target.longitude + halfLng;
    }
    LatLng nearLeft = new LatLng(south, west);
    LatLng nearRight = new LatLng(south, east);
    LatLng farLeft = new LatLng(north, west);
    LatLng farRight = new LatLng(north, east);
    visibleRegion = new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
        new LatLngBounds(nearLeft, farRight));
  }

  static double degreesPerPx(float zoom, float density) {
    return 360.0 / (256.0 * density * Math.pow(2, zoom));
  }

  public VisibleRegion getVisibleRegion() {
    return visibleRegion;
  }
}
