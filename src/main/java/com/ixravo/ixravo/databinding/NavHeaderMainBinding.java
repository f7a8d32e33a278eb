/*
 * Gives the navigation header typed access to its avatar, update button, user name and version
 * text, with the RelativeLayout root also exposed as viewContainer. Both inflate overloads end in
 * bind, which looks up the four children by id in a fixed order and builds the holder only if all
 * are found. Callers then use the public final fields directly and getRoot() for the header
 * itself.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView menuAvatar;

  /**
   * bind casts the view found under text_to_update to Button, so that id must hold a Button or a
   * subclass of it.
   */
  @NonNull
  public final Button textToUpdate;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout viewContainer;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView menuAvatar, @NonNull Button textToUpdate,
      @NonNull TextView userName, @NonNull TextView version, @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.menuAvatar = menuAvatar;
    this.textToUpdate = textToUpdate;
    this.userName = userName;
    this.version = version;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. parent supplies layout params and receives the view only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The order is menu_avatar, text_to_update, user_name, version. If both user_name and version
    // are absent, the error names user_name.
    missingId: {
      id = R.id.menu_avatar;
      CircleImageView menuAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }

      id = R.id.text_to_update;
      Button textToUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (textToUpdate == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // viewContainer is the root itself and is taken after all lookups, so it never affects which
      // id is reported.
      RelativeLayout viewContainer = (RelativeLayout) rootView;

      return new NavHeaderMainBinding((RelativeLayout) rootView, menuAvatar, textToUpdate, userName,
          version, viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
