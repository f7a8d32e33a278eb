/*
 * Binds the personal_cart_fragment layout, a RelativeLayout root holding a cart RecyclerView and a
 * SwipeRefreshLayout. bind looks up both by id, cart_list first, and throws a NullPointerException
 * naming whichever is missing first. swipeContainer is a child found by id, not the root.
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
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalCartFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private PersonalCartFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cartList, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.cartList = cartList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build the root's layout params without attaching it. The
    // explicit addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.personal_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalCartFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.cart_list;
      // findChildViewById searches below each direct child of the root, so cart_list can sit
      // inside swipe_container rather than directly under the root.
      RecyclerView cartList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found, so a root of the
      // wrong type fails here with ClassCastException.
      return new PersonalCartFragmentBinding((RelativeLayout) rootView, cartList, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
