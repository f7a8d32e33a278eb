/*
 * Binds the personal_gifts_list layout to typed public fields. Its ConstraintLayout root holds a
 * second ConstraintLayout, a LinearLayout, a TextView, a RecyclerView and a SwipeRefreshLayout.
 * Both inflate overloads delegate to bind, which finds the five children in order and throws a
 * NullPointerException naming the first one missing. A binding is built only when all five are
 * present.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalGiftsListBinding implements ViewBinding {
  /**
   * Root typed as ConstraintLayout. It is a different view from clProgress, which is a separate
   * ConstraintLayout found under the root by id.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clProgress;

  public final LinearLayout noGift;

  public final TextView noGiftYet;

  public final RecyclerView personalGiftsList;

  /**
   * swipeContainer is looked up as a child by id, unlike in PersonalHistoryBinding, where the
   * SwipeRefreshLayout is the root itself.
   */
  public final SwipeRefreshLayout swipeContainer;

  private PersonalGiftsListBinding(ConstraintLayout rootView, ConstraintLayout clProgress,
      LinearLayout noGift, TextView noGiftYet, RecyclerView personalGiftsList,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.noGift = noGift;
    this.noGiftYet = noGiftYet;
    this.personalGiftsList = personalGiftsList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PersonalGiftsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, which requires parent to be
   * non-null; otherwise parent only supplies layout params.
   */
  public static PersonalGiftsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_gifts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout with clProgress and no_gift but without no_gift_yet stops at the third
   * lookup, and the exception names no_gift_yet. personal_gifts_list and swipe_container are then
   * never searched.
   */
  public static PersonalGiftsListBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clProgress;
      ConstraintLayout clProgress = (ConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.clProgress);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.no_gift;
      LinearLayout noGift = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.no_gift);
      if (noGift == null) {
        break missingId;
      }

      id = R.id.no_gift_yet;
      TextView noGiftYet = (TextView)ViewBindings.findChildViewById(rootView, R.id.no_gift_yet);
      if (noGiftYet == null) {
        break missingId;
      }

      id = R.id.personal_gifts_list;
      RecyclerView personalGiftsList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.personal_gifts_list);
      if (personalGiftsList == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, R.id.swipe_container);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new PersonalGiftsListBinding((ConstraintLayout) rootView, clProgress, noGift, noGiftYet,
          personalGiftsList, swipeContainer);
    }
    // Reached only by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
