/*
 * Holds direct references to the views of the reffer_cart layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind. bind resolves fourteen child views by id in a
 * fixed order, takes the root itself as reffCartGroup, and only then calls the private
 * constructor. A single absent id aborts the whole binding with an exception, so a returned
 * instance has every field set.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class RefferCartBinding {
  @NonNull
  public final ImageView cardPayOutTypeItemInfo;

  @NonNull
  public final RelativeLayout cartItem;

  @NonNull
  public final RelativeLayout descrItem;

  @NonNull
  public final TextView descrItemText;

  @NonNull
  public final TextView rData;

  @NonNull
  public final Button rExport;

  @NonNull
  public final TextView rHistory;

  @NonNull
  public final TextView rTypeName;

  @NonNull
  public final TextView rValue;

  @NonNull
  public final TextView refCashText;

  @NonNull
  public final TextView refCashValue;

  @NonNull
  public final TextView refDiscountText;

  @NonNull
  public final TextView refDiscountValue;

  @NonNull
  public final LinearLayout refHistory;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id search.
   */
  @NonNull
  public final RelativeLayout reffCartGroup;

  /**
   * Private, so the root is reached through getRoot, typed View, or through getRootLayout, typed
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shortcut for a null parent and no attachment, for callers that place the root themselves.
   */
  @NonNull
  public static RefferCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * parent is handed to the inflater while attachment is done separately, so root stays the layout
   * root. With attachToParent true, parent must not be null.
   */
  @NonNull
  public static RefferCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reffer_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  /**
   * Argument order mirrors the constructor call in bind. Swapping two parameters of the same type,
   * such as the TextViews, would still compile but would put views in the wrong fields.
   */
  private RefferCartBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cardPayOutTypeItemInfo, @NonNull RelativeLayout cartItem,
      @NonNull RelativeLayout descrItem, @NonNull TextView descrItemText, @NonNull TextView rData,
      @NonNull Button rExport, @NonNull TextView rHistory, @NonNull TextView rTypeName,
      @NonNull TextView rValue, @NonNull TextView refCashText, @NonNull TextView refCashValue,
      @NonNull TextView refDiscountText, @NonNull TextView refDiscountValue,
      @NonNull LinearLayout refHistory, @NonNull RelativeLayout reffCartGroup) {
    this.rootView = rootView;
    this.cardPayOutTypeItemInfo = cardPayOutTypeItemInfo;
    this.cartItem = cartItem;
    this.descrItem = descrItem;
    this.descrItemText = descrItemText;
    this.rData = rData;
    this.rExport = rExport;
    this.rHistory = rHistory;
    this.rTypeName = rTypeName;
    this.rValue = rValue;
    this.refCashText = refCashText;
    this.refCashValue = refCashValue;
    this.refDiscountText = refDiscountText;
    this.refDiscountValue = refDiscountValue;
    this.refHistory = refHistory;
    this.reffCartGroup = reffCartGroup;
  }

  /**
   * ViewBindings.findChildViewById searches the views under rootView, skipping rootView itself, so
   * the root is cast rather than looked up. Each lookup's explicit cast also throws
   * ClassCastException if a view with that id has another type.
   */
  @NonNull
  public static RefferCartBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out here with id still naming that view. Lookups stop at the first
    // failure, so later ids are not checked.
    missingId: {
      id = R.id.card_pay_out_type_item_info;
      ImageView cardPayOutTypeItemInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardPayOutTypeItemInfo == null) {
        break missingId;
      }

      id = R.id.cart_item;
      RelativeLayout cartItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cartItem == null) {
        break missingId;
      }

      id = R.id.descr_item;
      RelativeLayout descrItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (descrItem == null) {
        break missingId;
      }

      id = R.id.descr_item_text;
      TextView descrItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descrItemText == null) {
        break missingId;
      }

      id = R.id.r_data;
      TextView rData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rData == null) {
        break missingId;
      }

      id = R.id.r_export;
      Button rExport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (rExport == null) {
        break missingId;
      }

      id = R.id.r_history;
      TextView rHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rHistory == null) {
        break missingId;
      }

      id = R.id.r_type_name;
      TextView rTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rTypeName == null) {
        break missingId;
      }

      id = R.id.r_value;
      TextView rValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rValue == null) {
        break missingId;
      }

      id = R.id.ref_cash_text;
      TextView refCashText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refCashText == null) {
        break missingId;
      }

      id = R.id.ref_cash_value;
      TextView refCashValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refCashValue == null) {
        break missingId;
      }

      id = R.id.ref_discount_text;
      TextView refDiscountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refDiscountText == null) {
        break missingId;
      }

      id = R.id.ref_discount_value;
      TextView refDiscountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refDiscountValue == null) {
        break missingId;
      }

      id = R.id.ref_history;
      LinearLayout refHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refHistory == null) {
        break missingId;
      }

      // Taken after all lookups, so an absent view is reported before a wrong root type would be.
      RelativeLayout reffCartGroup = (RelativeLayout) rootView;

      return new RefferCartBinding((RelativeLayout) rootView, cardPayOutTypeItemInfo, cartItem,
          descrItem, descrItemText, rData, rExport, rHistory, rTypeName, rValue, refCashText,
          refCashValue, refDiscountText, refDiscountValue, refHistory, reffCartGroup);
    }
    // Example message: Missing required view with ID: com.ixravo.ixravo:id/r_export.
    String missingId = rootView.getResources().getResourceName(id);
    // Every id reaching getResourceName comes from R, so the name lookup resolves for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
