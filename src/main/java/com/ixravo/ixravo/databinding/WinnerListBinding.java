/*
 * Binds the winner_list layout, exposing a UserName text, an avatar CircleImageView, a dateTime
 * text, an inner parentView RelativeLayout and a separator view. bind resolves the five children
 * in a fixed order and returns a binding only when all are present, otherwise throwing with the
 * name of the first missing ID. parentView is a looked-up child with its own ID, distinct from the
 * root that getRoot returns.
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
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class WinnerListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView UserName;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * Declared as plain View, so separator accepts any view class carrying that ID.
   */
  @NonNull
  public final View separator;

  private WinnerListBinding(@NonNull RelativeLayout rootView, @NonNull TextView UserName,
      @NonNull CircleImageView avatar, @NonNull TextView dateTime,
      @NonNull RelativeLayout parentView, @NonNull View separator) {
    this.rootView = rootView;
    this.UserName = UserName;
    this.avatar = avatar;
    this.dateTime = dateTime;
    this.parentView = parentView;
    this.separator = separator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.UserName;
      TextView UserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (UserName == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.parent_view;
      // parent_view is searched among the views under the root like the other IDs, so it must be a
      // RelativeLayout nested inside the root.
      RelativeLayout parentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new WinnerListBinding((RelativeLayout) rootView, UserName, avatar, dateTime,
          parentView, separator);
    }
    // id is the last ID assigned before the break, for example R.id.dateTime when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
