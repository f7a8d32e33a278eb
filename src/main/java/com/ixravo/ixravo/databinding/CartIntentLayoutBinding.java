/*
 * Gives typed access to the cart_intent_layout tree: a LinearLayout root holding a progress bar,
 * two arrow images, a checkout button, an empty-cart text, a RecyclerView and a title. inflate
 * creates the tree and passes the root to bind. bind looks up the seven children in order and
 * either returns a holder with all of them or throws naming the first id it could not find. The
 * holder's references are final, so a stale holder still points at the views of the tree it was
 * bound to.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CartIntentLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a ProgressBar. The lookup casts the view with this id and throws ClassCastException
   * if it is another class.
   */
  @NonNull
  public final ProgressBar addCartProgress;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final Button cartCheckout;

  @NonNull
  public final TextView cartEmptyText;

  @NonNull
  public final RecyclerView productsItem;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static CartIntentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartIntentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. The addView below does any
    // attaching and throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.cart_intent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind once all seven children have passed their null
   * checks.
   */
  private CartIntentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar addCartProgress, @NonNull ImageView arrow, @NonNull ImageView arrow2,
      @NonNull Button cartCheckout, @NonNull TextView cartEmptyText,
      @NonNull RecyclerView productsItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCartProgress = addCartProgress;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.cartCheckout = cartCheckout;
    this.cartEmptyText = cartEmptyText;
    this.productsItem = productsItem;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CartIntentLayoutBinding bind(@NonNull View view) {
    int id;
    // Each id is recorded before its lookup. For example, if cart_checkout is missing, id is
    // R.id.cart_checkout when the block is left. cart_empty_text, products_item and tvTitle are
    // not looked up, and the exception names cart_checkout.
    missingId: {
      id = R.id.add_cart_progress;
      ProgressBar addCartProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.add_cart_progress);
      if (addCartProgress == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow2);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.cart_checkout;
      Button cartCheckout = (Button) ViewBindings.findChildViewById(view, R.id.cart_checkout);
      if (cartCheckout == null) {
        break missingId;
      }

      id = R.id.cart_empty_text;
      TextView cartEmptyText = (TextView) ViewBindings.findChildViewById(view, R.id.cart_empty_text);
      if (cartEmptyText == null) {
        break missingId;
      }

      id = R.id.products_item;
      RecyclerView productsItem = (RecyclerView) ViewBindings.findChildViewById(view, R.id.products_item);
      if (productsItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout, even when all seven
      // children were found.
      return new CartIntentLayoutBinding((LinearLayout) view, addCartProgress, arrow, arrow2,
          cartCheckout, cartEmptyText, productsItem, tvTitle);
    }
    // Resolves the numeric id saved before the failed lookup to its resource name for the
    // exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
