/*
 * Holds the views of one address search result row: two text views, a marker image, a marker
 * container, and the root LinearLayout. inflate builds the row from address_search_item without
 * attaching it, and adds it to the parent only when asked. bind then looks up each required view
 * by id in a fixed order. It stops at the first one it cannot find and throws an exception
 * carrying that id's resource name.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class AddressSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressResult;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final LinearLayout marker;

  private AddressSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressResult,
      @NonNull TextView distance, @NonNull ImageView imgMarker, @NonNull LinearLayout marker) {
    this.rootView = rootView;
    this.addressResult = addressResult;
    this.distance = distance;
    this.imgMarker = imgMarker;
    this.marker = marker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.address_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSearchItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.address_result;
      TextView addressResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addressResult == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      // marker is the LinearLayout container and is a different id from img_marker, the ImageView
      // found just above.
      id = R.id.marker;
      LinearLayout marker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the row layout's top-level view must be one.
      return new AddressSearchItemBinding((LinearLayout) rootView, addressResult, distance,
          imgMarker, marker);
    }
    // Reports the first missing id, for example "com.ixravo.ixravo:id/distance".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
