/*
 * Binds the full-image expanded notification layout rooted at a LinearLayout, with the same five
 * child ids and view types as NotificationExpandedBinding but inflated from
 * notification_expanded_full_mg. Both inflate overloads end in bind, which looks up each child by
 * id, so a holder exists only when all five are present. Callers use the public final fields for
 * the image, its container, the play button and two texts.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationExpandedFullMgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewExpandedFull;

  @NonNull
  public final RelativeLayout imageViewExpandedFullItem;

  /**
   * bind casts the view under play_btn to ImageView, so a view there that is not an ImageView
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView textViewExpanded;

  @NonNull
  public final TextView textViewName;

  private NotificationExpandedFullMgBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewExpandedFull,
      @NonNull RelativeLayout imageViewExpandedFullItem, @NonNull ImageView playBtn,
      @NonNull TextView textViewExpanded, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.imageViewExpandedFull = imageViewExpandedFull;
    this.imageViewExpandedFullItem = imageViewExpandedFullItem;
    this.playBtn = playBtn;
    this.textViewExpanded = textViewExpanded;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedFullMgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedFullMgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root itself. Attaching to parent
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.notification_expanded_full_mg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedFullMgBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups go image_view_expanded_full, image_view_expanded_full_item, play_btn,
    // text_view_expanded, text_view_name. The first missing one leaves its id here, for example
    // text_view_expanded when only the two text views are absent.
    missingId: {
      id = R.id.image_view_expanded_full;
      ImageView imageViewExpandedFull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandedFull == null) {
        break missingId;
      }

      id = R.id.image_view_expanded_full_item;
      RelativeLayout imageViewExpandedFullItem =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandedFullItem == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.text_view_expanded;
      TextView textViewExpanded = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewExpanded == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new NotificationExpandedFullMgBinding((LinearLayout) rootView, imageViewExpandedFull,
          imageViewExpandedFullItem, playBtn, textViewExpanded, textViewName);
    }
    // id names the view that broke out of the block, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
