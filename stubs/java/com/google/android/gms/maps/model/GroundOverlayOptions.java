// Stand-in for Google Maps (play-services-maps; no Play services here): what GoogleMap.addGroundOverlay makes a GroundOverlay from.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
  BitmapDescriptor image;
  LatLng position;
  float width;
  float transparency;

  public GroundOverlayOptions() {}

  public GroundOverlayOptions image(BitmapDescriptor imageDescriptor) {
    if (imageDescriptor == null) {
      throw new NullPointerException("imageDescriptor must not be null");
    }
    image = imageDescriptor;
    return this;
  }

  /** Centred on location, width metres wide. */
  public GroundOverlayOptions position(LatLng location, float width) {
    if (location == null) {
      throw new NullPointerException("Location must be specified");
    }
    if (width < 0) {
      throw new IllegalArgumentException("Width must be non-negative");
    }
    position = location;
    this.width = width;
    return this;
  }

  public GroundOverlayOptions transparency(float transparency) {
    if (transparency < 0 || transparency > 1) {
      throw new IllegalArgumentException("Transparency must be in the range [0..1]");
    }
    this.transparency = transparency;
    return this;
  }
}
