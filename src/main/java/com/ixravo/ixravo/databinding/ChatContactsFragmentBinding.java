/*
 * Binds the chat_contacts_fragment layout, whose root is a SwipeRefreshLayout holding two Buttons,
 * a LinearLayout, an EditText and a RecyclerView. Both inflate overloads end in bind, which
 * resolves the children by id. bind reuses the root for swipeContact and returns a binding whose
 * fields are all non-null.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ChatContactsFragmentBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnIxravo;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final EditText searchContact;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContact;

  @NonNull
  public final RecyclerView userList;

  /**
   * Private, so instances only come from bind, which has rejected any null view before this call.
   */
  private ChatContactsFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnIxravo, @NonNull LinearLayout filter, @NonNull EditText searchContact,
      @NonNull SwipeRefreshLayout swipeContact, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnIxravo = btnIxravo;
    this.filter = filter;
    this.searchContact = searchContact;
    this.swipeContact = swipeContact;
    this.userList = userList;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatContactsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The inflater therefore has no parent to build
    // the root's layout params from, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatContactsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_contacts_fragment, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatContactsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup exits the block to the throw below. Only one missing view is reported
    // per call, even if several are absent.
    missingId: {
      id = R.id.btn_all;
      Button btnAll = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_all);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_ixravo;
      Button btnIxravo = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_ixravo);
      if (btnIxravo == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.filter);
      if (filter == null) {
        break missingId;
      }

      id = R.id.search_contact;
      EditText searchContact = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_contact);
      if (searchContact == null) {
        break missingId;
      }

      // The root itself is this view, so it is neither looked up nor null-checked. If the root is
      // of another type, this cast throws ClassCastException before the user_list lookup runs.
      SwipeRefreshLayout swipeContact = (SwipeRefreshLayout) rootView;

      id = R.id.user_list;
      RecyclerView userList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.user_list);
      if (userList == null) {
        break missingId;
      }

      return new ChatContactsFragmentBinding((SwipeRefreshLayout) rootView, btnAll, btnIxravo,
          filter, searchContact, swipeContact, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
