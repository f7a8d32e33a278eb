/*
 * Binds the order marker layout: its RelativeLayout root, also exposed as customMarkerView, and a
 * TextView with id track_step. Inflation goes through bind, which requires that one child.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class MarkerOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout customMarkerView;

  /**
   * Typed as TextView here, while the cart marker binds the same id as an ImageView, so the layout
   * passed in must be this one.
   */
  @NonNull
  public final TextView trackStep;

  private MarkerOrderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customMarkerView, @NonNull TextView trackStep) {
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
  public static MarkerOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. attachToParent only triggers an explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.marker_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerOrderLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The root is taken as customMarkerView without a lookup, so it can never be reported
      // missing.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      id = R.id.track_step;
      TextView trackStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackStep == null) {
        break missingId;
      }

      // Passing rootView twice makes getRoot() and customMarkerView return the same view.
      return new MarkerOrderLayoutBinding((RelativeLayout) rootView, customMarkerView, trackStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
