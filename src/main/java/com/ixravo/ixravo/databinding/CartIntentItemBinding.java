/*
 * Gives typed access to the fourteen child views of the cart_intent_item layout and its
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by id in a fixed order and checks it for null, then hands all of them to the
 * private constructor. The resulting holder keeps final references. Since the constructor is
 * reachable only from bind, any holder carries every child. A layout without one of the ids
 * produces an exception naming the first missing one instead.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CartIntentItemBinding {
  /**
   * Private and returned by getRoot as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartAdd;

  @NonNull
  public final ImageView cartAddImage;

  @NonNull
  public final RelativeLayout cartBtns;

  @NonNull
  public final TextView cartCount;

  @NonNull
  public final RelativeLayout cartDelete;

  @NonNull
  public final TextView cartName;

  @NonNull
  public final LinearLayout cartParent;

  /**
   * A SelectableRoundedImageView from a third-party library. bind casts to it like any platform
   * view, so the layout must use that class for this id.
   */
  @NonNull
  public final SelectableRoundedImageView cartPhoto;

  @NonNull
  public final RelativeLayout cartPhotoItem;

  @NonNull
  public final ImageView linkLeft;

  @NonNull
  public final ImageView linkRight;

  @NonNull
  public final TextView percent;

  /**
   * Declared as a plain View because its lookup result is not cast.
   */
  @NonNull
  public final View shadowInside;

  @NonNull
  public final TextView textInside;

  @NonNull
  public static CartIntentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartIntentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always this layout's root. Attaching
    // happens below only when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_intent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the single creator. All fifteen references it receives have already been
   * checked for null.
   */
  private CartIntentItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cartAdd,
      @NonNull ImageView cartAddImage, @NonNull RelativeLayout cartBtns,
      @NonNull TextView cartCount, @NonNull RelativeLayout cartDelete,
      @NonNull TextView cartName, @NonNull LinearLayout cartParent,
      @NonNull SelectableRoundedImageView cartPhoto, @NonNull RelativeLayout cartPhotoItem,
      @NonNull ImageView linkLeft, @NonNull ImageView linkRight, @NonNull TextView percent,
      @NonNull View shadowInside, @NonNull TextView textInside) {
    this.rootView = rootView;
    this.cartAdd = cartAdd;
    this.cartAddImage = cartAddImage;
    this.cartBtns = cartBtns;
    this.cartCount = cartCount;
    this.cartDelete = cartDelete;
    this.cartName = cartName;
    this.cartParent = cartParent;
    this.cartPhoto = cartPhoto;
    this.cartPhotoItem = cartPhotoItem;
    this.linkLeft = linkLeft;
    this.linkRight = linkRight;
    this.percent = percent;
    this.shadowInside = shadowInside;
    this.textInside = textInside;
  }

  @NonNull
  public static CartIntentItemBinding bind(@NonNull View view) {
    int id;
    // id is reassigned before every lookup, so at a break it still holds the id that returned
    // null. If cart_count and percent were both absent, id would be R.id.cart_count when the block
    // is left. percent would never be looked up.
    missingId: {
      id = R.id.cart_add;
      RelativeLayout cartAdd = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cart_add);
      if (cartAdd == null) {
        break missingId;
      }

      id = R.id.cart_add_image;
      ImageView cartAddImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cart_add_image);
      if (cartAddImage == null) {
        break missingId;
      }

      id = R.id.cart_btns;
      RelativeLayout cartBtns = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cart_btns);
      if (cartBtns == null) {
        break missingId;
      }

      id = R.id.cart_count;
      TextView cartCount = (TextView) ViewBindings.findChildViewById(view, R.id.cart_count);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_delete;
      RelativeLayout cartDelete = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cart_delete);
      if (cartDelete == null) {
        break missingId;
      }

      id = R.id.cart_name;
      TextView cartName = (TextView) ViewBindings.findChildViewById(view, R.id.cart_name);
      if (cartName == null) {
        break missingId;
      }

      id = R.id.cart_parent;
      LinearLayout cartParent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cart_parent);
      if (cartParent == null) {
        break missingId;
      }

      id = R.id.cart_photo;
      SelectableRoundedImageView cartPhoto = (SelectableRoundedImageView) ViewBindings.findChildViewById(view, R.id.cart_photo);
      if (cartPhoto == null) {
        break missingId;
      }

      id = R.id.cart_photo_item;
      RelativeLayout cartPhotoItem = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cart_photo_item);
      if (cartPhotoItem == null) {
        break missingId;
      }

      id = R.id.link_left;
      ImageView linkLeft = (ImageView) ViewBindings.findChildViewById(view, R.id.link_left);
      if (linkLeft == null) {
        break missingId;
      }

      id = R.id.link_right;
      ImageView linkRight = (ImageView) ViewBindings.findChildViewById(view, R.id.link_right);
      if (linkRight == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = (TextView) ViewBindings.findChildViewById(view, R.id.percent);
      if (percent == null) {
        break missingId;
      }

      id = R.id.shadow_inside;
      // Unlike its neighbours this lookup is not cast, so any view class with this id is accepted.
      View shadowInside = ViewBindings.findChildViewById(view, R.id.shadow_inside);
      if (shadowInside == null) {
        break missingId;
      }

      id = R.id.text_inside;
      TextView textInside = (TextView) ViewBindings.findChildViewById(view, R.id.text_inside);
      if (textInside == null) {
        break missingId;
      }

      // The bound view must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new CartIntentItemBinding((RelativeLayout) view, cartAdd, cartAddImage, cartBtns,
          cartCount, cartDelete, cartName, cartParent, cartPhoto, cartPhotoItem, linkLeft,
          linkRight, percent, shadowInside, textInside);
    }
    // Reached only by a break. getResourceName turns the saved id into its name, such as
    // shadow_inside, for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
