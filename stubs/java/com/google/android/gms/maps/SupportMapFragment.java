// Stand-in for Google Maps (play-services-maps; no Play services here): a fragment whose getMapAsync hands over a GoogleMap that keeps state and draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/** Its view is an empty FrameLayout, whose size is the map's size once laid out. */
public class SupportMapFragment extends Fragment {
  private GoogleMap map;

  public SupportMapFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  /** The fragment's one map is given to the callback in a task posted on the main looper. */
  public void getMapAsync(OnMapReadyCallback callback) {
    if (map == null) {
      map = new GoogleMap(this);
    }
    GoogleMap ready = map;
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
  }
}
