/*
 * Binds the chat_det_options layout: a RelativeLayout root holding a CircleImageView and seven
 * TextViews. Three of the TextViews, named delivery, seen and send, each have a matching
 * ...TimeChar view. Either inflate overload builds the tree and calls bind, and bind can also wrap
 * an existing tree. bind looks up all eight children by id and throws a NullPointerException that
 * names the first one absent.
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

/**
 * Holds no state beyond its final view references, so an instance stays bound to one inflated tree
 * for its whole life.
 */
public final class ChatDetOptionsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryTimeChar;

  @NonNull
  public final TextView seen;

  @NonNull
  public final TextView seenTimeChar;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView sendTimeChar;

  /**
   * Private; it is reached only from bind, after all eight lookups succeed.
   */
  private ChatDetOptionsBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView avatarName, @NonNull TextView delivery, @NonNull TextView deliveryTimeChar,
      @NonNull TextView seen, @NonNull TextView seenTimeChar, @NonNull TextView send,
      @NonNull TextView sendTimeChar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.delivery = delivery;
    this.deliveryTimeChar = deliveryTimeChar;
    this.seen = seen;
    this.seenTimeChar = seenTimeChar;
    this.send = send;
    this.sendTimeChar = sendTimeChar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is attached by addView below. Parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_det_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetOptionsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups follow field order, and the first null leaves the block and skips the constructor.
    // For a tree lacking both seen and send, the message names seen.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = (TextView) ViewBindings.findChildViewById(rootView, R.id.avatar_name);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.delivery);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_time_char;
      // If a view with this id is not a TextView, the cast throws ClassCastException rather than
      // the missing-view error.
      TextView deliveryTimeChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.delivery_time_char);
      if (deliveryTimeChar == null) {
        break missingId;
      }

      id = R.id.seen;
      TextView seen = (TextView) ViewBindings.findChildViewById(rootView, R.id.seen);
      if (seen == null) {
        break missingId;
      }

      id = R.id.seen_time_char;
      TextView seenTimeChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.seen_time_char);
      if (seenTimeChar == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = (TextView) ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_time_char;
      TextView sendTimeChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.send_time_char);
      if (sendTimeChar == null) {
        break missingId;
      }

      return new ChatDetOptionsBinding((RelativeLayout) rootView, avatar, avatarName, delivery,
          deliveryTimeChar, seen, seenTimeChar, send, sendTimeChar);
    }
    // Turns the id left by the last assignment before the break into its full resource name for
    // the message. For example, the message ends in ":id/send_time_char" when that last view is
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
