/*
 * Binds the pres_1_3 layout, a LinearLayout holding fifteen required children: bg2, personal2, ten
 * smile ImageViews and three TextViews. Callers obtain an instance through inflate, which creates
 * the tree, or through bind for an existing root; both end in the same sequence of ID lookups. The
 * binding only caches the views it found and changes nothing on them, so any state such as text or
 * images lives in the views themselves.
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

public final class Pres13Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView personal2;

  /**
   * The smile fields follow their layout IDs with the underscore dropped, so smile11 holds
   * R.id.smile1_1 and smile53 holds R.id.smile5_3; smile6 to smile8 have no second digit.
   */
  @NonNull
  public final ImageView smile11;

  @NonNull
  public final ImageView smile12;

  @NonNull
  public final ImageView smile31;

  @NonNull
  public final ImageView smile32;

  @NonNull
  public final ImageView smile51;

  @NonNull
  public final ImageView smile52;

  @NonNull
  public final ImageView smile53;

  @NonNull
  public final ImageView smile6;

  @NonNull
  public final ImageView smile7;

  @NonNull
  public final ImageView smile8;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private Pres13Binding(@NonNull LinearLayout rootView, @NonNull ImageView bg2,
      @NonNull TextView descr, @NonNull ImageView personal2, @NonNull ImageView smile11,
      @NonNull ImageView smile12, @NonNull ImageView smile31, @NonNull ImageView smile32,
      @NonNull ImageView smile51, @NonNull ImageView smile52, @NonNull ImageView smile53,
      @NonNull ImageView smile6, @NonNull ImageView smile7, @NonNull ImageView smile8,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg2 = bg2;
    this.descr = descr;
    this.personal2 = personal2;
    this.smile11 = smile11;
    this.smile12 = smile12;
    this.smile31 = smile31;
    this.smile32 = smile32;
    this.smile51 = smile51;
    this.smile52 = smile52;
    this.smile53 = smile53;
    this.smile6 = smile6;
    this.smile7 = smile7;
    this.smile8 = smile8;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result is unattached, and its root has no
   * parent-derived layout params.
   */
  @NonNull
  public static Pres13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres13Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.pres_1_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres13Binding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so its value at a break is the ID that returned null.
    int id;
    // Fifteen lookups run in the order of the constructor's parameters; with a layout lacking
    // smile5_2, the first eight succeed and the ninth breaks with id set to R.id.smile5_2.
    missingId: {
      id = R.id.bg2;
      ImageView bg2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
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

      id = R.id.smile1_1;
      ImageView smile11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile11 == null) {
        break missingId;
      }

      id = R.id.smile1_2;
      ImageView smile12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile12 == null) {
        break missingId;
      }

      id = R.id.smile3_1;
      ImageView smile31 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile31 == null) {
        break missingId;
      }

      id = R.id.smile3_2;
      ImageView smile32 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile32 == null) {
        break missingId;
      }

      id = R.id.smile5_1;
      ImageView smile51 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile51 == null) {
        break missingId;
      }

      id = R.id.smile5_2;
      ImageView smile52 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile52 == null) {
        break missingId;
      }

      id = R.id.smile5_3;
      ImageView smile53 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile53 == null) {
        break missingId;
      }

      id = R.id.smile6;
      ImageView smile6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile6 == null) {
        break missingId;
      }

      id = R.id.smile7;
      ImageView smile7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile7 == null) {
        break missingId;
      }

      id = R.id.smile8;
      ImageView smile8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (smile8 == null) {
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

      // Only the root is cast here; each child was cast at lookup, so a view of the wrong class
      // under a known ID fails there with a ClassCastException rather than being reported as
      // missing.
      return new Pres13Binding((LinearLayout) rootView, bg2, descr, personal2, smile11, smile12,
          smile31, smile32, smile51, smile52, smile53, smile6, smile7, smile8, text, title);
    }
    // getResourceName yields the package:type/name form of the ID, so the message names the layout
    // child directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
