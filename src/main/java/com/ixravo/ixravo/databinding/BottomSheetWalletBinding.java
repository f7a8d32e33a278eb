/*
 * Gives typed access to the fourteen child views of the bottom_sheet_wallet layout and its
 * LinearLayout root. The inflate overloads create the tree and hand the root to bind, which
 * resolves each child by id and passes all of them to the private constructor. The references are
 * fixed once bind returns. Because bind is the only caller of the constructor, a holder exists
 * only when every child was found. Otherwise no holder is returned and the first missing id is
 * reported instead.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import androidx.viewbinding.ViewBindings;

public final class BottomSheetWalletBinding {
  /**
   * Private so that the root is reached only through getRoot, typed as the layout's LinearLayout
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ConstraintLayout btmUpdate;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final TextView coinInfo1;

  @NonNull
  public final TextView coinInfo2;

  @NonNull
  public final CircleImageView giftItem;

  @NonNull
  public final Button levelGiftCount;

  /**
   * A layout from the pulsator4droid library. It is looked up and cast like the platform views.
   */
  @NonNull
  public final PulsatorLayout pulsatorLevel;

  @NonNull
  public final RecyclerView reffCards;

  @NonNull
  public final TextView reffDescription1;

  @NonNull
  public final LinearLayout resourceLayout;

  /**
   * Declared as a plain View because its lookup result is not cast. Any view class given this id
   * in the layout is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public static BottomSheetWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes cannot be resolved against a
    // container. The result is also never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's own root. The manual
    // addView attaches it when asked. attachToParent true with a null parent throws
    // NullPointerException here.
    View root = inflater.inflate(R.layout.bottom_sheet_wallet, parent, false);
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
   * Private, so bind is the only way to obtain an instance. Every field it assigns has already
   * passed a null check there.
   */
  private BottomSheetWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow2, @NonNull ConstraintLayout btmUpdate, @NonNull TextView btnName,
      @NonNull TextView coinInfo1, @NonNull TextView coinInfo2, @NonNull CircleImageView giftItem,
      @NonNull Button levelGiftCount, @NonNull PulsatorLayout pulsatorLevel,
      @NonNull RecyclerView reffCards, @NonNull TextView reffDescription1,
      @NonNull LinearLayout resourceLayout, @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.btmUpdate = btmUpdate;
    this.btnName = btnName;
    this.coinInfo1 = coinInfo1;
    this.coinInfo2 = coinInfo2;
    this.giftItem = giftItem;
    this.levelGiftCount = levelGiftCount;
    this.pulsatorLevel = pulsatorLevel;
    this.reffCards = reffCards;
    this.reffDescription1 = reffDescription1;
    this.resourceLayout = resourceLayout;
    this.separator = separator;
    this.title = title;
  }

  @NonNull
  public static BottomSheetWalletBinding bind(@NonNull View view) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if both gift_item and
    // title were absent, id would still hold R.id.gift_item when the break happens. Only that view
    // would be reported.
    missingId: {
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

      id = R.id.btm_update;
      ConstraintLayout btmUpdate = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btm_update);
      if (btmUpdate == null) {
        break missingId;
      }

      id = R.id.btn_name;
      TextView btnName = (TextView) ViewBindings.findChildViewById(view, R.id.btn_name);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.coin_info_1;
      TextView coinInfo1 = (TextView) ViewBindings.findChildViewById(view, R.id.coin_info_1);
      if (coinInfo1 == null) {
        break missingId;
      }

      id = R.id.coin_info_2;
      TextView coinInfo2 = (TextView) ViewBindings.findChildViewById(view, R.id.coin_info_2);
      if (coinInfo2 == null) {
        break missingId;
      }

      id = R.id.gift_item;
      CircleImageView giftItem = (CircleImageView) ViewBindings.findChildViewById(view, R.id.gift_item);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.level_gift_count;
      Button levelGiftCount = (Button) ViewBindings.findChildViewById(view, R.id.level_gift_count);
      if (levelGiftCount == null) {
        break missingId;
      }

      id = R.id.pulsator_level;
      PulsatorLayout pulsatorLevel = (PulsatorLayout) ViewBindings.findChildViewById(view, R.id.pulsator_level);
      if (pulsatorLevel == null) {
        break missingId;
      }

      id = R.id.reff_cards;
      RecyclerView reffCards = (RecyclerView) ViewBindings.findChildViewById(view, R.id.reff_cards);
      if (reffCards == null) {
        break missingId;
      }

      id = R.id.reff_description1;
      TextView reffDescription1 = (TextView) ViewBindings.findChildViewById(view, R.id.reff_description1);
      if (reffDescription1 == null) {
        break missingId;
      }

      id = R.id.resource_layout;
      LinearLayout resourceLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.resource_layout);
      if (resourceLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      // Unlike the other lookups this one has no cast, matching the View-typed field.
      View separator = ViewBindings.findChildViewById(view, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The bound view must be a LinearLayout, or this cast throws ClassCastException after all
      // fourteen lookups have succeeded.
      return new BottomSheetWalletBinding((LinearLayout) view, arrow, arrow2, btmUpdate, btnName,
          coinInfo1, coinInfo2, giftItem, levelGiftCount, pulsatorLevel, reffCards,
          reffDescription1, resourceLayout, separator, title);
    }
    // getResourceName turns the numeric id saved before the failed lookup into its resource name.
    // The message then names the view, such as level_gift_count, instead of a bare integer.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
