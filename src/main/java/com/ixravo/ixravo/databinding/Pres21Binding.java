/*
 * Maps the pres_2_1 layout onto fields for bluecloud1, bluecloud2 and persona21 as ImageViews and
 * three TextViews, with a LinearLayout root returned by getRoot. Control runs from either inflate
 * overload into bind, which verifies each child by ID and constructs the binding. A missing child
 * stops construction with an exception naming it.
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

public final class Pres21Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bluecloud1;

  @NonNull
  public final ImageView bluecloud2;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView persona21;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres21Binding(@NonNull LinearLayout rootView, @NonNull ImageView bluecloud1,
      @NonNull ImageView bluecloud2, @NonNull TextView descr, @NonNull ImageView persona21,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bluecloud1 = bluecloud1;
    this.bluecloud2 = bluecloud2;
    this.descr = descr;
    this.persona21 = persona21;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is fixed at false; attachToParent only controls the addView call below,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.pres_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres21Binding bind(@NonNull View rootView) {
    // id carries the most recent ID tried out of the labeled block, for the error message.
    int id;
    missingId: {
      // bluecloud_1 is checked first, so a layout missing every child reports that ID alone.
      id = R.id.bluecloud_1;
      ImageView bluecloud1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluecloud1 == null) {
        break missingId;
      }

      id = R.id.bluecloud_2;
      ImageView bluecloud2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bluecloud2 == null) {
        break missingId;
      }

      // descr, text and title are IDs also used by the other pres layouts; the search is confined
      // to this root, so the same names elsewhere do not interfere.
      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.persona2_1;
      ImageView persona21 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (persona21 == null) {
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

      // A root that is not a LinearLayout makes this cast throw, even after all six children were
      // found.
      return new Pres21Binding((LinearLayout) rootView, bluecloud1, bluecloud2, descr, persona21,
          text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
