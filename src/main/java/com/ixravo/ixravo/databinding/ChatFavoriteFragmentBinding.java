/*
 * Binds the chat_favorite_fragment layout: a RelativeLayout root containing a ScrollView, a
 * SwipeRefreshLayout, a RelativeLayout, an ImageView, an EditText and a RecyclerView. Here the
 * SwipeRefreshLayout is found by id like the other children, not taken from the root. Each inflate
 * overload creates the tree and passes it to bind, which resolves the six children in a fixed
 * order. bind either returns a fully populated binding or throws a NullPointerException naming the
 * first absent view.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatFavoriteFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final EditText searchFavorite;

  @NonNull
  public final RelativeLayout searchItem;

  /**
   * Found by its own id lookup, so it is a separate object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerUsers;

  @NonNull
  public final RecyclerView userList;

  /**
   * Private; only bind reaches it, with every view already checked non-null.
   */
  private ChatFavoriteFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clearSearch, @NonNull ScrollView scroll,
      @NonNull EditText searchFavorite, @NonNull RelativeLayout searchItem,
      @NonNull SwipeRefreshLayout swipeContainerUsers, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.scroll = scroll;
    this.searchFavorite = searchFavorite;
    this.searchItem = searchItem;
    this.swipeContainerUsers = swipeContainerUsers;
    this.userList = userList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The inflater has no parent to build the root's
    // layout params from, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFavoriteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_favorite_fragment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFavoriteFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Stops at the first null lookup. Because clear_search is looked up first, a tree missing both
    // it and user_list reports clear_search.
    missingId: {
      id = R.id.clear_search;
      ImageView clearSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_search);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_favorite;
      EditText searchFavorite = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_favorite);
      if (searchFavorite == null) {
        break missingId;
      }

      id = R.id.search_item;
      RelativeLayout searchItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.search_item);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.swipe_container_users;
      SwipeRefreshLayout swipeContainerUsers =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_container_users);
      if (swipeContainerUsers == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_list);
      if (userList == null) {
        break missingId;
      }

      return new ChatFavoriteFragmentBinding((RelativeLayout) rootView, clearSearch, scroll,
          searchFavorite, searchItem, swipeContainerUsers, userList);
    }
    // Converts the last assigned id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
