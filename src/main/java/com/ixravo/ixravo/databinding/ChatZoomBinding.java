/*
 * Wraps the chat_zoom layout: a touch-zoomable image, a close button inside its own container, a
 * caption TextView and a CheckView. inflate builds the hierarchy and passes the root to bind. bind
 * resolves the five child views in order and throws with the resource name of the first one
 * missing. The views are then exposed as final fields and the RelativeLayout root through getRoot.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cdflynn.android.library.checkview.CheckView;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatZoomBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TouchImageView chatImage;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout closeBtnItem;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final CheckView zoomCheck;

  private ChatZoomBinding(@NonNull RelativeLayout rootView, @NonNull TouchImageView chatImage,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout closeBtnItem,
      @NonNull TextView imageText, @NonNull CheckView zoomCheck) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.closeBtn = closeBtn;
    this.closeBtnItem = closeBtnItem;
    this.imageText = imageText;
    this.zoomCheck = zoomCheck;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built without a parent, so it has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding to it happens below when
    // attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatZoomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on a break id is exactly the view that could
    // not be found.
    missingId: {
      id = R.id.chat_image;
      TouchImageView chatImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      // In this layout close_btn is an ImageView, while chat_video uses the same id for a
      // RelativeLayout. The lookup is limited to this root, so each cast matches its own layout.
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_btn_item;
      RelativeLayout closeBtnItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeBtnItem == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.zoom_check;
      CheckView zoomCheck = (CheckView) ViewBindings.findChildViewById(rootView, id);
      if (zoomCheck == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ChatZoomBinding((RelativeLayout) rootView, chatImage, closeBtn, closeBtnItem,
          imageText, zoomCheck);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
