// Stand-in for Google Maps (play-services-maps; no Play services here): a marker kept on its GoogleMap until removed; nothing is drawn, the state is kept.
package com.google.android.gms.maps.model;

import java.util.Collection;

/** Markers are equal only to themselves, as on the real map. */
public final class Marker {
  private final Collection<Marker> shownOn;
  private LatLng position;
  private BitmapDescriptor icon;
  private String title;
  private String snippet;
  private boolean visible = true;
  private boolean infoWindowShown;
  private Object tag;

  /** Stand-in only: made by GoogleMap.addMarker; remove() takes it out of shownOn. */
  public Marker(MarkerOptions options, Collection<Marker> shownOn) {
    if (options.position == null) {
      throw new IllegalArgumentException("no position in the MarkerOptions");
    }
    this.shownOn = shownOn;
    position = options.position;
    icon = options.icon;
    title = options.title;
    snippet = options.snippet;
  }

  public void remove() {
    shownOn.remove(this);
    infoWindowShown = false;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng latlng) {
    if (latlng == null) {
      throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
    position = latlng;
  }

  public void setIcon(BitmapDescriptor iconDescriptor) {
    icon = iconDescriptor;
  }

  /** Stand-in only (not in the Maps API): the icon last given by the options or setIcon. */
  public BitmapDescriptor getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public void showInfoWindow() {
    infoWindowShown = true;
  }

  public void hideInfoWindow() {
    infoWindowShown = false;
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }
}
