/*
 * Wraps the views of the pay_out_activity layout: a SwipeRefreshLayout root holding two payout
 * type texts, a documents RecyclerView, a ScrollView and a save Button. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up the five children by id in a fixed order
 * and throws a NullPointerException with the resource name of the first one absent. swipeContainer
 * is the root itself, so it and getRoot return the same object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PayOutActivityBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView payoutTypeDescr;

  @NonNull
  public final TextView payoutTypeName;

  @NonNull
  public final RecyclerView rectanglesDocuments;

  @NonNull
  public final ScrollView reffScroll;

  @NonNull
  public final Button savePayoutInfo;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private PayOutActivityBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView payoutTypeDescr, @NonNull TextView payoutTypeName,
      @NonNull RecyclerView rectanglesDocuments, @NonNull ScrollView reffScroll,
      @NonNull Button savePayoutInfo, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.payoutTypeDescr = payoutTypeDescr;
    this.payoutTypeName = payoutTypeName;
    this.rectanglesDocuments = rectanglesDocuments;
    this.reffScroll = reffScroll;
    this.savePayoutInfo = savePayoutInfo;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayOutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayOutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params and never attaches the root
    // itself. The addView below does the attach, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pay_out_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayOutActivityBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    // Lookups run in field order. If both payout_type_name and save_payout_info are absent, the
    // block exits at payout_type_name, and only that name appears in the message.
    missingId: {
      id = R.id.payout_type_descr;
      TextView payoutTypeDescr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payoutTypeDescr == null) {
        break missingId;
      }

      id = R.id.payout_type_name;
      TextView payoutTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payoutTypeName == null) {
        break missingId;
      }

      id = R.id.rectangles_documents;
      RecyclerView rectanglesDocuments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rectanglesDocuments == null) {
        break missingId;
      }

      id = R.id.reff_scroll;
      ScrollView reffScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (reffScroll == null) {
        break missingId;
      }

      id = R.id.save_payout_info;
      Button savePayoutInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (savePayoutInfo == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root of the wrong type shows
      // up here as a ClassCastException rather than as a missing-view error.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      return new PayOutActivityBinding((SwipeRefreshLayout) rootView, payoutTypeDescr,
          payoutTypeName, rectanglesDocuments, reffScroll, savePayoutInfo, swipeContainer);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
