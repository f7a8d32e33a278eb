/*
 * Binds the document_item layout to typed references for eight child views under a RelativeLayout
 * root. These are a button, three TextViews, an ImageView, two RecyclerViews and a LinearLayout.
 * inflate builds the tree and passes the root to bind. bind searches the ids in a fixed order and
 * returns a fully populated holder, or throws a NullPointerException naming the first id that was
 * not found.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class DocumentItemBinding {
  private final RelativeLayout rootView;

  public final Button addDocument;

  public final TextView documentDescr;

  public final TextView documentName;

  public final ImageView documentSuccess;

  /**
   * Both RecyclerViews are only located here; nothing in this class sets their adapters or layout
   * managers.
   */
  public final RecyclerView documents;

  public final RecyclerView forms;

  public final TextView progressText;

  public final LinearLayout reffPhotoItem;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private DocumentItemBinding(RelativeLayout rootView, Button addDocument,
      TextView documentDescr, TextView documentName,
      ImageView documentSuccess, RecyclerView documents,
      RecyclerView forms, TextView progressText,
      LinearLayout reffPhotoItem) {
    this.rootView = rootView;
    this.addDocument = addDocument;
    this.documentDescr = documentDescr;
    this.documentName = documentName;
    this.documentSuccess = documentSuccess;
    this.documents = documents;
    this.forms = forms;
    this.progressText = progressText;
    this.reffPhotoItem = reffPhotoItem;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the root's layout attributes take effect only once a
   * container lays it out.
   */
  public static DocumentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DocumentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the root get layout params of the parent's
    // type.
    View root = inflater.inflate(R.layout.document_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DocumentItemBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The search stops at the first miss. For example, if documents is absent, id is left at
    // R.id.documents, and forms, progress_text and reff_photo_item are never looked up.
    missingId: {
      id = R.id.add_document;
      Button addDocument = (Button) ViewBindings.findChildViewById(rootView, R.id.add_document);
      if (addDocument == null) {
        break missingId;
      }

      id = R.id.document_descr;
      TextView documentDescr = (TextView) ViewBindings.findChildViewById(rootView, R.id.document_descr);
      if (documentDescr == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = (TextView) ViewBindings.findChildViewById(rootView, R.id.document_name);
      if (documentName == null) {
        break missingId;
      }

      id = R.id.document_success;
      ImageView documentSuccess = (ImageView) ViewBindings.findChildViewById(rootView, R.id.document_success);
      if (documentSuccess == null) {
        break missingId;
      }

      id = R.id.documents;
      // The view found under documents must be a RecyclerView, or this cast throws a
      // ClassCastException.
      RecyclerView documents = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.documents);
      if (documents == null) {
        break missingId;
      }

      id = R.id.forms;
      RecyclerView forms = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.forms);
      if (forms == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.reff_photo_item;
      LinearLayout reffPhotoItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reff_photo_item);
      if (reffPhotoItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails; the views are passed in the
      // constructor's parameter order.
      return new DocumentItemBinding((RelativeLayout) rootView, addDocument, documentDescr,
          documentName, documentSuccess, documents, forms, progressText, reffPhotoItem);
    }
    // Reached only through a break above; the missing id is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
