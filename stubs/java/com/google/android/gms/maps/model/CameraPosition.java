// Stand-in for Google Maps (play-services-maps; no Play services here): where the camera looks, kept by GoogleMap and replaced by each camera move.
package com.google.android.gms.maps.model;

public final class CameraPosition {
  public final LatLng target;
  public final float zoom;
  public final float tilt;
  public final float bearing;

  public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    if (target == null) {
      throw new NullPointerException("camera target must not be null.");
    }
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  @Override
  public String toString() {
    return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt
        + ", bearing=" + bearing + "}";
  }
}
