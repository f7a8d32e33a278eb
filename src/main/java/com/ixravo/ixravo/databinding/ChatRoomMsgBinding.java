/*
 * Holds typed references to the views of the chat_room_msg layout so a chat message row can be
 * filled in without repeated view lookups. It is an abstract base: its constructor receives every
 * view already found and stores each in a public final field. Its static inflate and bind methods
 * pass R.layout.chat_room_msg to the ViewDataBinding helpers, which build the concrete subclass
 * for that layout. Callers either inflate a new hierarchy or bind a view whose root came from this
 * layout, then read the fields directly.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

/**
 * Extends ViewDataBinding, so instances take part in the library's pending-rebind cycle even
 * though the fields here are plain view references.
 */
public abstract class ChatRoomMsgBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarPhoto;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final ImageView cart;

  @NonNull
  public final SelectableRoundedImageView chatImage;

  @NonNull
  public final ImageView delivered;

  @NonNull
  public final ImageView favoriteLeft;

  @NonNull
  public final ImageView favoriteRight;

  @NonNull
  public final RelativeLayout fileItem;

  @NonNull
  public final RelativeLayout itemMsgSide;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeMsg;

  @NonNull
  public final TextView likeTapCount;

  @NonNull
  public final LinearLayout maineItem;

  @NonNull
  public final RelativeLayout msgItem;

  @NonNull
  public final LinearLayout msgStatusItem;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final RelativeLayout msgTextItem;

  @NonNull
  public final TextView msgTextTitleLeft;

  @NonNull
  public final TextView msgTextTitleRight;

  @NonNull
  public final LinearLayout msgTitleLeft;

  @NonNull
  public final TextView percentProgress;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView seen;

  @NonNull
  public final LinearLayout systemItem;

  @NonNull
  public final TextView systemMsgText;

  @NonNull
  public final TextView systemMsqTime;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final ProgressBar uploadingPhoto;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this order.
   * Several parameters share a type (many ImageView, TextView, LinearLayout and RelativeLayout),
   * so swapping two of them still compiles but wires the wrong view to a field. _localFieldCount
   * is handed straight to the base class, which sizes its observed-field tracking from it.
   */
  public ChatRoomMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarPhoto, RadioButton btnRadio, ImageView cart,
      SelectableRoundedImageView chatImage, ImageView delivered, ImageView favoriteLeft,
      ImageView favoriteRight, RelativeLayout fileItem, RelativeLayout itemMsgSide,
      TextView likeCount, ImageView likeImg, LinearLayout likeMsg, TextView likeTapCount,
      LinearLayout maineItem, RelativeLayout msgItem, LinearLayout msgStatusItem, TextView msgText,
      RelativeLayout msgTextItem, TextView msgTextTitleLeft, TextView msgTextTitleRight,
      LinearLayout msgTitleLeft, TextView percentProgress, ImageView play, ImageView seen,
      LinearLayout systemItem, TextView systemMsgText, TextView systemMsqTime, ImageView trash,
      ProgressBar uploadingPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarPhoto = avatarPhoto;
    this.btnRadio = btnRadio;
    this.cart = cart;
    this.chatImage = chatImage;
    this.delivered = delivered;
    this.favoriteLeft = favoriteLeft;
    this.favoriteRight = favoriteRight;
    this.fileItem = fileItem;
    this.itemMsgSide = itemMsgSide;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.likeMsg = likeMsg;
    this.likeTapCount = likeTapCount;
    this.maineItem = maineItem;
    this.msgItem = msgItem;
    this.msgStatusItem = msgStatusItem;
    this.msgText = msgText;
    this.msgTextItem = msgTextItem;
    this.msgTextTitleLeft = msgTextTitleLeft;
    this.msgTextTitleRight = msgTextTitleRight;
    this.msgTitleLeft = msgTitleLeft;
    this.percentProgress = percentProgress;
    this.play = play;
    this.seen = seen;
    this.systemItem = systemItem;
    this.systemMsgText = systemMsgText;
    this.systemMsqTime = systemMsqTime;
    this.trash = trash;
    this.uploadingPhoto = uploadingPhoto;
  }

  @NonNull
  public static ChatRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component. That overload passes a null parent and attachToParent
    // false, so the root is created detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ChatRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument form with no binding component. When attachToParent is true the
    // parent must be non-null.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ChatRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the framework which layout to inflate and which concrete binding class
    // to build for it.
    return ViewDataBinding.<ChatRoomMsgBinding>inflateInternal(inflater, R.layout.chat_room_msg, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ChatRoomMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToParent is false, so the returned root has no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ChatRoomMsgBinding>inflateInternal(inflater, R.layout.chat_room_msg, null, false, component);
  }

  @NonNull
  public static ChatRoomMsgBinding bind(@NonNull View view) {
    // Binds an existing view with no binding component.
    return bind(view, null);
  }

  @Deprecated
  public static ChatRoomMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a ViewDataBinding for the view and layout id. The cast narrows it
    // to this type and succeeds only when the binding built is for chat_room_msg.
    return (ChatRoomMsgBinding)bind(component, view, R.layout.chat_room_msg);
  }
}
