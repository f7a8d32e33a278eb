/*
 * Binds the personal_history layout, whose root is itself a SwipeRefreshLayout, so the single
 * field swipeContainer and getRoot both refer to the same object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

public final class PersonalHistoryBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final SwipeRefreshLayout swipeContainer;

  private PersonalHistoryBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static PersonalHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true, and parent must then be
   * non-null.
   */
  public static PersonalHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is done here. After the null check, rootView is cast to SwipeRefreshLayout
   * once for swipeContainer and once for the root, which gives two references to one view. A root
   * of any other class throws ClassCastException.
   */
  public static PersonalHistoryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

    return new PersonalHistoryBinding((SwipeRefreshLayout) rootView, swipeContainer);
  }
}
