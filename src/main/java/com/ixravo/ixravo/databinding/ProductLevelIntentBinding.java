/*
 * Wraps the product_level_intent layout, whose root is a LinearLayout, and resolves its views into
 * eighteen public final fields. Both inflate overloads end in bind. bind looks up seventeen child
 * ids in a fixed order, takes the root itself for the eighteenth field, and only then calls the
 * private constructor. If any id is absent it throws instead, so a returned instance has every
 * field set. Fields are never reassigned, so each instance stays tied to the one view tree it was
 * bound to.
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

public final class ProductLevelIntentBinding {
  @NonNull
  public final ConstraintLayout btmUpdate;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final LinearLayout donateIntent;

  @NonNull
  public final CircleImageView giftItem;

  @NonNull
  public final Button levelGiftCount;

  @NonNull
  public final TextView levelNumber;

  @NonNull
  public final TextView levelPriceChar;

  @NonNull
  public final TextView levelPriceText;

  @NonNull
  public final TextView levelRealPrice;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final LinearLayout levelUpItem;

  @NonNull
  public final TextView msgLevelText;

  @NonNull
  public final RecyclerView productLevelLabel;

  @NonNull
  public final TextView productLevelTitle;

  @NonNull
  public final ImageView productPhoto;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout productVip;

  @NonNull
  public final PulsatorLayout pulsatorLevel;

  @NonNull
  public final TextView updateText;

  /**
   * Root of the layout, exposed as a View through getRoot and as a LinearLayout through
   * getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses a null parent and no attachment, so the caller must place the returned root itself.
   */
  @NonNull
  public static ProductLevelIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than the
   * parent, and the root is then added by hand when asked. With attachToParent true, parent must
   * be non-null.
   */
  @NonNull
  public static ProductLevelIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_level_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ProductLevelIntentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btmUpdate, @NonNull TextView discountText,
      @NonNull LinearLayout donateIntent, @NonNull CircleImageView giftItem,
      @NonNull Button levelGiftCount, @NonNull TextView levelNumber,
      @NonNull TextView levelPriceChar, @NonNull TextView levelPriceText,
      @NonNull TextView levelRealPrice, @NonNull TextView levelText,
      @NonNull LinearLayout levelUpItem, @NonNull TextView msgLevelText,
      @NonNull RecyclerView productLevelLabel, @NonNull TextView productLevelTitle,
      @NonNull ImageView productPhoto, @NonNull LinearLayout productVip,
      @NonNull PulsatorLayout pulsatorLevel, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.btmUpdate = btmUpdate;
    this.discountText = discountText;
    this.donateIntent = donateIntent;
    this.giftItem = giftItem;
    this.levelGiftCount = levelGiftCount;
    this.levelNumber = levelNumber;
    this.levelPriceChar = levelPriceChar;
    this.levelPriceText = levelPriceText;
    this.levelRealPrice = levelRealPrice;
    this.levelText = levelText;
    this.levelUpItem = levelUpItem;
    this.msgLevelText = msgLevelText;
    this.productLevelLabel = productLevelLabel;
    this.productLevelTitle = productLevelTitle;
    this.productPhoto = productPhoto;
    this.productVip = productVip;
    this.pulsatorLevel = pulsatorLevel;
    this.updateText = updateText;
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView but not rootView itself,
   * which is why productVip is taken by casting the root instead of by id. A rootView that is not
   * a LinearLayout throws ClassCastException at that cast.
   */
  @NonNull
  public static ProductLevelIntentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves the block with this
    // still set, so the message names that id.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw. Lookups
    // run in the listed order, so with both discount_text and update_text absent, only
    // discount_text is reported.
    missingId: {
      id = R.id.btm_update;
      ConstraintLayout btmUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btmUpdate == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.donate_intent;
      LinearLayout donateIntent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (donateIntent == null) {
        break missingId;
      }

      id = R.id.gift_item;
      CircleImageView giftItem = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.level_gift_count;
      Button levelGiftCount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (levelGiftCount == null) {
        break missingId;
      }

      id = R.id.level_number;
      TextView levelNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelNumber == null) {
        break missingId;
      }

      id = R.id.level_price_char;
      TextView levelPriceChar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelPriceChar == null) {
        break missingId;
      }

      id = R.id.level_price_text;
      TextView levelPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelPriceText == null) {
        break missingId;
      }

      id = R.id.level_real_price;
      TextView levelRealPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelRealPrice == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.levelUpItem;
      LinearLayout levelUpItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelUpItem == null) {
        break missingId;
      }

      id = R.id.msg_level_text;
      TextView msgLevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgLevelText == null) {
        break missingId;
      }

      id = R.id.product_level_label;
      RecyclerView productLevelLabel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productLevelLabel == null) {
        break missingId;
      }

      id = R.id.product_level_title;
      TextView productLevelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productLevelTitle == null) {
        break missingId;
      }

      id = R.id.product_photo;
      ImageView productPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      LinearLayout productVip = (LinearLayout) rootView;

      id = R.id.pulsator_level;
      PulsatorLayout pulsatorLevel = (PulsatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (pulsatorLevel == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null.
      return new ProductLevelIntentBinding((LinearLayout) rootView, btmUpdate, discountText,
          donateIntent, giftItem, levelGiftCount, levelNumber, levelPriceChar, levelPriceText,
          levelRealPrice, levelText, levelUpItem, msgLevelText, productLevelLabel,
          productLevelTitle, productPhoto, productVip, pulsatorLevel, updateText);
    }
    // Turns the numeric id into a readable resource name for the message, e.g.
    // com.ixravo.ixravo:id/update_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException rather than as a null field, so
    // binding to the wrong layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
