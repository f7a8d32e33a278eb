/*
 * Wraps the tooltip_custom layout so callers get typed references to its views instead of repeated
 * lookups. Both inflate overloads lead into bind, which resolves every field once and fails fast
 * if any required view is absent, so a constructed binding holds only non-null references. closeOk
 * and the root are the same LinearLayout object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class TooltipCustomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeOk;

  @NonNull
  public final LinearLayout closeTt;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView tvText;

  private TooltipCustomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout closeOk,
      @NonNull LinearLayout closeTt, @NonNull TextView okText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.closeOk = closeOk;
    this.closeTt = closeTt;
    this.okText = okText;
    this.tvText = tvText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent; the attach itself is done by the explicit addView below.
    View root = inflater.inflate(R.layout.tooltip_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as closeOk, so no lookup or null check applies to it; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout closeOk = (LinearLayout) rootView;
      id = R.id.close_tt;
      LinearLayout closeTt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeTt == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new TooltipCustomBinding((LinearLayout) rootView, closeOk, closeTt, okText, tvText);
    }
    // id still holds the last ID tried, so if okText is absent the message names the okText
    // resource rather than close_tt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
