/*
 * Gives typed access to the views of the carusel_string_intent layout, a LinearLayout root holding
 * three Buttons and a NumberPicker. Either inflate overload creates the view tree and hands it to
 * bind. A caller can also pass an already-inflated tree straight to bind. bind looks up each child
 * by its id and builds the instance, so every field is set once and is non-null afterwards.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CaruselStringIntentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button newBtn;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final NumberPicker stringList;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null.
   */
  private CaruselStringIntentBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button newBtn, @NonNull Button saveBtn, @NonNull NumberPicker stringList) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.newBtn = newBtn;
    this.saveBtn = saveBtn;
    this.stringList = stringList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaruselStringIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaruselStringIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.carusel_string_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaruselStringIntentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block, which skips the constructor call and falls through
    // to the throw. The first missing view in lookup order is therefore the one reported.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.new_btn;
      Button newBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.new_btn);
      if (newBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.save_btn);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.string_list;
      NumberPicker stringList = (NumberPicker) ViewBindings.findChildViewById(rootView, R.id.string_list);
      if (stringList == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new CaruselStringIntentBinding((LinearLayout) rootView, cancelBtn, newBtn, saveBtn,
          stringList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
