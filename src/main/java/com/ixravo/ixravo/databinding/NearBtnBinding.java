/*
 * Binds the near button layout: its ConstraintLayout root, also exposed as nearItem, and a
 * TextView with id around. Inflation goes through bind, which requires around to exist.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class NearBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView around;

  /**
   * Same view as rootView, set from the root in bind.
   */
  @NonNull
  public final ConstraintLayout nearItem;

  private NearBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView around,
      @NonNull ConstraintLayout nearItem) {
    this.rootView = rootView;
    this.around = around;
    this.nearItem = nearItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching the view. The explicit addView below
    // runs only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.near_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.around;
      // around is the only child looked up, so it alone can send control to the missing-view
      // exception.
      TextView around = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (around == null) {
        break missingId;
      }

      // Taken after the lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here rather than a missing-view error.
      ConstraintLayout nearItem = (ConstraintLayout) rootView;

      return new NearBtnBinding((ConstraintLayout) rootView, around, nearItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
