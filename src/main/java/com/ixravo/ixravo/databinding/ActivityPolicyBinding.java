/*
 * Wraps the activity_policy layout. inflate builds the view tree without attaching it, optionally
 * adds it to the given parent, and passes it to bind, which looks up the single WebView by id. If
 * the WebView is missing, bind throws a NullPointerException naming its resource id; otherwise
 * getRoot returns the RelativeLayout root and webview holds the view that was found.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class generated from the {@code activity_policy.xml} layout file.
 */
public final class ActivityPolicyBinding {
  /**
   * The view bound to by this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webview;

  /**
   * Private; bind is the only caller and passes a webview it has already checked for null.
   */
  private ActivityPolicyBinding(@NonNull RelativeLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated RelativeLayout that the cast in bind expects;
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root and its descendants for the webview id.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and binding any other view type throws
      // ClassCastException here.
      return new ActivityPolicyBinding((RelativeLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
