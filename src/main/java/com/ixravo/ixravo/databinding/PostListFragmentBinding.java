/*
 * Binds the post_list_fragment layout to typed references. The static inflate methods build the
 * view tree from that layout and pass its root to bind, which finds the RecyclerView by ID and
 * wraps it with the root in a new instance. The root must be a SwipeRefreshLayout, and it fills
 * two fields, so getRoot and swipeContainerPlf return the same view.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PostListFragmentBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView feshRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPlf;

  private PostListFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView feshRecyclerView, @NonNull SwipeRefreshLayout swipeContainerPlf) {
    this.rootView = rootView;
    this.feshRecyclerView = feshRecyclerView;
    this.swipeContainerPlf = swipeContainerPlf;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.post_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListFragmentBinding bind(@NonNull View rootView) {
    RecyclerView feshRecyclerView =
        (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.fesh_recyclerView);
    // A missing RecyclerView throws at once with its ID's resource name, so callers never get a
    // binding with a null field.
    if (feshRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.fesh_recyclerView));
    }

    // The swipe container is the root view itself, so it is cast from rootView rather than looked
    // up.
    SwipeRefreshLayout swipeContainerPlf = (SwipeRefreshLayout) rootView;

    return new PostListFragmentBinding((SwipeRefreshLayout) rootView, feshRecyclerView,
        swipeContainerPlf);
  }
}
