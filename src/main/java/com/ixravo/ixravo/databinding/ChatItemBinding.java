/*
 * Binds the chat_item layout, a RelativeLayout root holding an AvatarImageView, a CircleImageView,
 * a nested RelativeLayout, a TextView and a Button. Either inflate overload creates the tree and
 * calls bind, which resolves each child by id. bind returns a binding with all five fields
 * non-null, or throws a NullPointerException naming the first absent view.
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

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final RelativeLayout avatarGroup;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final CircleImageView avatarPhoto;

  @NonNull
  public final Button delete;

  /**
   * Private; only bind creates instances, after every lookup has returned a view.
   */
  private ChatItemBinding(@NonNull RelativeLayout rootView, @NonNull AvatarImageView avatar,
      @NonNull RelativeLayout avatarGroup, @NonNull TextView avatarName,
      @NonNull CircleImageView avatarPhoto, @NonNull Button delete) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.avatarName = avatarName;
    this.avatarPhoto = avatarPhoto;
    this.delete = delete;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the inflater has no parent to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout params for that
    // container. When attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run from avatar first to delete last, and the first null exits to the throw. A tree
    // lacking both avatar_photo and delete therefore reports avatar_photo.
    missingId: {
      id = R.id.avatar;
      // If a view with this id is not an AvatarImageView, the cast throws ClassCastException
      // rather than reaching the missing-view error.
      AvatarImageView avatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_group;
      RelativeLayout avatarGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.avatar_group);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = (TextView) ViewBindings.findChildViewById(rootView, R.id.avatar_name);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.avatar_photo;
      CircleImageView avatarPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_photo);
      if (avatarPhoto == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = (Button) ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      return new ChatItemBinding((RelativeLayout) rootView, avatar, avatarGroup, avatarName,
          avatarPhoto, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
