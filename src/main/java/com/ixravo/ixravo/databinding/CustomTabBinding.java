/*
 * Binds the custom_tab layout: inflate builds it, and bind looks up the single tab_text view. It
 * returns a holder with that view and the RelativeLayout root, or throws a NullPointerException
 * naming tab_text when that view is absent.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CustomTabBinding {
  private final RelativeLayout rootView;

  public final TextView tabText;

  private CustomTabBinding(RelativeLayout rootView, TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomTabBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_text;
      TextView tabText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_text);
      if (tabText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast fails.
      return new CustomTabBinding((RelativeLayout) rootView, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
