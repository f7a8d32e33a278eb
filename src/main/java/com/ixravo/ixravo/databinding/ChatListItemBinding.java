/*
 * Binds the chat_list_item layout: ten child views, some of them app-defined avatar image types,
 * are looked up once and kept in final fields next to the RelativeLayout root. inflate builds the
 * view hierarchy and then calls bind, and bind may also be used directly on an existing view. A
 * binding is only constructed after every lookup succeeds. Otherwise the first missing ID is
 * reported with a NullPointerException.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatListItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToContact;

  /**
   * Typed as AvatarImageView, unlike avatarPhoto, so bind casts the avatar lookup to that class.
   */
  @NonNull
  public final AvatarImageView avatar;

  @NonNull
  public final RelativeLayout avatarGroup;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final CircleImageView avatarPhoto;

  @NonNull
  public final TextView chatPhone;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView goToChat;

  @NonNull
  public final View separator;

  /**
   * Only bind calls this, once all ten views have been checked for null.
   */
  private ChatListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addToContact,
      @NonNull AvatarImageView avatar, @NonNull RelativeLayout avatarGroup,
      @NonNull TextView avatarName, @NonNull CircleImageView avatarPhoto,
      @NonNull TextView chatPhone, @NonNull RelativeLayout edit, @NonNull ImageView editIcon,
      @NonNull ImageView goToChat, @NonNull View separator) {
    this.rootView = rootView;
    this.addToContact = addToContact;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.avatarName = avatarName;
    this.avatarPhoto = avatarPhoto;
    this.chatPhone = chatPhone;
    this.edit = edit;
    this.editIcon = editIcon;
    this.goToChat = goToChat;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params come from the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.chat_list_item, parent, false);
    // With attachToParent true and a null parent, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path can name whichever ID failed.
    int id;
    // Any null lookup jumps past the return to the exception below. The order of the checks
    // decides which ID is reported when several are absent.
    missingId: {
      id = R.id.add_to_contact;
      ImageView addToContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addToContact == null) {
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
      // A view with this ID that is not a CircleImageView fails the cast with ClassCastException,
      // not the null check.
      CircleImageView avatarPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarPhoto == null) {
        break missingId;
      }

      id = R.id.chat_phone;
      TextView chatPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatPhone == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.go_to_chat;
      ImageView goToChat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goToChat == null) {
        break missingId;
      }

      id = R.id.separator;
      // Kept as a plain View with no cast, so any view type with this ID is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All ten views were found. The root cast still requires a RelativeLayout at the top of the
      // layout.
      return new ChatListItemBinding((RelativeLayout) rootView, addToContact, avatar, avatarGroup,
          avatarName, avatarPhoto, chatPhone, edit, editIcon, goToChat, separator);
    }
    // Converts the ID still held in id to its resource name, such as package:id/chat_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing both edit and separator reports only edit, because edit is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
