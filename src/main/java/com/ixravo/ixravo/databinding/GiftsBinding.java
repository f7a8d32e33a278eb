/*
 * Wraps the inflated gifts layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by ID in a fixed order and builds the instance, or throws naming the
 * first ID it could not find. All fields are final and set once by the private constructor, so a
 * binding always reflects one view tree. giftsContainer and getRoot both refer to the root view
 * itself.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import androidx.viewbinding.ViewBindings;

public final class GiftsBinding {
  /**
   * Root of the bound tree; returned by getRoot and also stored in giftsContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button getGift;

  @NonNull
  public final RelativeLayout giftBtnGroup;

  @NonNull
  public final TextView giftPackName;

  @NonNull
  public final RelativeLayout gifts;

  @NonNull
  public final ImageView giftsClose;

  /**
   * Not looked up by ID: bind casts the root view to RelativeLayout and stores it here, so it is
   * the same object as the root.
   */
  @NonNull
  public final RelativeLayout giftsContainer;

  @NonNull
  public final RecyclerView giftsList;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final TextView timeLeft;

  private GiftsBinding(@NonNull RelativeLayout rootView, @NonNull Button getGift,
      @NonNull RelativeLayout giftBtnGroup, @NonNull TextView giftPackName,
      @NonNull RelativeLayout gifts, @NonNull ImageView giftsClose,
      @NonNull RelativeLayout giftsContainer, @NonNull RecyclerView giftsList,
      @NonNull PulsatorLayout pulsator, @NonNull TextView timeLeft) {
    this.rootView = rootView;
    this.getGift = getGift;
    this.giftBtnGroup = giftBtnGroup;
    this.giftPackName = giftPackName;
    this.gifts = gifts;
    this.giftsClose = giftsClose;
    this.giftsContainer = giftsContainer;
    this.giftsList = giftsList;
    this.pulsator = pulsator;
    this.timeLeft = timeLeft;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached so attaching happens once below; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of the block with
    // id still holding that ID, so the code after the block can name it; the return inside the
    // block runs only when every lookup succeeds.
    missingId: {
      id = R.id.get_gift;
      Button getGift = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getGift == null) {
        break missingId;
      }

      id = R.id.gift_btn_group;
      RelativeLayout giftBtnGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (giftBtnGroup == null) {
        break missingId;
      }

      id = R.id.gift_pack_name;
      TextView giftPackName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftPackName == null) {
        break missingId;
      }

      id = R.id.gifts;
      RelativeLayout gifts = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (gifts == null) {
        break missingId;
      }

      id = R.id.gifts_close;
      ImageView giftsClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftsClose == null) {
        break missingId;
      }

      // The container is the root view itself, so no search is made; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout giftsContainer = (RelativeLayout) rootView;

      id = R.id.gifts_list;
      RecyclerView giftsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (giftsList == null) {
        break missingId;
      }

      id = R.id.pulsator;
      PulsatorLayout pulsator = (PulsatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.time_left;
      TextView timeLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      return new GiftsBinding((RelativeLayout) rootView, getGift, giftBtnGroup, giftPackName, gifts,
          giftsClose, giftsContainer, giftsList, pulsator, timeLeft);
    }
    // The name is the full resource name, e.g. "com.ixravo.ixravo:id/pulsator" when the pulsator
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
