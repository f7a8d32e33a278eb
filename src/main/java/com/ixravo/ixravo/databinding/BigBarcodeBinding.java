/*
 * Wraps the big_barcode layout: an image view, a number text view and a close image view under a
 * LinearLayout root. inflate creates the tree unattached and adds it to a parent only on request.
 * bind then looks up the three views in order, stopping at the first one it cannot find, and turns
 * that id into a named exception message.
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

public final class BigBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final ImageView closeBtn;

  private BigBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView barcodeImage,
      @NonNull TextView barcodeNumber, @NonNull ImageView closeBtn) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeNumber = barcodeNumber;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching happens by hand just below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.big_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigBarcodeBinding bind(@NonNull View rootView) {
    // id always holds the view currently being sought, so a failed lookup leaves the culprit in
    // it.
    int id;
    missingId: {
      // barcode_image and close_btn are both ImageViews; their ids, not their types, tell them
      // apart.
      id = R.id.barcode_image;
      ImageView barcodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_number;
      TextView barcodeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root cast requires big_barcode's top-level view to be a LinearLayout.
      return new BigBarcodeBinding((LinearLayout) rootView, barcodeImage, barcodeNumber, closeBtn);
    }
    // Names the missing view, for example "com.ixravo.ixravo:id/close_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
