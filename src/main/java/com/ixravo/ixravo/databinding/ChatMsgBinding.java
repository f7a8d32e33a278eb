/*
 * Declares the data binding for the chat_msg layout. It holds typed references to the layout's
 * views, many in left and right pairs, plus a bindable ChatResponse that the layout reads through
 * msg. The class is abstract: a concrete subclass is built through ViewDataBinding, which passes
 * in the views it found, and it implements setMsg. The static inflate and bind methods pick the
 * layout and forward to ViewDataBinding, and the forms without a component pass null for it.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.AvatarImageView;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.model.ChatResponse;

public abstract class ChatMsgBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout avatarGroup;

  @NonNull
  public final RelativeLayout avatarGroupRight;

  @NonNull
  public final AvatarImageView avatarLeft;

  @NonNull
  public final CircleImageView avatarPhoto;

  @NonNull
  public final CircleImageView avatarPhotoRight;

  @NonNull
  public final AvatarImageView avatarRight;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final LinearLayout chatFileLeft;

  @NonNull
  public final LinearLayout chatFileRight;

  @NonNull
  public final ImageView chatImageLeft;

  @NonNull
  public final ImageView chatImageRight;

  @NonNull
  public final RelativeLayout chatItem;

  @NonNull
  public final ImageView delivered;

  @NonNull
  public final ImageView favoriteLeft;

  @NonNull
  public final ImageView favoriteRight;

  @NonNull
  public final ImageView fileIconLeft;

  @NonNull
  public final ImageView fileIconRight;

  @NonNull
  public final TextView fileNameLeft;

  @NonNull
  public final TextView fileNameRight;

  @NonNull
  public final TextView fileSizeLeft;

  @NonNull
  public final TextView fileSizeRight;

  @NonNull
  public final RadioButton isChecked;

  @NonNull
  public final RelativeLayout leftMsgGroup;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeBtnCount;

  @NonNull
  public final RelativeLayout likeBtnHover;

  @NonNull
  public final TextView likeCountRight;

  @NonNull
  public final TextView msgTextLeft;

  @NonNull
  public final TextView msgTextRight;

  @NonNull
  public final TextView msgTextTitleLeft;

  @NonNull
  public final TextView msgTextTitleRight;

  @NonNull
  public final RelativeLayout rightMsgGroup;

  @NonNull
  public final TextView systemMsq;

  @NonNull
  public final TextView systemMsqTime;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Backing value for the msg variable. getMsg returns it as is, so it reads null until a value
   * has been stored.
   */
  @Bindable
  protected ChatResponse mMsg;

  /**
   * Public so a concrete subclass can pass in the views it resolved. _localFieldCount tells
   * ViewDataBinding how many local observable fields to track.
   */
  public ChatMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avatarGroup, RelativeLayout avatarGroupRight, AvatarImageView avatarLeft,
      CircleImageView avatarPhoto, CircleImageView avatarPhotoRight, AvatarImageView avatarRight,
      ImageView btnRepeat, LinearLayout chatFileLeft, LinearLayout chatFileRight,
      ImageView chatImageLeft, ImageView chatImageRight, RelativeLayout chatItem,
      ImageView delivered, ImageView favoriteLeft, ImageView favoriteRight, ImageView fileIconLeft,
      ImageView fileIconRight, TextView fileNameLeft, TextView fileNameRight, TextView fileSizeLeft,
      TextView fileSizeRight, RadioButton isChecked, RelativeLayout leftMsgGroup,
      ImageView likeBtn, TextView likeBtnCount, RelativeLayout likeBtnHover,
      TextView likeCountRight, TextView msgTextLeft, TextView msgTextRight,
      TextView msgTextTitleLeft, TextView msgTextTitleRight, RelativeLayout rightMsgGroup,
      TextView systemMsq, TextView systemMsqTime, ProgressBar uploadProgress) {
    // The superclass must be initialised first, and only then can the final view fields be
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarGroup = avatarGroup;
    this.avatarGroupRight = avatarGroupRight;
    this.avatarLeft = avatarLeft;
    this.avatarPhoto = avatarPhoto;
    this.avatarPhotoRight = avatarPhotoRight;
    this.avatarRight = avatarRight;
    this.btnRepeat = btnRepeat;
    this.chatFileLeft = chatFileLeft;
    this.chatFileRight = chatFileRight;
    this.chatImageLeft = chatImageLeft;
    this.chatImageRight = chatImageRight;
    this.chatItem = chatItem;
    this.delivered = delivered;
    this.favoriteLeft = favoriteLeft;
    this.favoriteRight = favoriteRight;
    this.fileIconLeft = fileIconLeft;
    this.fileIconRight = fileIconRight;
    this.fileNameLeft = fileNameLeft;
    this.fileNameRight = fileNameRight;
    this.fileSizeLeft = fileSizeLeft;
    this.fileSizeRight = fileSizeRight;
    this.isChecked = isChecked;
    this.leftMsgGroup = leftMsgGroup;
    this.likeBtn = likeBtn;
    this.likeBtnCount = likeBtnCount;
    this.likeBtnHover = likeBtnHover;
    this.likeCountRight = likeCountRight;
    this.msgTextLeft = msgTextLeft;
    this.msgTextRight = msgTextRight;
    this.msgTextTitleLeft = msgTextTitleLeft;
    this.msgTextTitleRight = msgTextTitleRight;
    this.rightMsgGroup = rightMsgGroup;
    this.systemMsq = systemMsq;
    this.systemMsqTime = systemMsqTime;
    this.uploadProgress = uploadProgress;
  }

  /**
   * Left to a concrete subclass, and declared Nullable, so callers may pass null.
   */
  public abstract void setMsg(@Nullable ChatResponse msg);

  @Nullable
  public ChatResponse getMsg() {
    return mMsg;
  }

  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with a null binding component. attachToRoot is passed through unchanged, unlike the
    // view bindings, which attach by hand.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component, so the root stays detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ChatMsgBinding bind(@NonNull View view) {
    // Binds an existing chat_msg view with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.chat_msg and returns the binding for it, typed here as
    // ChatMsgBinding.
    return ViewDataBinding.<ChatMsgBinding>inflateInternal(inflater, R.layout.chat_msg, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ChatMsgBinding>inflateInternal(inflater, R.layout.chat_msg, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ChatMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given view against R.layout.chat_msg, and
    // the result is cast to this class.
    return (ChatMsgBinding)bind(component, view, R.layout.chat_msg);
  }
}
