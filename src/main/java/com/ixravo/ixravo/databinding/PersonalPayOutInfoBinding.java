/*
 * Binds the personal_pay_out_info layout, rooted at a LinearLayout, to eight required child views.
 * inflate builds the layout and passes its root to bind. bind looks each id up in order and either
 * returns a fully populated binding or throws a NullPointerException naming the first id it did
 * not find. Fields are final and are assigned once by the private constructor.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalPayOutInfoBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView editDocumentText;

  @NonNull
  public final TextView payOutDescription;

  @NonNull
  public final TextInputEditText payOutTextEdit;

  @NonNull
  public final TextInputLayout payOutTextName;

  @NonNull
  public final LinearLayout reffDocEdit;

  @NonNull
  public final RadioButton reffRadio;

  /**
   * Kept as a plain View, so its lookup in bind needs no cast and accepts any view class under
   * that id.
   */
  @NonNull
  public final View reffSeparator;

  /**
   * The constructor is private, so every instance comes from bind with non-null arguments stored
   * as given.
   */
  private PersonalPayOutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressLayout, @NonNull TextView editDocumentText,
      @NonNull TextView payOutDescription, @NonNull TextInputEditText payOutTextEdit,
      @NonNull TextInputLayout payOutTextName, @NonNull LinearLayout reffDocEdit,
      @NonNull RadioButton reffRadio, @NonNull View reffSeparator) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.editDocumentText = editDocumentText;
    this.payOutDescription = payOutDescription;
    this.payOutTextEdit = payOutTextEdit;
    this.payOutTextName = payOutTextName;
    this.reffDocEdit = reffDocEdit;
    this.reffRadio = reffRadio;
    this.reffSeparator = reffSeparator;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root receives no layout params from a container.
   */
  @NonNull
  public static PersonalPayOutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so that the inflater returns the layout root itself. When
   * attachToParent is true, the root is added to parent afterwards, so parent must be non-null in
   * that case.
   */
  @NonNull
  public static PersonalPayOutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_pay_out_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView. A view found under an expected id but of another class fails
   * its cast with ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public static PersonalPayOutInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that was not
    // found. For example, if reff_radio is absent, six lookups pass and the error names
    // reff_radio.
    missingId: {
      id = R.id.address_layout;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.address_layout);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.edit_document_text;
      TextView editDocumentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_document_text);
      if (editDocumentText == null) {
        break missingId;
      }

      id = R.id.pay_out_description;
      TextView payOutDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.pay_out_description);
      if (payOutDescription == null) {
        break missingId;
      }

      id = R.id.pay_out_text_edit;
      TextInputEditText payOutTextEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.pay_out_text_edit);
      if (payOutTextEdit == null) {
        break missingId;
      }

      id = R.id.pay_out_text_name;
      TextInputLayout payOutTextName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.pay_out_text_name);
      if (payOutTextName == null) {
        break missingId;
      }

      id = R.id.reff_doc_edit;
      LinearLayout reffDocEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reff_doc_edit);
      if (reffDocEdit == null) {
        break missingId;
      }

      id = R.id.reff_radio;
      RadioButton reffRadio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.reff_radio);
      if (reffRadio == null) {
        break missingId;
      }

      id = R.id.reff_separator;
      View reffSeparator = ViewBindings.findChildViewById(rootView, R.id.reff_separator);
      if (reffSeparator == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new PersonalPayOutInfoBinding((LinearLayout) rootView, addressLayout, editDocumentText,
          payOutDescription, payOutTextEdit, payOutTextName, reffDocEdit, reffRadio, reffSeparator);
    }
    // This produces the package:type/entry resource name for the failing id, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
