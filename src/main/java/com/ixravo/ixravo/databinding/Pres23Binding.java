/*
 * Binds the pres_2_3 layout to typed view references. inflate builds the view tree and passes its
 * root to bind, which looks up ten child views by ID in a fixed order. The private constructor
 * then stores them, with the root LinearLayout, in final fields. The first absent ID stops the
 * lookups and becomes the message of a NullPointerException, so callers get either a complete
 * binding or an exception, never a partial one.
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

public final class Pres23Binding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  private final LinearLayout rootView;

  @NonNull
  public final TextView descr;

  @NonNull
  public final ImageView money;

  @NonNull
  public final ImageView money2;

  @NonNull
  public final ImageView money3;

  @NonNull
  public final ImageView money4;

  @NonNull
  public final ImageView money5;

  @NonNull
  public final ImageView money6;

  @NonNull
  public final ImageView persona23;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after every lookup has succeeded; it stores the views as given.
   */
  private Pres23Binding(@NonNull LinearLayout rootView, @NonNull TextView descr,
      @NonNull ImageView money, @NonNull ImageView money2, @NonNull ImageView money3,
      @NonNull ImageView money4, @NonNull ImageView money5, @NonNull ImageView money6,
      @NonNull ImageView persona23, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.descr = descr;
    this.money = money;
    this.money2 = money2;
    this.money3 = money3;
    this.money4 = money4;
    this.money5 = money5;
    this.money6 = money6;
    this.persona23 = persona23;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Pres23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Pres23Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be resolved against it, but
    // attaching is always false here and is done by addView below; attachToParent true with a null
    // parent throws at that addView call.
    View root = inflater.inflate(R.layout.pres_2_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Pres23Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so breaking out on a null result leaves id
    // naming the missing view. When several are missing, only the first in this order is reported:
    // descr, money through money6, persona2_3, text, title.
    missingId: {
      id = R.id.descr;
      TextView descr = (TextView) ViewBindings.findChildViewById(rootView, R.id.descr);
      if (descr == null) {
        break missingId;
      }

      id = R.id.money;
      ImageView money = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money);
      if (money == null) {
        break missingId;
      }

      id = R.id.money2;
      ImageView money2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money2);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      ImageView money3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money3);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.money4;
      ImageView money4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money4);
      if (money4 == null) {
        break missingId;
      }

      id = R.id.money5;
      ImageView money5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money5);
      if (money5 == null) {
        break missingId;
      }

      id = R.id.money6;
      ImageView money6 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.money6);
      if (money6 == null) {
        break missingId;
      }

      id = R.id.persona2_3;
      ImageView persona23 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.persona2_3);
      if (persona23 == null) {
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

      // A root of another type fails this LinearLayout cast with a ClassCastException rather than
      // the missing-view error.
      return new Pres23Binding((LinearLayout) rootView, descr, money, money2, money3, money4, money5,
          money6, persona23, text, title);
    }
    // Reached only by a break. For example, if money3 is absent, the four earlier lookups succeed,
    // id holds R.id.money3, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
