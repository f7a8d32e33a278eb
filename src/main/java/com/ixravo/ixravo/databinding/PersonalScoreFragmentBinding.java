/*
 * Wraps the personal_score_fragment layout and exposes its list and its pull-to-refresh container
 * as typed fields. inflate always ends in bind. bind finds both views by id, throws a
 * NullPointerException naming the first missing one, and otherwise builds the instance.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalScoreFragmentBinding {
  /**
   * A RelativeLayout that bind casts from the view it receives. getRoot and getRootView both
   * return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * Unlike the swipe container in the referral binding, this one is a descendant of the root and
   * is found by id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private PersonalScoreFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commentsList, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.commentsList = commentsList;
    this.swipeContainer = swipeContainer;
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
  public static PersonalScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because it is used directly in parent.addView.
   */
  @NonNull
  public static PersonalScoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_score_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalScoreFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comments_list;
      RecyclerView commentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      return new PersonalScoreFragmentBinding((RelativeLayout) rootView, commentsList,
          swipeContainer);
    }
    // id still holds whichever of comments_list or swipe_container failed. comments_list is
    // checked first, so it is reported when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
