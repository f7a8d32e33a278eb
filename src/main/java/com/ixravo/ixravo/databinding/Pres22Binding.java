/*
 * Holds the pres_2_2 layout's seven required children under a LinearLayout root: cloud1, cloud2
 * and cloud3, persona2_2 and three TextViews. Inflation creates the tree and hands it to bind,
 * which searches for each child in a fixed order. bind creates the binding only when every child
 * is found, and the public final fields then give direct typed access without further lookups.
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

public final class Pres22Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cloud1;

  @NonNull
  public final ImageView cloud2;

  @NonNull
  public final ImageView cloud3;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView persona22;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres22Binding(@NonNull LinearLayout rootView, @NonNull ImageView cloud1,
      @NonNull ImageView cloud2, @NonNull ImageView cloud3, @NonNull TextView descr,
      @NonNull ImageView persona22, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.cloud1 = cloud1;
    this.cloud2 = cloud2;
    this.cloud3 = cloud3;
    this.descr = descr;
    this.persona22 = persona22;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres22Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the caller decides where to attach getRoot()
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true, the root is added
    // as the last child of parent.
    View root = inflater.inflate(R.layout.pres_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres22Binding bind(@NonNull View rootView) {
    int id;
    // cloud1, cloud2 and cloud3 are checked first; for example, if cloud2 is missing, id is
    // R.id.cloud2 at the break and the five children after it are skipped.
    missingId: {
      id = R.id.cloud1;
      ImageView cloud1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloud1 == null) {
        break missingId;
      }

      id = R.id.cloud2;
      ImageView cloud2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloud2 == null) {
        break missingId;
      }

      id = R.id.cloud3;
      ImageView cloud3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cloud3 == null) {
        break missingId;
      }

      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.persona2_2;
      ImageView persona22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (persona22 == null) {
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

      // All seven children are non-null here; the root's cast to LinearLayout is the last check
      // before construction.
      return new Pres22Binding((LinearLayout) rootView, cloud1, cloud2, cloud3, descr, persona22,
          text, title);
    }
    // The exception signals a null where a required view was expected, and the message carries the
    // resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
