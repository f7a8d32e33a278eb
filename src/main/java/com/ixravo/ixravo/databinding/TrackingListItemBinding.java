/*
 * Binds the tracking_list_item layout, whose RelativeLayout root holds date and status text views,
 * four dot buttons, a dots LinearLayout and a maineDot RelativeLayout. inflate produces the view
 * and bind resolves all eight children, throwing with the missing ID's name if any is absent, so a
 * returned binding has no null fields.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class TrackingListItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button dot1;

  @NonNull
  public final Button dot2;

  @NonNull
  public final Button dot3;

  @NonNull
  public final Button dot4;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final RelativeLayout maineDot;

  @NonNull
  public final TextView status;

  private TrackingListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull Button dot1, @NonNull Button dot2, @NonNull Button dot3, @NonNull Button dot4,
      @NonNull LinearLayout dots, @NonNull RelativeLayout maineDot, @NonNull TextView status) {
    this.rootView = rootView;
    this.date = date;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.dots = dots;
    this.maineDot = maineDot;
    this.status = status;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tracking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // block; control reaches the code after the block only on failure.
    missingId: {
      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot_1;
      // dot1 through dot4 are each looked up separately, so a layout with only three dot buttons
      // fails at dot_4 and reports that ID.
      Button dot1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot_2;
      Button dot2 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot_3;
      Button dot3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot_4;
      Button dot4 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.dots;
      LinearLayout dots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.maine_dot;
      RelativeLayout maineDot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maineDot == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Success returns from inside the block, so the throw below is reached only after a break.
      return new TrackingListItemBinding((RelativeLayout) rootView, date, dot1, dot2, dot3, dot4,
          dots, maineDot, status);
    }
    // Reports the name of the first absent view only; views later in the order are never checked
    // once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
