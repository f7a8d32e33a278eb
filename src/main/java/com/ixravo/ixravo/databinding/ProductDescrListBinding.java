/*
 * Binds the product_descr_list layout, a RelativeLayout root with two TextViews. inflate creates
 * the tree, and bind looks up product_descr_info and then product_info, storing them only if both
 * are found. A missing one stops bind with a NullPointerException carrying its resource name;
 * product_info is checked only after product_descr_info has been found.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ProductDescrListBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productDescrInfo;

  @NonNull
  public final TextView productInfo;

  private ProductDescrListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productDescrInfo, @NonNull TextView productInfo) {
    this.rootView = rootView;
    this.productDescrInfo = productDescrInfo;
    this.productInfo = productInfo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDescrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDescrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it, while attaching
    // is done separately by addView. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.product_descr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDescrListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_descr_info;
      TextView productDescrInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_descr_info);
      if (productDescrInfo == null) {
        break missingId;
      }

      id = R.id.product_info;
      TextView productInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.product_info);
      if (productInfo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout causes a ClassCastException here.
      return new ProductDescrListBinding((RelativeLayout) rootView, productDescrInfo, productInfo);
    }
    // Only a break reaches this line, and id then holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
