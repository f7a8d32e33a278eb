/*
 * Binds the product_legal_list layout, a RelativeLayout root, to five child views. inflate builds
 * the tree, and bind looks the views up by ID in the order legal_de, legal_det_btn, legal_name,
 * legal_text, separator. The private constructor stores them only when all five are found; the
 * first one missing ends bind with a NullPointerException that names it.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ProductLegalListBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout legalDe;

  @NonNull
  public final ImageView legalDetBtn;

  @NonNull
  public final TextView legalName;

  @NonNull
  public final TextView legalText;

  /**
   * Typed as a plain View, so bind applies no cast for it and any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View separator;

  private ProductLegalListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout legalDe, @NonNull ImageView legalDetBtn, @NonNull TextView legalName,
      @NonNull TextView legalText, @NonNull View separator) {
    this.rootView = rootView;
    this.legalDe = legalDe;
    this.legalDetBtn = legalDetBtn;
    this.legalName = legalName;
    this.legalText = legalText;
    this.separator = separator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLegalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLegalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.product_legal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLegalListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the code after this block name the missing view.
    missingId: {
      id = R.id.legal_de;
      RelativeLayout legalDe = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.legal_de);
      if (legalDe == null) {
        break missingId;
      }

      id = R.id.legal_det_btn;
      // A view with this ID of another type throws ClassCastException here instead of the
      // missing-view error.
      ImageView legalDetBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.legal_det_btn);
      if (legalDetBtn == null) {
        break missingId;
      }

      id = R.id.legal_name;
      TextView legalName = (TextView) ViewBindings.findChildViewById(rootView, R.id.legal_name);
      if (legalName == null) {
        break missingId;
      }

      id = R.id.legal_text;
      TextView legalText = (TextView) ViewBindings.findChildViewById(rootView, R.id.legal_text);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      return new ProductLegalListBinding((RelativeLayout) rootView, legalDe, legalDetBtn, legalName,
          legalText, separator);
    }
    // For example, with legal_name absent, the first two lookups pass, id is R.id.legal_name, and
    // the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
