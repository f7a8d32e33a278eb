/*
 * Binds the product_cross_carousel layout, whose root is a ShimmerFrameLayout, to sixteen typed
 * views. inflate builds the tree and passes the root to bind. bind looks up fifteen children by ID
 * and reuses the root itself as crossShimmer, and the private constructor stores them all in final
 * fields. The first absent ID aborts bind with a NullPointerException that names it, so a returned
 * binding has every field set.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ProductCrossCarouselBinding {
  /**
   * Returned by getRoot; bind passes this same object as crossShimmer, so the two fields refer to
   * one view.
   */
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final Button buttonMore;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final RelativeLayout cartView;

  @NonNull
  public final SelectableRoundedImageView corssImg;

  @NonNull
  public final RelativeLayout crossImageItem;

  @NonNull
  public final ShimmerFrameLayout crossShimmer;

  @NonNull
  public final TextView crossText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout productCrossMain;

  @NonNull
  public final RatingBar ratingCross;

  @NonNull
  public final View shadowInside;

  @NonNull
  public final RelativeLayout showMore;

  @NonNull
  public final RelativeLayout taskClose;

  @NonNull
  public final RelativeLayout taskUsed;

  @NonNull
  public final TextView textInside;

  @NonNull
  public final RelativeLayout upload;

  /**
   * Parameter order must match the argument order in bind. Six parameters are RelativeLayout and
   * four are TextView, so swapping two of the same type would still compile but bind the wrong
   * views.
   */
  private ProductCrossCarouselBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull Button buttonMore, @NonNull TextView cartCount, @NonNull RelativeLayout cartView,
      @NonNull SelectableRoundedImageView corssImg, @NonNull RelativeLayout crossImageItem,
      @NonNull ShimmerFrameLayout crossShimmer, @NonNull TextView crossText,
      @NonNull TextView moreText, @NonNull LinearLayout productCrossMain,
      @NonNull RatingBar ratingCross, @NonNull View shadowInside, @NonNull RelativeLayout showMore,
      @NonNull RelativeLayout taskClose, @NonNull RelativeLayout taskUsed,
      @NonNull TextView textInside, @NonNull RelativeLayout upload) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.cartCount = cartCount;
    this.cartView = cartView;
    this.corssImg = corssImg;
    this.crossImageItem = crossImageItem;
    this.crossShimmer = crossShimmer;
    this.crossText = crossText;
    this.moreText = moreText;
    this.productCrossMain = productCrossMain;
    this.ratingCross = ratingCross;
    this.shadowInside = shadowInside;
    this.showMore = showMore;
    this.taskClose = taskClose;
    this.taskUsed = taskUsed;
    this.textInside = textInside;
    this.upload = upload;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCrossCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCrossCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below does it,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.product_cross_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCrossCarouselBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id naming the missing
    // view; with several missing, only the first in this order is reported.
    missingId: {
      id = R.id.button_more;
      Button buttonMore = (Button) ViewBindings.findChildViewById(rootView, R.id.button_more);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.cart_count;
      TextView cartCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.cart_count);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_view;
      RelativeLayout cartView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cart_view);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.corss_img;
      // A view with this ID that is not a SelectableRoundedImageView fails the cast with
      // ClassCastException instead of the missing-view error.
      SelectableRoundedImageView corssImg = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, R.id.corss_img);
      if (corssImg == null) {
        break missingId;
      }

      id = R.id.cross_image_item;
      RelativeLayout crossImageItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.cross_image_item);
      if (crossImageItem == null) {
        break missingId;
      }

      // This step has no lookup and does not update id. The root is cast directly, so this step
      // cannot break, and a root of another type throws ClassCastException.
      ShimmerFrameLayout crossShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.cross_text;
      TextView crossText = (TextView) ViewBindings.findChildViewById(rootView, R.id.cross_text);
      if (crossText == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.more_text);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.product_cross_main;
      LinearLayout productCrossMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.product_cross_main);
      if (productCrossMain == null) {
        break missingId;
      }

      id = R.id.rating_cross;
      RatingBar ratingCross = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_cross);
      if (ratingCross == null) {
        break missingId;
      }

      id = R.id.shadow_inside;
      // No cast is applied, so any view class with this ID satisfies the check.
      View shadowInside = ViewBindings.findChildViewById(rootView, R.id.shadow_inside);
      if (shadowInside == null) {
        break missingId;
      }

      id = R.id.show_more;
      RelativeLayout showMore = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.show_more);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.task_close;
      RelativeLayout taskClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.task_close);
      if (taskClose == null) {
        break missingId;
      }

      id = R.id.task_used;
      RelativeLayout taskUsed = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.task_used);
      if (taskUsed == null) {
        break missingId;
      }

      id = R.id.text_inside;
      TextView textInside = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_inside);
      if (textInside == null) {
        break missingId;
      }

      id = R.id.upload;
      RelativeLayout upload = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.upload);
      if (upload == null) {
        break missingId;
      }

      return new ProductCrossCarouselBinding((ShimmerFrameLayout) rootView, buttonMore, cartCount,
          cartView, corssImg, crossImageItem, crossShimmer, crossText, moreText, productCrossMain,
          ratingCross, shadowInside, showMore, taskClose, taskUsed, textInside, upload);
    }
    // For example, if cart_view is absent, button_more and cart_count have passed and id holds
    // R.id.cart_view. The message then ends with its full resource name, the package name followed
    // by :id/cart_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
