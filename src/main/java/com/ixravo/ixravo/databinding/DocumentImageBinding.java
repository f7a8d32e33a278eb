/*
 * Binds the document_image layout: inflate builds it, and bind finds the single doc_image view, a
 * TouchImageView from an external library. It returns a holder with that view and the
 * RelativeLayout root, or throws a NullPointerException naming doc_image if it is absent.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ortiz.touchview.TouchImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentImageBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as TouchImageView, so the view under doc_image in the layout must be that class, or
   * bind's cast fails.
   */
  public final TouchImageView docImage;

  private DocumentImageBinding(RelativeLayout rootView, TouchImageView docImage) {
    this.rootView = rootView;
    this.docImage = docImage;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DocumentImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attaching is requested below, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.document_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentImageBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.doc_image;
      TouchImageView docImage = (TouchImageView) ViewBindings.findChildViewById(rootView, R.id.doc_image);
      if (docImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DocumentImageBinding((RelativeLayout) rootView, docImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
