/*
 * Binds the image_zoom layout, exposing its zoomable TouchImageView as taskImage and its
 * ConstraintLayout root. inflate inflates the layout, attaches it only when asked, and hands the
 * root to bind. bind looks up task_image under the root and throws a NullPointerException naming
 * that resource when it is absent.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ImageZoomBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchImageView taskImage;

  private ImageZoomBinding(@NonNull ConstraintLayout rootView, @NonNull TouchImageView taskImage) {
    this.rootView = rootView;
    this.taskImage = taskImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the optional attach below happens exactly once; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageZoomBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to R.id.task_image, which the code after the
    // block turns into the full resource name for the exception message.
    missingId: {
      id = R.id.task_image;
      TouchImageView taskImage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new ImageZoomBinding((ConstraintLayout) rootView, taskImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
