/*
 * Wraps the chat_video layout, which holds a VideoView and a close control. inflate creates the
 * hierarchy and hands it to bind, which requires both views and throws with the missing one's
 * resource name if either is absent.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoView chatVideo;

  @NonNull
  public final RelativeLayout closeBtn;

  private ChatVideoBinding(@NonNull LinearLayout rootView, @NonNull VideoView chatVideo,
      @NonNull RelativeLayout closeBtn) {
    this.rootView = rootView;
    this.chatVideo = chatVideo;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView so bind always receives the inflated root itself;
    // a null parent there throws.
    View root = inflater.inflate(R.layout.chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the view that was not found.
    missingId: {
      id = R.id.chat_video;
      VideoView chatVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (chatVideo == null) {
        break missingId;
      }

      id = R.id.close_btn;
      RelativeLayout closeBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new ChatVideoBinding((LinearLayout) rootView, chatVideo, closeBtn);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
