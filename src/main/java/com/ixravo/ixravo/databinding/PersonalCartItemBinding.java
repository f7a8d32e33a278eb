/*
 * Binds the personal_cart_item layout to typed public fields, one for each of twenty-eight child
 * views under a RelativeLayout root. Both inflate overloads inflate the layout and hand the result
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, so a finished binding never holds a null view. Callers read the final fields to
 * fill or wire the views; the object keeps only these references and no other state.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import androidx.viewbinding.ViewBindings;

public final class PersonalCartItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * RelativeLayout to fill this field.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below holds one child view found by bind. All are final and set once in the
   * constructor, so a binding always points at the views of the single layout instance it was
   * built from.
   */
  public final TextView Descr;

  public final TextView DiscountValue;

  public final TextView ETA;

  public final TextView ParcelNo;

  public final TextView PaymentTypeName;

  public final TextView Postage;

  public final TextView TrackingText;

  public final TextView Value;

  public final TextView WholeValue;

  public final ImageView barcode;

  public final CircleImageView cartCancel;

  public final RelativeLayout cartCancelGroup;

  public final TextView cartCancelText;

  public final CircleImageView cartCheckoutCart;

  public final RelativeLayout cartCheckoutGroup;

  public final TextView cartCheckoutText;

  public final ImageView cartScore;

  public final RelativeLayout cartScoreGroup;

  public final TextView cartScoreText;

  public final TextView cartWholeCount;

  public final PulsatorLayout commentPulsator;

  public final TextView date;

  public final LinearLayout descrItem;

  public final RelativeLayout orderIfo;

  public final TextView personalWarning;

  public final RecyclerView productList;

  public final ImageView shareBtn;

  public final Button tracking;

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind has already
   * checked that no argument is null.
   */
  private PersonalCartItemBinding(RelativeLayout rootView, TextView Descr, TextView DiscountValue,
      TextView ETA, TextView ParcelNo, TextView PaymentTypeName, TextView Postage,
      TextView TrackingText, TextView Value, TextView WholeValue, ImageView barcode,
      CircleImageView cartCancel, RelativeLayout cartCancelGroup, TextView cartCancelText,
      CircleImageView cartCheckoutCart, RelativeLayout cartCheckoutGroup, TextView cartCheckoutText,
      ImageView cartScore, RelativeLayout cartScoreGroup, TextView cartScoreText,
      TextView cartWholeCount, PulsatorLayout commentPulsator, TextView date,
      LinearLayout descrItem, RelativeLayout orderIfo, TextView personalWarning,
      RecyclerView productList, ImageView shareBtn, Button tracking) {
    this.rootView = rootView;
    this.Descr = Descr;
    this.DiscountValue = DiscountValue;
    this.ETA = ETA;
    this.ParcelNo = ParcelNo;
    this.PaymentTypeName = PaymentTypeName;
    this.Postage = Postage;
    this.TrackingText = TrackingText;
    this.Value = Value;
    this.WholeValue = WholeValue;
    this.barcode = barcode;
    this.cartCancel = cartCancel;
    this.cartCancelGroup = cartCancelGroup;
    this.cartCancelText = cartCancelText;
    this.cartCheckoutCart = cartCheckoutCart;
    this.cartCheckoutGroup = cartCheckoutGroup;
    this.cartCheckoutText = cartCheckoutText;
    this.cartScore = cartScore;
    this.cartScoreGroup = cartScoreGroup;
    this.cartScoreText = cartScoreText;
    this.cartWholeCount = cartWholeCount;
    this.commentPulsator = commentPulsator;
    this.date = date;
    this.descrItem = descrItem;
    this.orderIfo = orderIfo;
    this.personalWarning = personalWarning;
    this.productList = productList;
    this.shareBtn = shareBtn;
    this.tracking = tracking;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, which is the view a caller attaches
   * or displays.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* params on the root in the XML are not resolved
   * against any parent and the view stays detached.
   */
  public static PersonalCartItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach set to false, so it is used only to build the
   * root's layout params. The root is then added by hand when attachToParent is true, which
   * requires a non-null parent or addView throws.
   */
  public static PersonalCartItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs bind on the new root at once, so a layout that lacks a required id fails here rather
    // than at a later field access.
    return bind(root);
  }

  /**
   * Stops at the first null lookup, so only one missing view is reported even when several are
   * absent. For example, if Descr and DiscountValue are found but ETA is not, id still holds
   * R.id.ETA at the break and the message names ETA; the remaining ids are never searched. If a
   * view is found under an id but has another class, its cast throws ClassCastException instead of
   * the missing-view error.
   */
  public static PersonalCartItemBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and jumps to the error code after it. A
    // successful pass leaves only through the return inside the block.
    missingId: {
      id = R.id.Descr;
      TextView Descr = (TextView)ViewBindings.findChildViewById(rootView, R.id.Descr);
      if (Descr == null) {
        break missingId;
      }

      id = R.id.DiscountValue;
      TextView DiscountValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.DiscountValue);
      if (DiscountValue == null) {
        break missingId;
      }

      id = R.id.ETA;
      TextView ETA = (TextView)ViewBindings.findChildViewById(rootView, R.id.ETA);
      if (ETA == null) {
        break missingId;
      }

      id = R.id.ParcelNo;
      TextView ParcelNo = (TextView)ViewBindings.findChildViewById(rootView, R.id.ParcelNo);
      if (ParcelNo == null) {
        break missingId;
      }

      id = R.id.PaymentTypeName;
      TextView PaymentTypeName = (TextView)ViewBindings.findChildViewById(rootView, R.id.PaymentTypeName);
      if (PaymentTypeName == null) {
        break missingId;
      }

      id = R.id.Postage;
      TextView Postage = (TextView)ViewBindings.findChildViewById(rootView, R.id.Postage);
      if (Postage == null) {
        break missingId;
      }

      id = R.id.TrackingText;
      TextView TrackingText = (TextView)ViewBindings.findChildViewById(rootView, R.id.TrackingText);
      if (TrackingText == null) {
        break missingId;
      }

      id = R.id.Value;
      TextView Value = (TextView)ViewBindings.findChildViewById(rootView, R.id.Value);
      if (Value == null) {
        break missingId;
      }

      id = R.id.WholeValue;
      TextView WholeValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.WholeValue);
      if (WholeValue == null) {
        break missingId;
      }

      id = R.id.barcode;
      ImageView barcode = (ImageView)ViewBindings.findChildViewById(rootView, R.id.barcode);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cart_cancel;
      // Cast to the app's CircleImageView. A plain ImageView declared under cart_cancel would
      // therefore fail here with ClassCastException; cart_checkout_cart is cast the same way.
      CircleImageView cartCancel = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.cart_cancel);
      if (cartCancel == null) {
        break missingId;
      }

      id = R.id.cart_cancel_group;
      RelativeLayout cartCancelGroup = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.cart_cancel_group);
      if (cartCancelGroup == null) {
        break missingId;
      }

      id = R.id.cart_cancel_text;
      TextView cartCancelText = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_cancel_text);
      if (cartCancelText == null) {
        break missingId;
      }

      id = R.id.cart_checkout_cart;
      CircleImageView cartCheckoutCart = (CircleImageView)ViewBindings.findChildViewById(rootView, R.id.cart_checkout_cart);
      if (cartCheckoutCart == null) {
        break missingId;
      }

      id = R.id.cart_checkout_group;
      RelativeLayout cartCheckoutGroup = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.cart_checkout_group);
      if (cartCheckoutGroup == null) {
        break missingId;
      }

      id = R.id.cart_checkout_text;
      TextView cartCheckoutText = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_checkout_text);
      if (cartCheckoutText == null) {
        break missingId;
      }

      id = R.id.cart_score;
      ImageView cartScore = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cart_score);
      if (cartScore == null) {
        break missingId;
      }

      id = R.id.cart_score_group;
      RelativeLayout cartScoreGroup = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.cart_score_group);
      if (cartScoreGroup == null) {
        break missingId;
      }

      id = R.id.cart_score_text;
      TextView cartScoreText = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_score_text);
      if (cartScoreText == null) {
        break missingId;
      }

      id = R.id.cart_whole_count;
      TextView cartWholeCount = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_whole_count);
      if (cartWholeCount == null) {
        break missingId;
      }

      id = R.id.comment_pulsator;
      // Cast to the pulsator4droid PulsatorLayout, so the layout must declare that class, or a
      // subclass, under comment_pulsator.
      PulsatorLayout commentPulsator = (PulsatorLayout)ViewBindings.findChildViewById(rootView, R.id.comment_pulsator);
      if (commentPulsator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView)ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.descr_item;
      LinearLayout descrItem = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.descr_item);
      if (descrItem == null) {
        break missingId;
      }

      id = R.id.order_ifo;
      RelativeLayout orderIfo = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.order_ifo);
      if (orderIfo == null) {
        break missingId;
      }

      id = R.id.personal_warning;
      TextView personalWarning = (TextView)ViewBindings.findChildViewById(rootView, R.id.personal_warning);
      if (personalWarning == null) {
        break missingId;
      }

      id = R.id.product_list;
      // Bound only by reference: this class sets no adapter or layout manager on productList, so
      // the caller must supply them.
      RecyclerView productList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.product_list);
      if (productList == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = (ImageView)ViewBindings.findChildViewById(rootView, R.id.share_btn);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tracking;
      // Last lookup; reaching the return below means all twenty-eight views were found.
      Button tracking = (Button)ViewBindings.findChildViewById(rootView, R.id.tracking);
      if (tracking == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup has succeeded. A missing
      // child is therefore reported before a wrong root type, which shows up as a
      // ClassCastException.
      return new PersonalCartItemBinding((RelativeLayout) rootView, Descr, DiscountValue, ETA,
          ParcelNo, PaymentTypeName, Postage, TrackingText, Value, WholeValue, barcode, cartCancel,
          cartCancelGroup, cartCancelText, cartCheckoutCart, cartCheckoutGroup, cartCheckoutText,
          cartScore, cartScoreGroup, cartScoreText, cartWholeCount, commentPulsator, date,
          descrItem, orderIfo, personalWarning, productList, shareBtn, tracking);
    }
    // Reached only through a break, when id holds the first id not found. getResourceName turns
    // that id into a readable name, such as one ending in id/ETA in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the failure appears when
    // binding happens instead of as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
