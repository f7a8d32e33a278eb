/*
 * Binds the pres_2_4 layout. inflate builds the tree and passes its root to bind, which looks up
 * five child views by ID in the order descr, korzina, persona2_4, text, title, and stores them
 * with the root LinearLayout. The first absent ID aborts the lookups and is reported in a
 * NullPointerException, so an instance exists only with all fields set.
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

public final class Pres24Binding {
  private final LinearLayout rootView;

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

  private Pres24Binding(@NonNull LinearLayout rootView, @NonNull TextView descr,
      @NonNull ImageView korzina, @NonNull ImageView persona24, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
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
  public static Pres24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pres_2_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres24Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, R.id.descr);
      if (descr == null) {
        break missingId;
      }

      id = R.id.korzina;
      ImageView korzina = (ImageView) ViewBindings.findChildViewById(rootView, R.id.korzina);
      if (korzina == null) {
        break missingId;
      }

      id = R.id.persona2_4;
      ImageView persona24 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.persona2_4);
      if (persona24 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new Pres24Binding((LinearLayout) rootView, descr, korzina, persona24, text, title);
    }
    // If only title is missing, the four earlier lookups pass and the message ends with the
    // resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
