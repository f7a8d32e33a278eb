/*
 * Binds the schedule_send layout, whose root is a LinearLayout, to typed fields for one text view
 * and a circular avatar image. Callers either use inflate, which creates the view tree and then
 * runs bind on it, or pass an already inflated root straight to bind. bind looks up each required
 * child by id and throws a NullPointerException naming the first child it cannot find, so a
 * returned binding never holds a null view.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ScheduleSendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView WEWILLCALLYOUBACK;

  @NonNull
  public final CircleImageView consultantAvatar;

  private ScheduleSendBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView WEWILLCALLYOUBACK, @NonNull final CircleImageView consultantAvatar) {
    this.rootView = rootView;
    this.WEWILLCALLYOUBACK = WEWILLCALLYOUBACK;
    this.consultantAvatar = consultantAvatar;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ScheduleSendBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleSendBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. Attaching happens below only when asked, and then parent must be non-null or
    // addView throws a NullPointerException.
    final View root = inflater.inflate(R.layout.schedule_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleSendBinding bind(@NonNull final View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      id = R.id.WE_WILL_CALL_YOU_BACK;
      // The lookups run in a fixed order. If this one returns null, the avatar is never searched
      // for and id still names this text view.
      final TextView WEWILLCALLYOUBACK = (TextView) ViewBindings.findChildViewById(rootView, R.id.WE_WILL_CALL_YOU_BACK);
      if (WEWILLCALLYOUBACK != null) {
        id = R.id.consultant_avatar;
        final CircleImageView consultantAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.consultant_avatar);
        if (consultantAvatar != null) {
          // The root must really be a LinearLayout, or this cast throws ClassCastException.
          return new ScheduleSendBinding((LinearLayout) rootView, WEWILLCALLYOUBACK, consultantAvatar);
        }
      }
    }
    // This line is reached only when a lookup returned null. getResourceName turns the stored id
    // into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
