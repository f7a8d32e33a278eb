/*
 * Holds direct references to the views of the chat room layout, so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from R.layout.activity_chat_room and
 * pass its root to bind. bind finds each required child by id and stops at the first one that is
 * absent. It then either builds the binding or throws an exception naming that id. The constructor
 * only stores what bind found, so each public field is set once and is non-null afterwards.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so the root is available through getRoot. Instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the passed root to LinearLayout after all lookups
   * succeed, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView NoMessageYet;

  @NonNull
  public final RelativeLayout btnDown;

  @NonNull
  public final TextView cartWholeCount;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final View editMsgSeparator;

  @NonNull
  public final ImageView imageForward;

  @NonNull
  public final Button msgSend;

  @NonNull
  public final EditText msgTextForSend;

  @NonNull
  public final LinearLayout noMsqLabel;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textAvatar;

  @NonNull
  public final RelativeLayout textEdit;

  @NonNull
  public final ImageView textEditCancel;

  @NonNull
  public final ImageView textEditIcon;

  @NonNull
  public final TextView textEditOrigin;

  private ActivityChatRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView NoMessageYet,
      @NonNull RelativeLayout btnDown, @NonNull TextView cartWholeCount,
      @NonNull RecyclerView chatList, @NonNull View editMsgSeparator,
      @NonNull ImageView imageForward, @NonNull Button msgSend, @NonNull EditText msgTextForSend,
      @NonNull LinearLayout noMsqLabel, @NonNull ProgressBar progress,
      @NonNull TextView textAvatar, @NonNull RelativeLayout textEdit,
      @NonNull ImageView textEditCancel, @NonNull ImageView textEditIcon,
      @NonNull TextView textEditOrigin) {
    this.rootView = rootView;
    this.NoMessageYet = NoMessageYet;
    this.btnDown = btnDown;
    this.cartWholeCount = cartWholeCount;
    this.chatList = chatList;
    this.editMsgSeparator = editMsgSeparator;
    this.imageForward = imageForward;
    this.msgSend = msgSend;
    this.msgTextForSend = msgTextForSend;
    this.noMsqLabel = noMsqLabel;
    this.progress = progress;
    this.textAvatar = textAvatar;
    this.textEdit = textEdit;
    this.textEditCancel = textEditCancel;
    this.textEditIcon = textEditIcon;
    this.textEditOrigin = textEditOrigin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a non-null parent only supplies layout params
    // and the explicit addView below does the attaching. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the error
    // path with id still naming the view that was not found. Lookups run in a fixed order, so only
    // the first absent view is reported.
    missingId: {
      id = R.id.No_message_yet;
      TextView NoMessageYet = (TextView) ViewBindings.findChildViewById(rootView, R.id.No_message_yet);
      if (NoMessageYet == null) {
        break missingId;
      }

      id = R.id.btn_down;
      RelativeLayout btnDown = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btn_down);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.cart_whole_count;
      TextView cartWholeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_whole_count);
      if (cartWholeCount == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.chat_list);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.edit_msg_separator;
      // Typed as plain View, so no cast is applied and any view type with this id is accepted.
      View editMsgSeparator = ViewBindings.findChildViewById(rootView, R.id.edit_msg_separator);
      if (editMsgSeparator == null) {
        break missingId;
      }

      id = R.id.image_forward;
      ImageView imageForward = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_forward);
      if (imageForward == null) {
        break missingId;
      }

      id = R.id.msg_send;
      Button msgSend = (Button) ViewBindings.findChildViewById(rootView, R.id.msg_send);
      if (msgSend == null) {
        break missingId;
      }

      id = R.id.msg_text_for_send;
      EditText msgTextForSend = (EditText) ViewBindings.findChildViewById(rootView, R.id.msg_text_for_send);
      if (msgTextForSend == null) {
        break missingId;
      }

      id = R.id.no_msq_label;
      LinearLayout noMsqLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.no_msq_label);
      if (noMsqLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_avatar;
      TextView textAvatar = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_avatar);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.text_edit;
      RelativeLayout textEdit = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.text_edit);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_cancel;
      ImageView textEditCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_edit_cancel);
      if (textEditCancel == null) {
        break missingId;
      }

      id = R.id.text_edit_icon;
      ImageView textEditIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.text_edit_icon);
      if (textEditIcon == null) {
        break missingId;
      }

      id = R.id.text_edit_origin;
      TextView textEditOrigin = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_edit_origin);
      if (textEditOrigin == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityChatRoomBinding((LinearLayout) rootView, NoMessageYet, btnDown,
          cartWholeCount, chatList, editMsgSeparator, imageForward, msgSend, msgTextForSend,
          noMsqLabel, progress, textAvatar, textEdit, textEditCancel, textEditIcon, textEditOrigin);
    }
    // Example: if btn_down is absent, id still holds R.id.btn_down. getResourceName then gives a
    // package:type/entry name such as com.ixravo.ixravo:id/btn_down, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
