/*
 * Wraps the personal_cart_tracking layout root as a RelativeLayout with no child-view fields;
 * inflate creates the view and bind only null-checks and casts it.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

public final class PersonalCartTrackingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private PersonalCartTrackingBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PersonalCartTrackingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  public static PersonalCartTrackingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_cart_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no children to look up, so an explicit null check stands in for the missing-view
   * error. A root that is not a RelativeLayout throws ClassCastException at the cast.
   */
  public static PersonalCartTrackingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PersonalCartTrackingBinding((RelativeLayout) rootView);
  }
}
