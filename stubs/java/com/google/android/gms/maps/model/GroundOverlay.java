// Stand-in for Google Maps (play-services-maps; no Play services here): an image laid on the ground, kept on its GoogleMap until removed; nothing is drawn, the state is kept.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {
  private final Collection<GroundOverlay> shownOn;
  private final BitmapDescriptor image;
  private final LatLng position;
  private float width;
  private float transparency;

  /** Stand-in only: made by GoogleMap.addGroundOverlay; remove() takes it out of shownOn. */
  public GroundOverlay(GroundOverlayOptions options, Collection<GroundOverlay> shownOn) {
    if (options.image == null) {
      throw new IllegalArgumentException("Options doesn't specify an image");
    }
    if (options.position == null) {
      throw new IllegalArgumentException("Options doesn't specify a position");
    }
    this.shownOn = shownOn;
    image = options.image;
    position = options.position;
    width = options.width;
    transparency = options.transparency;
  }

  public void remove() {
    shownOn.remove(this);
  }

  public LatLng getPosition() {
    return position;
  }

  /** Stand-in only (not in the Maps API): the image given by the options. */
  public BitmapDescriptor getImage() {
    return image;
  }

  public float getWidth() {
    return width;
  }

  /** Width in metres; the height follows the image's proportions. */
  public void setDimensions(float width) {
    this.width = width;
  }

  public float getTransparency() {
    return transparency;
  }

  public void setTransparency(float transparency) {
    this.transparency = transparency;
  }
}
