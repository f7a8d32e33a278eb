/*
 * Binds the barcode_zoom layout: it finds one required text view by id under a RelativeLayout
 * root, or throws with that id's resource name if the view is absent.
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

public final class BarcodeZoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView administrationName;

  private BarcodeZoomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView administrationName) {
    this.rootView = rootView;
    this.administrationName = administrationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, the parent must be non-null because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.barcode_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeZoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports administration_name.
      id = R.id.administration_name;
      TextView administrationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (administrationName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a RelativeLayout.
      return new BarcodeZoomBinding((RelativeLayout) rootView, administrationName);
    }
    // getResourceName produces the package:type/entry form, so the message names the view instead
    // of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
