/*
 * Binds the chat_history_list layout, a RelativeLayout root with an ImageView, a ScrollView, a
 * RelativeLayout, an EditText, a SwipeRefreshLayout and a RecyclerView. The EditText is found
 * under the id search_user. The inflate overloads build the tree and call bind. bind resolves each
 * child by id in declaration order and returns a binding whose fields are all non-null, or throws
 * a NullPointerException naming the first missing id.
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

public final class ChatHistoryListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout searchItem;

  @NonNull
  public final EditText searchUser;

  /**
   * Looked up by id, so it is a separate object from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerUsers;

  @NonNull
  public final RecyclerView userList;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ChatHistoryListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearSearch,
      @NonNull ScrollView scroll, @NonNull RelativeLayout searchItem, @NonNull EditText searchUser,
      @NonNull SwipeRefreshLayout swipeContainerUsers, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.scroll = scroll;
    this.searchItem = searchItem;
    this.searchUser = searchUser;
    this.swipeContainerUsers = swipeContainerUsers;
    this.userList = userList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, which leaves the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. Attaching happens below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatHistoryListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving this block early skips the constructor call and reaches the throw with id still
    // holding the view that was not found.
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

      id = R.id.search_item;
      RelativeLayout searchItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.search_item);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.search_user;
      EditText searchUser = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_user);
      if (searchUser == null) {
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead.
      return new ChatHistoryListBinding((RelativeLayout) rootView, clearSearch, scroll, searchItem,
          searchUser, swipeContainerUsers, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
