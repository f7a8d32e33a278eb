/*
 * Binds the update_btn layout, where the root RelativeLayout doubles as updateItem and update_text
 * is the single child that is looked up. bind throws if that text view is absent, so both public
 * fields are always non-null, and updateItem and getRoot return the same object.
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

public final class UpdateBtnBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout updateItem;

  @NonNull
  public final TextView updateText;

  private UpdateBtnBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout updateItem,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.updateItem = updateItem;
    this.updateText = updateText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBtnBinding bind(@NonNull View rootView) {
    // The root layout itself is the update item
    RelativeLayout updateItem = (RelativeLayout) rootView;

    // The ID is passed directly rather than through a tracked id variable because only this one
    // lookup can fail.
    TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, R.id.update_text);
    if (updateText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.update_text)
      ));
    }

    // rootView and updateItem receive the same reference, so changes made through either field
    // affect the one layout.
    return new UpdateBtnBinding(updateItem, updateItem, updateText);
  }
}
