/*
 * Wraps the chat_upload_options layout, which has camera and gallery rows with their labels.
 * inflate builds the hierarchy and hands its root to bind. bind looks up all four views and throws
 * with the missing view's resource name if any lookup fails. The resulting object exposes the
 * views as final fields and the LinearLayout root through getRoot.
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

import androidx.viewbinding.ViewBindings;

public final class ChatUploadOptionsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final TextView galleryText;

  private ChatUploadOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout camera,
      @NonNull TextView cameraText, @NonNull LinearLayout gallery, @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraText = cameraText;
    this.gallery = gallery;
    this.galleryText = galleryText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done
    // separately below. If attachToParent is true with a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.chat_upload_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUploadOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. A
    // successful run returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.camera;
      LinearLayout camera = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.gallery_text;
      TextView galleryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChatUploadOptionsBinding((LinearLayout) rootView, camera, cameraText, gallery,
          galleryText);
    }
    // getResourceName gives the full package:type/name form, so the message names the exact
    // missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
