/*
 * Holds the views of an order scoring bottom sheet: two RecyclerViews for comment lists, their
 * item containers and text views, a checkout button, a resource LinearLayout and the root
 * RelativeLayout. inflate builds the sheet from bottom_sheet_order_score unattached and attaches
 * it to a parent on request. bind then looks up eight views by id in a fixed order, while
 * commentResourceLayout takes the root itself rather than a lookup. The first lookup that returns
 * null ends the search, and the exception carries that id's resource name.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetOrderScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bhPersonalCommentList;

  @NonNull
  public final LinearLayout bhPersonalCommentListItem;

  @NonNull
  public final TextView bhPersonalCommentListText;

  @NonNull
  public final LinearLayout bhPersonalCommentProductListItem;

  @NonNull
  public final TextView bhPersonalCommentProductListText;

  @NonNull
  public final RecyclerView bhPersonalProductCommentList;

  @NonNull
  public final Button cartScoreCheckout;

  @NonNull
  public final RelativeLayout commentResourceLayout;

  @NonNull
  public final LinearLayout resourceLayout;

  /**
   * bind passes the same root object as both rootView and commentResourceLayout, so getRoot() and
   * commentResourceLayout always refer to one view.
   */
  private BottomSheetOrderScoreBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bhPersonalCommentList,
      @NonNull LinearLayout bhPersonalCommentListItem,
      @NonNull TextView bhPersonalCommentListText,
      @NonNull LinearLayout bhPersonalCommentProductListItem,
      @NonNull TextView bhPersonalCommentProductListText,
      @NonNull RecyclerView bhPersonalProductCommentList, @NonNull Button cartScoreCheckout,
      @NonNull RelativeLayout commentResourceLayout, @NonNull LinearLayout resourceLayout) {
    this.rootView = rootView;
    this.bhPersonalCommentList = bhPersonalCommentList;
    this.bhPersonalCommentListItem = bhPersonalCommentListItem;
    this.bhPersonalCommentListText = bhPersonalCommentListText;
    this.bhPersonalCommentProductListItem = bhPersonalCommentProductListItem;
    this.bhPersonalCommentProductListText = bhPersonalCommentProductListText;
    this.bhPersonalProductCommentList = bhPersonalProductCommentList;
    this.cartScoreCheckout = cartScoreCheckout;
    this.commentResourceLayout = commentResourceLayout;
    this.resourceLayout = resourceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the sheet's root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the optional attach follows by hand; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_order_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderScoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it holds the id that found nothing.
    int id;
    missingId: {
      // bh_personal_comment_list is checked first, so a layout missing several views reports the
      // earliest one in this order.
      id = R.id.bh_personal_comment_list;
      RecyclerView bhPersonalCommentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalCommentList == null) {
        break missingId;
      }

      id = R.id.bh_personal_comment_list_item;
      // The list item containers and texts are looked up in the sheet itself, so each of them must
      // exist directly in this layout, not only in a list row.
      LinearLayout bhPersonalCommentListItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalCommentListItem == null) {
        break missingId;
      }

      id = R.id.bh_personal_comment_list_text;
      TextView bhPersonalCommentListText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalCommentListText == null) {
        break missingId;
      }

      id = R.id.bh_personal_comment_product_list_item;
      LinearLayout bhPersonalCommentProductListItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalCommentProductListItem == null) {
        break missingId;
      }

      id = R.id.bh_personal_comment_product_list_text;
      TextView bhPersonalCommentProductListText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalCommentProductListText == null) {
        break missingId;
      }

      id = R.id.bh_personal_product_comment_list;
      RecyclerView bhPersonalProductCommentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bhPersonalProductCommentList == null) {
        break missingId;
      }

      id = R.id.cart_score_checkout;
      // cart_score_checkout is the last lookup before commentResourceLayout is set from the root,
      // which needs no lookup and cannot fail.
      Button cartScoreCheckout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cartScoreCheckout == null) {
        break missingId;
      }

      // The root view itself is the comment resource layout
      RelativeLayout commentResourceLayout = (RelativeLayout) rootView;

      // resource_layout is looked up last, so it is reported only when every earlier view was
      // found.
      id = R.id.resource_layout;
      LinearLayout resourceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (resourceLayout == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout requires the layout's top-level view to be a
      // RelativeLayout.
      return new BottomSheetOrderScoreBinding((RelativeLayout) rootView, bhPersonalCommentList,
          bhPersonalCommentListItem, bhPersonalCommentListText, bhPersonalCommentProductListItem,
          bhPersonalCommentProductListText, bhPersonalProductCommentList, cartScoreCheckout,
          commentResourceLayout, resourceLayout);
    }
    // Reports the first missing id, for example "com.ixravo.ixravo:id/resource_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the name of the failed id, so the first absent view in lookup
    // order determines the text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
