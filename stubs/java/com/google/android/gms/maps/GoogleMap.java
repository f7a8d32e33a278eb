// Stand-in for Google Maps (play-services-maps; no Play services here): the map of a SupportMapFragment; keeps its markers, polylines, ground overlays, camera and listeners, and draws nothing.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Like the real map, it is used on the main thread. Camera moves take effect at once; the camera
 * listeners are then told in a task posted on the main looper, as the map would tell them when
 * the camera stops. The map counts as loaded from the start: an OnMapLoadedCallback is called
 * once, posted. Clicks and drags, which only a user makes, are fired by the perform* methods.
 * The map's size is that of the fragment's view, or of the screen until the view is laid out.
 */
public class GoogleMap {
  private final SupportMapFragment fragment;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final List<GroundOverlay> groundOverlays = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0, 0);

  private OnCameraChangeListener cameraChangeListener;
  private OnCameraIdleListener cameraIdleListener;
  private OnMapLoadedCallback mapLoadedCallback;
  private OnMarkerClickListener markerClickListener;
  private OnMarkerDragListener markerDragListener;
  private OnInfoWindowClickListener infoWindowClickListener;
  private OnInfoWindowLongClickListener infoWindowLongClickListener;
  private InfoWindowAdapter infoWindowAdapter;

  GoogleMap(SupportMapFragment fragment) {
    this.fragment = fragment;
  }

  public final Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, markers);
    markers.add(marker);
    return marker;
  }

  public final Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options, polylines);
    polylines.add(polyline);
    return polyline;
  }

  public final GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
    GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
    groundOverlays.add(overlay);
    return overlay;
  }

  /** Removes every marker, polyline and ground overlay. */
  public final void clear() {
    for (Marker marker : getMarkers()) {
      marker.remove();
    }
    polylines.clear();
    groundOverlays.clear();
  }

  /** Stand-in only (not in the Maps API): the markers on the map, oldest first. */
  public final List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** Stand-in only (not in the Maps API): the polylines on the map, oldest first. */
  public final List<Polyline> getPolylines() {
    return new ArrayList<>(polylines);
  }

  /** Stand-in only (not in the Maps API): the ground overlays on the map, oldest first. */
  public final List<GroundOverlay> getGroundOverlays() {
    return new ArrayList<>(groundOverlays);
  }

  public final UiSettings getUiSettings() {
    return uiSettings;
  }

  public final CameraPosition getCameraPosition() {
    return camera;
  }

  public final Projection getProjection() {
    DisplayMetrics metrics = metrics();
    return new Projection(camera, widthPx(metrics), heightPx(metrics), metrics.density);
  }

  public final void moveCamera(CameraUpdate update) {
    DisplayMetrics metrics = metrics();
    camera = update.move.apply(camera, widthPx(metrics), heightPx(metrics), metrics.density);
    CameraPosition moved = camera;
    mainHandler.post(() -> {
      if (cameraChangeListener != null) {
        cameraChangeListener.onCameraChange(moved);
      }
      if (cameraIdleListener != null) {
        cameraIdleListener.onCameraIdle();
      }
    });
  }

  /** Nothing is drawn, so the animation ends at once: the same as moveCamera. */
  public final void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  private DisplayMetrics metrics() {
    Resources resources = fragment.getContext() != null ? fragment.getResources() : Resources.getSystem();
    return resources.getDisplayMetrics();
  }

  private int widthPx(DisplayMetrics metrics) {
    View view = fragment.getView();
    return view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
  }

  private int heightPx(DisplayMetrics metrics) {
    View view = fragment.getView();
    return view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
  }

  @Deprecated
  public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
    cameraChangeListener = listener;
  }

  public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    mapLoadedCallback = callback;
    mainHandler.post(() -> {
      if (callback != null && mapLoadedCallback == callback) {
        mapLoadedCallback = null;
        callback.onMapLoaded();
      }
    });
  }

  public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  public final void setOnMarkerDragListener(OnMarkerDragListener listener) {
    markerDragListener = listener;
  }

  public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
    infoWindowClickListener = listener;
  }

  public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
    infoWindowLongClickListener = listener;
  }

  public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  /** Stand-in only (not in the Maps API): the adapter set, asked for nothing as nothing is drawn. */
  public final InfoWindowAdapter getInfoWindowAdapter() {
    return infoWindowAdapter;
  }

  /**
   * Stand-in only (not in the Maps API): a tap on the marker. Returns what the listener returns,
   * false without one.
   */
  public final boolean performMarkerClick(Marker marker) {
    return markerClickListener != null && markerClickListener.onMarkerClick(marker);
  }

  /** Stand-in only (not in the Maps API): a tap on the marker's info window. */
  public final void performInfoWindowClick(Marker marker) {
    if (infoWindowClickListener != null) {
      infoWindowClickListener.onInfoWindowClick(marker);
    }
  }

  /** Stand-in only (not in the Maps API): a long press on the marker's info window. */
  public final void performInfoWindowLongClick(Marker marker) {
    if (infoWindowLongClickListener != null) {
      infoWindowLongClickListener.onInfoWindowLongClick(marker);
    }
  }

  /** Stand-in only (not in the Maps API): the marker dragged to a new position. */
  public final void performMarkerDrag(Marker marker, LatLng to) {
    if (markerDragListener != null) {
      markerDragListener.onMarkerDragStart(marker);
    }
    marker.setPosition(to);
    if (markerDragListener != null) {
      markerDragListener.onMarkerDrag(marker);
      markerDragListener.onMarkerDragEnd(marker);
    }
  }

  @Deprecated
  public interface OnCameraChangeListener {
    void onCameraChange(CameraPosition position);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnMapLoadedCallback {
    void onMapLoaded();
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnInfoWindowLongClickListener {
    void onInfoWindowLongClick(Marker marker);
  }

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }
}
