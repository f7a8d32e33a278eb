/*
 * Collects the views of the pres_1_2 layout into one object with public final fields: bg2, cloud
 * and personal2 as ImageViews, and three TextViews, under a LinearLayout root. inflate builds the
 * layout and bind fills the fields. bind is public too, so a root inflated elsewhere from the same
 * layout can be wrapped without inflating again.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class Pres12Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView cloud;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView personal2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres12Binding(@NonNull LinearLayout rootView, @NonNull ImageView bg2,
      @NonNull ImageView cloud, @NonNull TextView descr, @NonNull ImageView personal2,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg2 = bg2;
    this.cloud = cloud;
    this.descr = descr;
    this.personal2 = personal2;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and the parent is still passed so
    // the root's layout attributes are resolved against it; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.pres_1_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres12Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; for example, if
    // cloud is missing, id equals R.id.cloud at the break, and descr, personal_2, text and title
    // are not searched.
    missingId: {
      id = R.id.bg2;
      ImageView bg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.cloud;
      ImageView cloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.personal_2;
      ImageView personal2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personal2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local is non-null by this point, matching the @NonNull fields.
      return new Pres12Binding((LinearLayout) rootView, bg2, cloud, descr, personal2, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
