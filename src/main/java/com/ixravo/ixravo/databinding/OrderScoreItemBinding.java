/*
 * Holds typed references to the views of the order_score_item layout, whose root is a
 * ShimmerFrameLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id and throws a NullPointerException naming the first id it cannot
 * find. The root is kept twice, privately for getRoot and publicly as commentListShimmer, and both
 * refer to the same object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class OrderScoreItemBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout commentListShimmer;

  @NonNull
  public final TextView scoreName;

  @NonNull
  public final LinearLayout scoreSmileIcons;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View separator;

  private OrderScoreItemBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout commentListShimmer, @NonNull TextView scoreName,
      @NonNull LinearLayout scoreSmileIcons, @NonNull TextView scoreText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.commentListShimmer = commentListShimmer;
    this.scoreName = scoreName;
    this.scoreSmileIcons = scoreSmileIcons;
    this.scoreText = scoreText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no layout params from a
    // parent, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent, and
    // the attach is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.order_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderScoreItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      // This field is the root itself. The cast throws ClassCastException before any child lookup
      // if the view passed in is not a ShimmerFrameLayout.
      ShimmerFrameLayout commentListShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.score_name;
      TextView scoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreName == null) {
        break missingId;
      }

      id = R.id.score_smile_icons;
      LinearLayout scoreSmileIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreSmileIcons == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new OrderScoreItemBinding((ShimmerFrameLayout) rootView, commentListShimmer, scoreName,
          scoreSmileIcons, scoreText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
