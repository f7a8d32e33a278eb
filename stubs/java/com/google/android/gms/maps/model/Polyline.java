// Stand-in for Google Maps (play-services-maps; no Play services here): a line kept on its GoogleMap until removed; nothing is drawn, the points and style are kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {
  private final Collection<Polyline> shownOn;
  private final List<LatLng> points;
  private final int color;
  private final float width;
  private final boolean geodesic;

  /** Stand-in only: made by GoogleMap.addPolyline; remove() takes it out of shownOn. */
  public Polyline(PolylineOptions options, Collection<Polyline> shownOn) {
    this.shownOn = shownOn;
    points = new ArrayList<>(options.points);
    color = options.color;
    width = options.width;
    geodesic = options.geodesic;
  }

  public void remove() {
    shownOn.remove(this);
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public int getColor() {
    return color;
  }

  public float getWidth() {
    return width;
  }

  public boolean isGeodesic() {
    return geodesic;
  }
}
