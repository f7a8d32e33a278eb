/*
 * Binds the personal_comment_list layout, a LinearLayout root, to ten typed public fields: two
 * RecyclerViews, two LinearLayouts, three TextViews, two ImageViews and a Button. Both inflate
 * overloads inflate the layout and delegate to bind. bind searches the ids in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. Only when all ten are found
 * does it call the private constructor, so a binding never holds a null view. Callers then fill
 * and wire these views themselves.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalCommentListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout to fill this field.
   */
  private final LinearLayout rootView;

  public final TextView cartName;

  public final ImageView cartScoreDet;

  /**
   * personalCommentChecked is an ImageView while personalCommentNonchecked is a Button. bind casts
   * each to its declared type, so swapping their widget classes in the layout makes binding fail
   * with ClassCastException.
   */
  public final ImageView personalCommentChecked;

  /**
   * Two separate RecyclerViews are held, personalCommentList and personalProductCommentList; this
   * class sets no adapter or layout manager on either.
   */
  public final RecyclerView personalCommentList;

  public final LinearLayout personalCommentListItem;

  public final TextView personalCommentListText;

  public final Button personalCommentNonchecked;

  public final LinearLayout personalCommentProductListItem;

  public final TextView personalCommentProductListText;

  public final RecyclerView personalProductCommentList;

  /**
   * Private, so only bind creates instances, and only after it has found every one of the ten
   * views.
   */
  private PersonalCommentListBinding(LinearLayout rootView, TextView cartName,
      ImageView cartScoreDet, ImageView personalCommentChecked, RecyclerView personalCommentList,
      LinearLayout personalCommentListItem, TextView personalCommentListText,
      Button personalCommentNonchecked, LinearLayout personalCommentProductListItem,
      TextView personalCommentProductListText, RecyclerView personalProductCommentList) {
    this.rootView = rootView;
    this.cartName = cartName;
    this.cartScoreDet = cartScoreDet;
    this.personalCommentChecked = personalCommentChecked;
    this.personalCommentList = personalCommentList;
    this.personalCommentListItem = personalCommentListItem;
    this.personalCommentListText = personalCommentListText;
    this.personalCommentNonchecked = personalCommentNonchecked;
    this.personalCommentProductListItem = personalCommentProductListItem;
    this.personalCommentProductListText = personalCommentProductListText;
    this.personalProductCommentList = personalProductCommentList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonalCommentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params; the root is added to it by hand when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static PersonalCommentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the first six ids resolve but personal_comment_nonchecked does not, id holds
   * that id when the block is left. The exception then names it, and the three later ids are never
   * searched.
   */
  public static PersonalCommentListBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cart_name;
      TextView cartName = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_name);
      if (cartName == null) {
        break missingId;
      }

      id = R.id.cart_score_det;
      ImageView cartScoreDet = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cart_score_det);
      if (cartScoreDet == null) {
        break missingId;
      }

      id = R.id.personal_comment_checked;
      ImageView personalCommentChecked = (ImageView)ViewBindings.findChildViewById(rootView, R.id.personal_comment_checked);
      if (personalCommentChecked == null) {
        break missingId;
      }

      id = R.id.personal_comment_list;
      // The two RecyclerView lookups use different ids, personal_comment_list and
      // personal_product_comment_list. Each list in the layout must carry the id of the field it
      // should fill, because swapped ids would still bind without any error.
      RecyclerView personalCommentList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.personal_comment_list);
      if (personalCommentList == null) {
        break missingId;
      }

      id = R.id.personal_comment_list_item;
      LinearLayout personalCommentListItem = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.personal_comment_list_item);
      if (personalCommentListItem == null) {
        break missingId;
      }

      id = R.id.personal_comment_list_text;
      TextView personalCommentListText = (TextView)ViewBindings.findChildViewById(rootView, R.id.personal_comment_list_text);
      if (personalCommentListText == null) {
        break missingId;
      }

      id = R.id.personal_comment_nonchecked;
      Button personalCommentNonchecked = (Button)ViewBindings.findChildViewById(rootView, R.id.personal_comment_nonchecked);
      if (personalCommentNonchecked == null) {
        break missingId;
      }

      id = R.id.personal_comment_product_list_item;
      LinearLayout personalCommentProductListItem = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.personal_comment_product_list_item);
      if (personalCommentProductListItem == null) {
        break missingId;
      }

      id = R.id.personal_comment_product_list_text;
      TextView personalCommentProductListText = (TextView)ViewBindings.findChildViewById(rootView, R.id.personal_comment_product_list_text);
      if (personalCommentProductListText == null) {
        break missingId;
      }

      id = R.id.personal_product_comment_list;
      RecyclerView personalProductCommentList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.personal_product_comment_list);
      if (personalProductCommentList == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root cast to LinearLayout comes last, so a missing child is
      // reported before a wrong root type.
      return new PersonalCommentListBinding((LinearLayout) rootView, cartName, cartScoreDet,
          personalCommentChecked, personalCommentList, personalCommentListItem,
          personalCommentListText, personalCommentNonchecked, personalCommentProductListItem,
          personalCommentProductListText, personalProductCommentList);
    }
    // Reachable only through a break; id is the first missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
