/*
 * Binds the personal_pdf_fragment layout, whose root is a RelativeLayout, to four required child
 * views. inflate builds the layout and passes the root to bind. bind finds each id in order and
 * returns a binding only when all are present, otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cdflynn.android.library.checkview.CheckView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalPdfFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is the imported check-mark view class, and the cast in bind requires the layout to
   * use that class or a subclass.
   */
  @NonNull
  public final CheckView check;

  @NonNull
  public final RecyclerView docsList;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final Button pdfDownload;

  /**
   * The constructor is private, so bind is the only source of instances and supplies non-null
   * views.
   */
  private PersonalPdfFragmentBinding(@NonNull RelativeLayout rootView, @NonNull CheckView check,
      @NonNull RecyclerView docsList, @NonNull Button orderButton, @NonNull Button pdfDownload) {
    this.rootView = rootView;
    this.check = check;
    this.docsList = docsList;
    this.orderButton = orderButton;
    this.pdfDownload = pdfDownload;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalPdfFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called without attaching so that it returns the layout root. Attaching
   * is then done manually, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static PersonalPdfFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_pdf_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalPdfFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out of this labeled block with id left at that view's id. For example,
    // if order_button is absent, two lookups pass and the message names order_button.
    missingId: {
      id = R.id.check;
      CheckView check = (CheckView) ViewBindings.findChildViewById(rootView, R.id.check);
      if (check == null) {
        break missingId;
      }

      id = R.id.docs_list;
      RecyclerView docsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.docs_list);
      if (docsList == null) {
        break missingId;
      }

      id = R.id.order_button;
      Button orderButton = (Button) ViewBindings.findChildViewById(rootView, R.id.order_button);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.pdf_download;
      Button pdfDownload = (Button) ViewBindings.findChildViewById(rootView, R.id.pdf_download);
      if (pdfDownload == null) {
        break missingId;
      }

      return new PersonalPdfFragmentBinding((RelativeLayout) rootView, check, docsList, orderButton,
          pdfDownload);
    }
    // This converts the failing id into its full resource name so the exception message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
