/*
 * Wraps a layout whose root is itself a TextView, exposed both as the root and as statusList. bind
 * needs no id lookup, so it fails only on a null root or on one that is not a TextView.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

public final class MenuOrderStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView statusList;

  private MenuOrderStatusBinding(@NonNull TextView rootView, @NonNull TextView statusList) {
    this.rootView = rootView;
    this.statusList = statusList;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuOrderStatusBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path used elsewhere, since no child
    // is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root to TextView throws ClassCastException for any other view type.
    TextView statusList = (TextView) rootView;

    return new MenuOrderStatusBinding((TextView) rootView, statusList);
  }
}
