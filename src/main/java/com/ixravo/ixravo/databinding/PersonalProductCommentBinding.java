/*
 * Wraps the personal_product_comment layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate methods end in bind. bind resolves each required
 * descendant by id and throws a NullPointerException naming the first one it cannot find;
 * otherwise it passes every view to the private constructor. The root of this layout is itself a
 * ShimmerFrameLayout, so it is stored both as rootView and as productListShimmer. An instance only
 * holds references and keeps no other state.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class PersonalProductCommentBinding {
  /**
   * Root of the inflated hierarchy. bind casts the view it is given to this type, so a root of any
   * other class fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView addMediaToCommentText;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final RelativeLayout commentPhotoItem;

  @NonNull
  public final CircleImageView logoUser;

  @NonNull
  public final LinearLayout personaAddMediaToComment;

  @NonNull
  public final LinearLayout personalCommentItem;

  @NonNull
  public final ImageView personalCommentPhoto;

  @NonNull
  public final RatingBar personalCommentRatingBar;

  @NonNull
  public final RelativeLayout personalCommentRl;

  @NonNull
  public final ImageView personalRemoveCommentPhoto;

  @NonNull
  public final Button personalSaveComment;

  @NonNull
  public final EditText personalTextAreaComment;

  @NonNull
  public final TextView productCommentName;

  @NonNull
  public final SelectableRoundedImageView productCommentPhoto;

  @NonNull
  public final TextView productCommentText;

  /**
   * Same object as rootView, not a descendant: bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final ShimmerFrameLayout productListShimmer;

  @NonNull
  public final TextInputLayout shipperLayout;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument against null.
   */
  private PersonalProductCommentBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull TextView addMediaToCommentText, @NonNull TextView commentHeader,
      @NonNull RelativeLayout commentPhotoItem, @NonNull CircleImageView logoUser,
      @NonNull LinearLayout personaAddMediaToComment, @NonNull LinearLayout personalCommentItem,
      @NonNull ImageView personalCommentPhoto, @NonNull RatingBar personalCommentRatingBar,
      @NonNull RelativeLayout personalCommentRl, @NonNull ImageView personalRemoveCommentPhoto,
      @NonNull Button personalSaveComment, @NonNull EditText personalTextAreaComment,
      @NonNull TextView productCommentName, @NonNull SelectableRoundedImageView productCommentPhoto,
      @NonNull TextView productCommentText, @NonNull ShimmerFrameLayout productListShimmer,
      @NonNull TextInputLayout shipperLayout) {
    this.rootView = rootView;
    this.addMediaToCommentText = addMediaToCommentText;
    this.commentHeader = commentHeader;
    this.commentPhotoItem = commentPhotoItem;
    this.logoUser = logoUser;
    this.personaAddMediaToComment = personaAddMediaToComment;
    this.personalCommentItem = personalCommentItem;
    this.personalCommentPhoto = personalCommentPhoto;
    this.personalCommentRatingBar = personalCommentRatingBar;
    this.personalCommentRl = personalCommentRl;
    this.personalRemoveCommentPhoto = personalRemoveCommentPhoto;
    this.personalSaveComment = personalSaveComment;
    this.personalTextAreaComment = personalTextAreaComment;
    this.productCommentName = productCommentName;
    this.productCommentPhoto = productCommentPhoto;
    this.productCommentText = productCommentText;
    this.productListShimmer = productListShimmer;
    this.shipperLayout = shipperLayout;
  }

  /**
   * Returns the root as a plain View for code that only needs a View; getRootView returns the same
   * object with its narrower type.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ShimmerFrameLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static PersonalProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static PersonalProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build layout params. The attach
    // step is done below by hand, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.personal_product_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree matches the layout, not just one from inflate.
   * The checks run in field order, so the error names the earliest missing id in that order even
   * when several are absent.
   */
  @NonNull
  public static PersonalProductCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it still holds the id that failed.
      id = R.id.add_media_to_comment_text;
      // Each result is cast to the field's type. A view that exists under this id but has another
      // class throws ClassCastException here instead of reaching the missing-view message.
      TextView addMediaToCommentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addMediaToCommentText == null) {
        break missingId;
      }

      id = R.id.comment_header;
      TextView commentHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comment_photo_item;
      RelativeLayout commentPhotoItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentPhotoItem == null) {
        break missingId;
      }

      id = R.id.logo_user;
      CircleImageView logoUser = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoUser == null) {
        break missingId;
      }

      id = R.id.persona_add_media_to_comment;
      LinearLayout personaAddMediaToComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (personaAddMediaToComment == null) {
        break missingId;
      }

      id = R.id.personal_comment_item;
      LinearLayout personalCommentItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalCommentItem == null) {
        break missingId;
      }

      id = R.id.personal_comment_photo;
      ImageView personalCommentPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personalCommentPhoto == null) {
        break missingId;
      }

      id = R.id.personal_comment_ratingBar;
      RatingBar personalCommentRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (personalCommentRatingBar == null) {
        break missingId;
      }

      id = R.id.personal_comment_rl;
      RelativeLayout personalCommentRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (personalCommentRl == null) {
        break missingId;
      }

      id = R.id.personal_remove_comment_photo;
      ImageView personalRemoveCommentPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (personalRemoveCommentPhoto == null) {
        break missingId;
      }

      id = R.id.personal_save_comment;
      Button personalSaveComment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (personalSaveComment == null) {
        break missingId;
      }

      id = R.id.personal_text_area_comment;
      EditText personalTextAreaComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (personalTextAreaComment == null) {
        break missingId;
      }

      id = R.id.product_comment_name;
      TextView productCommentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCommentName == null) {
        break missingId;
      }

      id = R.id.product_comment_photo;
      SelectableRoundedImageView productCommentPhoto =
          (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (productCommentPhoto == null) {
        break missingId;
      }

      id = R.id.product_comment_text;
      TextView productCommentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productCommentText == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup or null check. It cannot be missing once the
      // root has the right type.
      ShimmerFrameLayout productListShimmer = (ShimmerFrameLayout) rootView;

      id = R.id.shipper_layout;
      TextInputLayout shipperLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (shipperLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null.
      return new PersonalProductCommentBinding((ShimmerFrameLayout) rootView, addMediaToCommentText,
          commentHeader, commentPhotoItem, logoUser, personaAddMediaToComment, personalCommentItem,
          personalCommentPhoto, personalCommentRatingBar, personalCommentRl,
          personalRemoveCommentPhoto, personalSaveComment, personalTextAreaComment,
          productCommentName, productCommentPhoto, productCommentText, productListShimmer,
          shipperLayout);
    }
    // Example: if comment_header is absent, the block is left with id equal to
    // R.id.comment_header. getResourceName then turns that id into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
