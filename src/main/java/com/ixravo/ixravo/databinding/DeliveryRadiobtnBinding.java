/*
 * Binds the delivery_radiobtn layout to typed references for twelve child views under a
 * LinearLayout root. These cover a radio button, address inputs, descriptive texts and a plain
 * text input. inflate builds the tree and passes the root to bind. bind searches each id in a
 * fixed order and either returns a holder in which all twelve references are non-null, or throws a
 * NullPointerException naming the first id it did not find.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class DeliveryRadiobtnBinding {
  private final LinearLayout rootView;

  /**
   * The editable field; addressApartText below holds the TextInputLayout, not text.
   */
  public final TextInputEditText addressApart;

  /**
   * Holds the Material TextInputLayout container, despite the Text suffix.
   */
  public final TextInputLayout addressApartText;

  /**
   * Editable building field; its TextInputLayout is held in addressBuildText.
   */
  public final TextInputEditText addressBuild;

  public final TextInputLayout addressBuildText;

  public final LinearLayout addressDet;

  public final LinearLayout addressLayout;

  public final TextView addressPostText;

  public final TextView description;

  public final TextView distChar;

  public final RadioButton radio;

  /**
   * A plain TextView, while textEditInput below is the EditText that accepts input.
   */
  public final TextView textEdit;

  public final EditText textEditInput;

  /**
   * Private; bind is the only caller and has already null-checked every argument.
   */
  private DeliveryRadiobtnBinding(LinearLayout rootView,
      TextInputEditText addressApart, TextInputLayout addressApartText,
      TextInputEditText addressBuild, TextInputLayout addressBuildText,
      LinearLayout addressDet, LinearLayout addressLayout,
      TextView addressPostText, TextView description, TextView distChar,
      RadioButton radio, TextView textEdit, EditText textEditInput) {
    this.rootView = rootView;
    this.addressApart = addressApart;
    this.addressApartText = addressApartText;
    this.addressBuild = addressBuild;
    this.addressBuildText = addressBuildText;
    this.addressDet = addressDet;
    this.addressLayout = addressLayout;
    this.addressPostText = addressPostText;
    this.description = description;
    this.distChar = distChar;
    this.radio = radio;
    this.textEdit = textEdit;
    this.textEditInput = textEditInput;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must add the returned root to a container itself.
   */
  public static DeliveryRadiobtnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeliveryRadiobtnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attach stays false here
    // and is handled below.
    View root = inflater.inflate(R.layout.delivery_radiobtn, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeliveryRadiobtnBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step records its id before searching, so on a break id names the first missing view.
    // For example, if address_build is absent, id is R.id.address_build, and the nine later
    // lookups, from address_build_text to text_edit_input, do not run.
    missingId: {
      id = R.id.address_apart;
      // The cast needs the view with this id to be a TextInputEditText; a different widget type
      // under the same id throws a ClassCastException.
      TextInputEditText addressApart = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.address_apart);
      if (addressApart == null) {
        break missingId;
      }

      id = R.id.address_apart_text;
      TextInputLayout addressApartText = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.address_apart_text);
      if (addressApartText == null) {
        break missingId;
      }

      id = R.id.address_build;
      TextInputEditText addressBuild = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.address_build);
      if (addressBuild == null) {
        break missingId;
      }

      id = R.id.address_build_text;
      TextInputLayout addressBuildText = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.address_build_text);
      if (addressBuildText == null) {
        break missingId;
      }

      id = R.id.address_det;
      LinearLayout addressDet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.address_det);
      if (addressDet == null) {
        break missingId;
      }

      id = R.id.address_layout;
      LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.address_layout);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_post_text;
      TextView addressPostText = (TextView) ViewBindings.findChildViewById(rootView, R.id.address_post_text);
      if (addressPostText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.dist_char;
      TextView distChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.dist_char);
      if (distChar == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioButton radio = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text_edit;
      TextView textEdit = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_edit);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_input;
      EditText textEditInput = (EditText) ViewBindings.findChildViewById(rootView, R.id.text_edit_input);
      if (textEditInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the arguments follow the constructor's
      // order, not the lookup order, though here the two match.
      return new DeliveryRadiobtnBinding((LinearLayout) rootView, addressApart, addressApartText,
          addressBuild, addressBuildText, addressDet, addressLayout, addressPostText, description,
          distChar, radio, textEdit, textEditInput);
    }
    // Only a break reaches this point; the id is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
