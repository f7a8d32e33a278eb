// Stand-in for Google Maps (play-services-maps; no Play services here): a latitude/longitude rectangle, which may cross the 180th meridian.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  /** When southwest's longitude is greater than northeast's, the bounds cross the 180th meridian. */
  public LatLngBounds(LatLng southwest, LatLng northeast) {
    if (northeast.latitude < southwest.latitude) {
      throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
          + southwest.latitude + " > " + northeast.latitude + ")");
    }
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static Builder builder() {
    return new Builder();
  }

  public boolean contains(LatLng point) {
    return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
        && containsLongitude(southwest.longitude, northeast.longitude, point.longitude);
  }

  static boolean containsLongitude(double west, double east, double lng) {
    return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
  }

  /** The smallest bounds holding every included point (of the two ways round, the narrower). */
  public static final class Builder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    public Builder() {}

    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      double lng = point.longitude;
      if (Double.isNaN(west)) {
        west = lng;
        east = lng;
      } else if (!containsLongitude(west, east, lng)) {
        // Grow on the side that adds less longitude.
        double westward = ((west - lng) % 360.0 + 360.0) % 360.0;
        double eastward = ((lng - east) % 360.0 + 360.0) % 360.0;
        if (westward < eastward) {
          west = lng;
        } else {
          east = lng;
        }
      }
      return this;
    }

    public LatLngBounds build() {
      if (Double.isNaN(west)) {
        throw new IllegalStateException("no included points");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
