// Stand-in for Google Maps (play-services-maps; no Play services here): a camera move made by CameraUpdateFactory, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
  /** The camera after the move, from the camera before it and the map's size. */
  interface Move {
    CameraPosition apply(CameraPosition from, int widthPx, int heightPx, float density);
  }

  final Move move;

  CameraUpdate(Move move) {
    this.move = move;
  }
}
