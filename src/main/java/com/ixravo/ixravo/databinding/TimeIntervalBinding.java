/*
 * Binds the time_interval layout, a RelativeLayout root holding one text view. inflate creates the
 * tree and passes it to bind, which throws a NullPointerException naming text_interval when that
 * child is missing.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class TimeIntervalBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textInterval;

  private TimeIntervalBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView textInterval) {
    this.rootView = rootView;
    this.textInterval = textInterval;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeIntervalBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.time_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalBinding bind(@NonNull final View rootView) {
    // id is assigned only on the failure path. The compiler accepts this because the only exit
    // from the block without returning runs the assignment below.
    int id;
    missingId: {
      final TextView textInterval = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_interval);
      if (textInterval != null) {
        // The root must be a RelativeLayout for this cast to succeed.
        return new TimeIntervalBinding((RelativeLayout) rootView, textInterval);
      }
      // This line is reached only when the text view was not found, so id names it for the
      // message.
      id = R.id.text_interval;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
