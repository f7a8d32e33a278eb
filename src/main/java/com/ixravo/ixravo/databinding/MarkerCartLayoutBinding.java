/*
 * Binds the cart marker layout, whose RelativeLayout root is exposed both as the root and as
 * customMarkerView, plus the ImageView with id track_step. Inflation goes through bind, which
 * searches for only that one child.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerCartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout customMarkerView;

  @NonNull
  public final ImageView trackStep;

  private MarkerCartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarkerView, @NonNull ImageView trackStep) {
    this.rootView = rootView;
    this.customMarkerView = customMarkerView;
    this.trackStep = trackStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerCartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; only a true attachToParent adds it to parent.
    View root = inflater.inflate(R.layout.marker_cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerCartLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The root itself serves as customMarkerView, so it needs no lookup and cannot trigger the
      // missing-view path.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      id = R.id.track_step;
      // Cast to ImageView. The same id is bound as a TextView in MarkerOrderLayoutBinding, so each
      // holder must be paired with its own layout.
      ImageView trackStep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackStep == null) {
        break missingId;
      }

      return new MarkerCartLayoutBinding((RelativeLayout) rootView, customMarkerView, trackStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
