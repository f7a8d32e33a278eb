/*
 * Binds the product_level_list layout. inflate creates the view tree, and bind looks up the two
 * text views and the separator below the LinearLayout root, throwing if any of them is absent. The
 * fields are final and are set once by the private constructor.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ProductLevelListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final TextView levelValue;

  /**
   * Kept as a plain View, so any view type carrying the separator id satisfies the lookup without
   * a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public static ProductLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * attachToParent true requires a non-null parent. The inflater itself never attaches, so the
   * view passed to bind is always the layout's own root.
   */
  @NonNull
  public static ProductLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ProductLevelListBinding(@NonNull LinearLayout rootView, @NonNull TextView levelName,
      @NonNull TextView levelValue, @NonNull View separator) {
    this.rootView = rootView;
    this.levelName = levelName;
    this.levelValue = levelValue;
    this.separator = separator;
  }

  @NonNull
  public static ProductLevelListBinding bind(@NonNull View rootView) {
    int id;
    // The first id that fails to resolve is left in id and reported by the throw, for example
    // level_value when only level_name exists.
    missingId: {
      id = R.id.level_name;
      TextView levelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.level_value;
      TextView levelValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout, but only
      // after all three lookups succeed.
      return new ProductLevelListBinding((LinearLayout) rootView, levelName, levelValue, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
