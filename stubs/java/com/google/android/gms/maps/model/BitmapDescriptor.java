// Stand-in for Google Maps (play-services-maps; no Play services here): an image for a marker or ground overlay, keeping the bitmap or resource id it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
  private final Bitmap bitmap;
  private final int resourceId;

  BitmapDescriptor(Bitmap bitmap, int resourceId) {
    this.bitmap = bitmap;
    this.resourceId = resourceId;
  }

  /** Stand-in only (not in the Maps API): the bitmap given to fromBitmap, else null. */
  public Bitmap getBitmap() {
    return bitmap;
  }

  /** Stand-in only (not in the Maps API): the resource given to fromResource, else 0. */
  public int getResourceId() {
    return resourceId;
  }
}
