/*
 * Binds the video layout, giving typed access to a VideoView, play and pause buttons, a mute
 * container, a ProgressBar and a dProgress text view under a RelativeLayout root. Both inflate
 * overloads end in bind, which checks each of the six children in order and throws naming the
 * first ID it cannot find. This class sets no listeners or video source; it only holds references.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class VideoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dProgress;

  @NonNull
  public final RelativeLayout mute;

  @NonNull
  public final Button pause;

  @NonNull
  public final Button play;

  @NonNull
  public final ProgressBar videoLoadProgress;

  @NonNull
  public final VideoView videoView;

  private VideoBinding(@NonNull RelativeLayout rootView, @NonNull TextView dProgress,
      @NonNull RelativeLayout mute, @NonNull Button pause, @NonNull Button play,
      @NonNull ProgressBar videoLoadProgress, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.dProgress = dProgress;
    this.mute = mute;
    this.pause = pause;
    this.play = play;
    this.videoLoadProgress = videoLoadProgress;
    this.videoView = videoView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent without attaching lets the root's layout attributes be
    // resolved against that parent.
    View root = inflater.inflate(R.layout.video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order dProgress, mute, pause, play, video_load_progress, video_view; a
      // missing dProgress is reported even if later views are also absent.
      id = R.id.dProgress;
      TextView dProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dProgress == null) {
        break missingId;
      }

      id = R.id.mute;
      RelativeLayout mute = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = (Button) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.video_load_progress;
      ProgressBar videoLoadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoLoadProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view with ID video_view that is not a VideoView throws ClassCastException here instead
      // of the missing-view error.
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoBinding((RelativeLayout) rootView, dProgress, mute, pause, play,
          videoLoadProgress, videoView);
    }
    // For example, with video_load_progress removed from the layout, id still holds
    // R.id.video_load_progress when control leaves the block, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
