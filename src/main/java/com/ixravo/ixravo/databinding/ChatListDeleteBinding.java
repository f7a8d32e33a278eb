/*
 * Wraps the chat_list_delete layout so callers reach its ten child views through typed final
 * fields instead of repeated lookups. A binding comes from inflate, which inflates the layout and
 * passes the new root to bind, or from bind on a view that is already inflated. bind resolves
 * every child before it builds the object, so a returned binding holds no null view. getRoot hands
 * back the RelativeLayout under which the fields were found.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatListDeleteBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DeleteChat;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout checkboxItem;

  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView descr;

  @NonNull
  public final RelativeLayout imageItem;

  @NonNull
  public final ImageView phoyoToDelete;

  /**
   * Private so that instances come only from bind, which checks each view for null before passing
   * it in.
   */
  private ChatListDeleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView DeleteChat,
      @NonNull CircleImageView avatar, @NonNull TextView cancel, @NonNull CheckBox checkbox,
      @NonNull LinearLayout checkboxItem, @NonNull TextView checkboxText, @NonNull TextView delete,
      @NonNull TextView descr, @NonNull RelativeLayout imageItem,
      @NonNull ImageView phoyoToDelete) {
    this.rootView = rootView;
    this.DeleteChat = DeleteChat;
    this.avatar = avatar;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.checkboxItem = checkboxItem;
    this.checkboxText = checkboxText;
    this.delete = delete;
    this.descr = descr;
    this.imageItem = imageItem;
    this.phoyoToDelete = phoyoToDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the parent here only supplies layout params.
    // With true, inflate would return the parent, and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.chat_list_delete, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListDeleteBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labelled block to the error path below. Only when all ten
    // views are found does the block return, so checking stops at the first missing ID in the
    // order written.
    missingId: {
      id = R.id.Delete_chat;
      // If a view with this ID exists but is not a TextView, the cast throws ClassCastException
      // before the null check is reached.
      TextView DeleteChat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (DeleteChat == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_item;
      LinearLayout checkboxItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxItem == null) {
        break missingId;
      }

      id = R.id.checkbox_text;
      TextView checkboxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.image_item;
      RelativeLayout imageItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.phoyo_to_delete;
      ImageView phoyoToDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoyoToDelete == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The root cast assumes the layout's top element is a
      // RelativeLayout.
      return new ChatListDeleteBinding((RelativeLayout) rootView, DeleteChat, avatar, cancel,
          checkbox, checkboxItem, checkboxText, delete, descr, imageItem, phoyoToDelete);
    }
    // getResourceName turns the numeric ID into its full name, in the form
    // package:id/checkbox_item, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout that lacks only checkbox_item passes the first four checks, breaks at
    // the fifth, and fails here with that ID in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
