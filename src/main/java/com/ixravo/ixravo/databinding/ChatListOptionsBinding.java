/*
 * Binds the chat_list_options layout, a LinearLayout holding four text views. They are resolved
 * once into final fields by bind, reached directly or through inflate. The first ID that cannot be
 * found aborts binding with a NullPointerException that names it.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatListOptionsBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, unlike the RelativeLayout roots of the other list
   * layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView notif;

  @NonNull
  public final TextView pined;

  @NonNull
  public final TextView removeFromGroup;

  private ChatListOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
      @NonNull TextView notif, @NonNull TextView pined, @NonNull TextView removeFromGroup) {
    this.rootView = rootView;
    this.delete = delete;
    this.notif = notif;
    this.pined = pined;
    this.removeFromGroup = removeFromGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.chat_list_options, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still set, so checking stops at the first missing
    // view in the order delete, notif, pined, remove_from_group.
    missingId: {
      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.notif;
      TextView notif = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notif == null) {
        break missingId;
      }

      id = R.id.pined;
      TextView pined = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pined == null) {
        break missingId;
      }

      id = R.id.remove_from_group;
      TextView removeFromGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeFromGroup == null) {
        break missingId;
      }

      return new ChatListOptionsBinding((LinearLayout) rootView, delete, notif, pined,
          removeFromGroup);
    }
    // Builds a readable name from the failing ID, for example package:id/pined when only pined is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
