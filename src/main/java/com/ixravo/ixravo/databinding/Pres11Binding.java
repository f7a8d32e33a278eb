/*
 * Wraps the pres_1_1 layout, whose root must be a LinearLayout, in an object holding its two
 * ImageViews and three TextViews. The inflate overloads create the tree from that layout and
 * delegate to bind. bind resolves every child by ID before calling the private constructor, so a
 * caller either gets all five views or an exception.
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

public final class Pres11Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg1;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView personal1;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres11Binding(@NonNull LinearLayout rootView, @NonNull ImageView bg1,
      @NonNull TextView descr, @NonNull ImageView personal1, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.descr = descr;
    this.personal1 = personal1;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres11Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root stays detached and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pres_1_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run bg1, descr, personal_1, text, title; a null from any of them breaks here with id
    // still naming that child, so the exception below reports the first absent one.
    missingId: {
      id = R.id.bg1;
      ImageView bg1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.personal_1;
      ImageView personal1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personal1 == null) {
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

      // The root cast throws a ClassCastException if bind is given a view that is not a
      // LinearLayout, even when all children were found.
      return new Pres11Binding((LinearLayout) rootView, bg1, descr, personal1, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
