/*
 * Binds the activity_map layout. Sixteen child views are found by id and kept in final fields
 * beside the root ConstraintLayout: seven TextViews, five PulsatorLayout views, one
 * VerticalTextView, one image view and two containers. inflate always inflates detached,
 * optionally adds the root to the parent, and then calls bind, so in both paths the lookups start
 * from the layout root. bind searches in the order the fields are declared, and the first missing
 * view stops the search. Its id becomes a resource name in a NullPointerException, so a partly
 * filled binding is never returned.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.VerticalTextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class generated from the {@code activity_map.xml} layout file.
 */
public final class ActivityMapBinding {
  /**
   * The view bound to by this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView around;

  @NonNull
  public final TextView cartInfo;

  /**
   * Each PulsatorLayout is paired with an info TextView of the same prefix (cart, chat, personal,
   * play and shop), and bind looks up each label just before its pulsator.
   */
  @NonNull
  public final PulsatorLayout cartPulsator;

  @NonNull
  public final TextView chatInfo;

  @NonNull
  public final PulsatorLayout chatPulsator;

  @NonNull
  public final TextView eventsInfo;

  /**
   * Uses the app's VerticalTextView type, so the view with id location_info must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalTextView locationInfo;

  @NonNull
  public final LinearLayoutCompat mapInfoItem;

  @NonNull
  public final AppCompatImageView myLocation;

  /**
   * A ConstraintLayout nested inside the root; it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout nearItem;

  @NonNull
  public final TextView personalInfo;

  @NonNull
  public final PulsatorLayout personalPulsator;

  @NonNull
  public final TextView playInfo;

  @NonNull
  public final PulsatorLayout playPulsator;

  @NonNull
  public final TextView shopInfo;

  @NonNull
  public final PulsatorLayout shopPulsator;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView around,
      @NonNull TextView cartInfo, @NonNull PulsatorLayout cartPulsator,
      @NonNull TextView chatInfo, @NonNull PulsatorLayout chatPulsator,
      @NonNull TextView eventsInfo, @NonNull VerticalTextView locationInfo,
      @NonNull LinearLayoutCompat mapInfoItem, @NonNull AppCompatImageView myLocation,
      @NonNull ConstraintLayout nearItem, @NonNull TextView personalInfo,
      @NonNull PulsatorLayout personalPulsator, @NonNull TextView playInfo,
      @NonNull PulsatorLayout playPulsator, @NonNull TextView shopInfo,
      @NonNull PulsatorLayout shopPulsator) {
    this.rootView = rootView;
    this.around = around;
    this.cartInfo = cartInfo;
    this.cartPulsator = cartPulsator;
    this.chatInfo = chatInfo;
    this.chatPulsator = chatPulsator;
    this.eventsInfo = eventsInfo;
    this.locationInfo = locationInfo;
    this.mapInfoItem = mapInfoItem;
    this.myLocation = myLocation;
    this.nearItem = nearItem;
    this.personalInfo = personalInfo;
    this.personalPulsator = personalPulsator;
    this.playInfo = playInfo;
    this.playPulsator = playPulsator;
    this.shopInfo = shopInfo;
    this.shopPulsator = shopPulsator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; passing true would return
    // parent, and the lookups in bind would start from it instead.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.around;
      TextView around = ViewBindings.findChildViewById(rootView, id);
      if (around == null) {
        break missingId;
      }

      // Resource ids use underscores (cart_info) while the fields use camel case (cartInfo), so
      // renaming an id in the layout means changing the matching lookup here.
      id = R.id.cart_info;
      TextView cartInfo = ViewBindings.findChildViewById(rootView, id);
      if (cartInfo == null) {
        break missingId;
      }

      id = R.id.cart_pulsator;
      PulsatorLayout cartPulsator = ViewBindings.findChildViewById(rootView, id);
      if (cartPulsator == null) {
        break missingId;
      }

      id = R.id.chat_info;
      TextView chatInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatInfo == null) {
        break missingId;
      }

      id = R.id.chat_pulsator;
      PulsatorLayout chatPulsator = ViewBindings.findChildViewById(rootView, id);
      if (chatPulsator == null) {
        break missingId;
      }

      id = R.id.events_info;
      TextView eventsInfo = ViewBindings.findChildViewById(rootView, id);
      if (eventsInfo == null) {
        break missingId;
      }

      id = R.id.location_info;
      // findChildViewById is generic, so the VerticalTextView type is checked only at this
      // assignment.
      VerticalTextView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.map_info_item;
      LinearLayoutCompat mapInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (mapInfoItem == null) {
        break missingId;
      }

      id = R.id.my_location;
      // my_location is bound as an AppCompatImageView, the only image view in this binding.
      AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.near_item;
      ConstraintLayout nearItem = ViewBindings.findChildViewById(rootView, id);
      if (nearItem == null) {
        break missingId;
      }

      id = R.id.personal_info;
      TextView personalInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalInfo == null) {
        break missingId;
      }

      id = R.id.personal_pulsator;
      PulsatorLayout personalPulsator = ViewBindings.findChildViewById(rootView, id);
      if (personalPulsator == null) {
        break missingId;
      }

      id = R.id.play_info;
      TextView playInfo = ViewBindings.findChildViewById(rootView, id);
      if (playInfo == null) {
        break missingId;
      }

      id = R.id.play_pulsator;
      PulsatorLayout playPulsator = ViewBindings.findChildViewById(rootView, id);
      if (playPulsator == null) {
        break missingId;
      }

      id = R.id.shop_info;
      TextView shopInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopInfo == null) {
        break missingId;
      }

      id = R.id.shop_pulsator;
      PulsatorLayout shopPulsator = ViewBindings.findChildViewById(rootView, id);
      if (shopPulsator == null) {
        break missingId;
      }

      // The cast expects the bound view to be the ConstraintLayout root of activity_map; another
      // root type throws ClassCastException.
      return new ActivityMapBinding((ConstraintLayout) rootView, around, cartInfo, cartPulsator,
          chatInfo, chatPulsator, eventsInfo, locationInfo, mapInfoItem, myLocation, nearItem,
          personalInfo, personalPulsator, playInfo, playPulsator, shopInfo, shopPulsator);
    }
    // For example, if shop_pulsator is absent, the fifteen earlier lookups succeed, id holds
    // R.id.shop_pulsator, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
