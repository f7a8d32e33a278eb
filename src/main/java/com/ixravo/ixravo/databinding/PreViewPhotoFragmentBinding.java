/*
 * Gives typed access to the ten required child views of the pre_view_photo_fragment layout,
 * including a TouchImageView and a CardView, under a ConstraintLayout root. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each child by ID in a fixed
 * order and returns a new instance only when all ten are present. The fields are final and set
 * once in the private constructor, so an instance keeps pointing at the tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PreViewPhotoFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup in bind needs no cast, unlike the other children.
   */
  @NonNull
  public final View cameraBottomView;

  @NonNull
  public final CardView capture;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final TextView docCancel;

  @NonNull
  public final TextView docDone;

  @NonNull
  public final TouchImageView docImage;

  @NonNull
  public final TextView docText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout previewView;

  @NonNull
  public final RelativeLayout previewViewHide;

  private PreViewPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cameraBottomView, @NonNull CardView capture, @NonNull ImageView captureImg,
      @NonNull TextView docCancel, @NonNull TextView docDone, @NonNull TouchImageView docImage,
      @NonNull TextView docText, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout previewView, @NonNull RelativeLayout previewViewHide) {
    this.rootView = rootView;
    this.cameraBottomView = cameraBottomView;
    this.capture = capture;
    this.captureImg = captureImg;
    this.docCancel = docCancel;
    this.docDone = docDone;
    this.docImage = docImage;
    this.docText = docText;
    this.linearLayout = linearLayout;
    this.previewView = previewView;
    this.previewViewHide = previewViewHide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreViewPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreViewPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pre_view_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreViewPhotoFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup breaks out of this block on null, and they run in field order, so the first
    // missing child stops the search; for example, if doc_image is absent, id is R.id.doc_image
    // and the three views after it are never looked up.
    missingId: {
      id = R.id.cameraBottomView;
      View cameraBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cameraBottomView == null) {
        break missingId;
      }

      id = R.id.capture;
      CardView capture = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.captureImg;
      ImageView captureImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (captureImg == null) {
        break missingId;
      }

      id = R.id.doc_cancel;
      TextView docCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docCancel == null) {
        break missingId;
      }

      id = R.id.doc_done;
      TextView docDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docDone == null) {
        break missingId;
      }

      id = R.id.doc_image;
      TouchImageView docImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (docImage == null) {
        break missingId;
      }

      id = R.id.doc_text;
      TextView docText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (docText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      RelativeLayout previewView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.previewView_hide;
      RelativeLayout previewViewHide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewViewHide == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast means the root passed to bind must be
      // a ConstraintLayout, or a ClassCastException follows.
      return new PreViewPhotoFragmentBinding((ConstraintLayout) rootView, cameraBottomView,
          capture, captureImg, docCancel, docDone, docImage, docText, linearLayout, previewView,
          previewViewHide);
    }
    // Turns the failing ID into its resource name for the message; a NullPointerException is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
