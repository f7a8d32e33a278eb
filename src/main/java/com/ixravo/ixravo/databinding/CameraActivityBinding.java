/*
 * Gives typed access to the nine child views of the camera_activity layout and its
 * ConstraintLayout root, including a CameraX PreviewView and a CardView. Both inflate overloads
 * end in bind, which resolves every child by id, casts it to its declared type and builds the
 * holder through the private constructor. A single missing id stops the lookups and raises an
 * exception naming that id. A holder therefore always carries all nine views.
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
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CameraActivityBinding {
  /**
   * Exposed only through getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View cameraBottomView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final CardView capture;

  @NonNull
  public final ImageView captureImg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mrelativeLayout;

  /**
   * The CameraX preview surface. The binding only holds the reference and does not connect it to a
   * camera.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as a RelativeLayout container. The lookup casts whatever view has this id to
   * RelativeLayout and throws ClassCastException if it is another class.
   */
  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final View viewRectangle;

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout_ attributes cannot be
    // resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own root and not the parent.
    // With attachToParent true, a null parent makes the next line throw NullPointerException.
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private CameraActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cameraBottomView, @NonNull TextView cameraText, @NonNull CardView capture,
      @NonNull ImageView captureImg, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout mrelativeLayout, @NonNull PreviewView previewView,
      @NonNull RelativeLayout progress, @NonNull View viewRectangle) {
    this.rootView = rootView;
    this.cameraBottomView = cameraBottomView;
    this.cameraText = cameraText;
    this.capture = capture;
    this.captureImg = captureImg;
    this.linearLayout = linearLayout;
    this.mrelativeLayout = mrelativeLayout;
    this.previewView = previewView;
    this.progress = progress;
    this.viewRectangle = viewRectangle;
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View view) {
    int id;
    // Each id is stored before its lookup. If previewView were the first one missing, id would
    // hold R.id.previewView at the break, progress and viewRectangle would be skipped, and the
    // message would name previewView.
    missingId: {
      id = R.id.cameraBottomView;
      View cameraBottomView = ViewBindings.findChildViewById(view, R.id.cameraBottomView);
      if (cameraBottomView == null) {
        break missingId;
      }

      id = R.id.camera_text;
      TextView cameraText = (TextView) ViewBindings.findChildViewById(view, R.id.camera_text);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.capture;
      CardView capture = (CardView) ViewBindings.findChildViewById(view, R.id.capture);
      if (capture == null) {
        break missingId;
      }

      id = R.id.captureImg;
      ImageView captureImg = (ImageView) ViewBindings.findChildViewById(view, R.id.captureImg);
      if (captureImg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mrelativeLayout;
      RelativeLayout mrelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mrelativeLayout);
      if (mrelativeLayout == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.previewView);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progress;
      RelativeLayout progress = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewRectangle;
      View viewRectangle = ViewBindings.findChildViewById(view, R.id.viewRectangle);
      if (viewRectangle == null) {
        break missingId;
      }

      // Casts the bound view itself to ConstraintLayout. A different root class throws
      // ClassCastException even when all nine children are present.
      return new CameraActivityBinding((ConstraintLayout) view, cameraBottomView, cameraText,
          capture, captureImg, linearLayout, mrelativeLayout, previewView, progress, viewRectangle);
    }
    // getResourceName converts the id kept from the failed lookup into its resource name for the
    // exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
