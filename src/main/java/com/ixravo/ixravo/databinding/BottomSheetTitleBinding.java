/*
 * Gives typed access to the views of the bottom_sheet_title layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds the cover layout, icon and name text under
 * that root and stores them, with the root, in one holder whose fields never change. Binding an
 * already inflated tree goes through the same bind path, so a layout without any of the three ids
 * fails the same way on either path.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetTitleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout titleCover;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleName;

  @NonNull
  public static BottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes. Use the
    // three-argument overload when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is always the inflated root, never the parent.
    // Attaching is done by hand below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private BottomSheetTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout titleCover, @NonNull ImageView titleIcon,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleCover = titleCover;
    this.titleIcon = titleIcon;
    this.titleName = titleName;
  }

  @NonNull
  public static BottomSheetTitleBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup. When a lookup returns null and the break leaves the block, id
    // still holds the missing view's id. The error therefore names the first absent view in this
    // order: cover, icon, name.
    missingId: {
      id = R.id.title_cover;
      LinearLayout titleCover = (LinearLayout) ViewBindings.findChildViewById(view, R.id.title_cover);
      if (titleCover == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.title_icon);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = (TextView) ViewBindings.findChildViewById(view, R.id.title_name);
      if (titleName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even when
      // all three children were found.
      return new BottomSheetTitleBinding((RelativeLayout) view, titleCover, titleIcon, titleName);
    }
    // Reached only through a break. The local String may reuse the label's name because Java keeps
    // labels in a separate namespace.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
