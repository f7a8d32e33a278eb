/*
 * Wraps the chat_user_group layout, an avatar row with name and phone text, a checkbox to add the
 * user to a group, a delete button and a separator. inflate builds the hierarchy and passes the
 * root to bind. bind looks up each of the eight child views in turn and stops at the first one
 * missing, throwing with its resource name. On success the views are kept as final fields and the
 * RelativeLayout root is returned by getRoot.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatUserGroupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addToGroup;

  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final RelativeLayout avatarGroup;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final CircleImageView avatarPhoto;

  @NonNull
  public final TextView chatGroupPhone;

  @NonNull
  public final Button deleteFromGroup;

  @NonNull
  public final View separator;

  private ChatUserGroupBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox addToGroup,
      @NonNull AvatarImageView avatar, @NonNull RelativeLayout avatarGroup,
      @NonNull TextView avatarName, @NonNull CircleImageView avatarPhoto,
      @NonNull TextView chatGroupPhone, @NonNull Button deleteFromGroup,
      @NonNull View separator) {
    this.rootView = rootView;
    this.addToGroup = addToGroup;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.avatarName = avatarName;
    this.avatarPhoto = avatarPhoto;
    this.chatGroupPhone = chatGroupPhone;
    this.deleteFromGroup = deleteFromGroup;
    this.separator = separator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the manual addView below does it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUserGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets each check jump past the return with id set to the view that was not
    // found. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.add_to_group;
      CheckBox addToGroup = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (addToGroup == null) {
        break missingId;
      }

      id = R.id.avatar;
      AvatarImageView avatar = (AvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_group;
      RelativeLayout avatarGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.avatar_photo;
      CircleImageView avatarPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarPhoto == null) {
        break missingId;
      }

      id = R.id.chat_group_phone;
      TextView chatGroupPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatGroupPhone == null) {
        break missingId;
      }

      id = R.id.delete_from_group;
      Button deleteFromGroup = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteFromGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is kept as a plain View, so no cast can fail for it.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ChatUserGroupBinding((RelativeLayout) rootView, addToGroup, avatar, avatarGroup,
          avatarName, avatarPhoto, chatGroupPhone, deleteFromGroup, separator);
    }
    // Reached only through a break, so id always names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
