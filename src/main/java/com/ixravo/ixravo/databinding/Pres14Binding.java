/*
 * Gives typed, non-null references to the six children of the pres_1_4 layout: three ImageViews
 * and three TextViews under a LinearLayout root. Inflation and binding are split. inflate creates
 * and optionally attaches the tree, then bind checks each ID in turn and builds the instance, so
 * the fields are usable as soon as either call returns.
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

public final class Pres14Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg4;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView korzina;

  @NonNull
  public final ImageView persona24;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres14Binding(@NonNull LinearLayout rootView, @NonNull ImageView bg4,
      @NonNull TextView descr, @NonNull ImageView korzina, @NonNull ImageView persona24,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg4 = bg4;
    this.descr = descr;
    this.korzina = korzina;
    this.persona24 = persona24;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the root by hand keeps the returned view equal to the layout root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.pres_1_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres14Binding bind(@NonNull View rootView) {
    int id;
    // Order is bg4, descr, korzina, persona2_4, text, title; if both korzina and text were
    // missing, only korzina would be reported, since the first break ends the search.
    missingId: {
      id = R.id.bg4;
      ImageView bg4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg4 == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.korzina;
      ImageView korzina = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (korzina == null) {
        break missingId;
      }

      id = R.id.persona2_4;
      ImageView persona24 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (persona24 == null) {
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

      // The private constructor is reached only from here, so no instance exists with an unchecked
      // field.
      return new Pres14Binding((LinearLayout) rootView, bg4, descr, korzina, persona24, text, title);
    }
    // A failed lookup ends here: the name is read from the root's resources and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
