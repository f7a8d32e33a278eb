/*
 * Holds typed references to the views of the tracking_list layout, including a nested RecyclerView
 * and several text and image views. Either inflate overload produces the root view and hands it to
 * bind, which looks up fifteen children in a fixed order and builds the binding only when every
 * one is found. Because the constructor is private and only bind calls it, every public field of
 * an instance is non-null.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class TrackingListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView barcodeBth;

  @NonNull
  public final TextView barcodeName;

  @NonNull
  public final TextView btnMap;

  @NonNull
  public final TextView deliveryTypeName;

  @NonNull
  public final TextView descrName;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final LinearLayout onMapItem;

  @NonNull
  public final TextView paymentTypeComa;

  @NonNull
  public final TextView paymentTypeName;

  /**
   * separator is typed as plain View, so any view class carrying that ID satisfies bind; no cast
   * is applied to it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView totalValueName;

  @NonNull
  public final LinearLayout trackItem;

  /**
   * This binding attaches no adapter or layout manager to trackingList; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView trackingList;

  private TrackingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView arrow2, @NonNull ImageView barcodeBth, @NonNull TextView barcodeName,
      @NonNull TextView btnMap, @NonNull TextView deliveryTypeName, @NonNull TextView descrName,
      @NonNull ImageView mapIcon, @NonNull LinearLayout onMapItem,
      @NonNull TextView paymentTypeComa, @NonNull TextView paymentTypeName, @NonNull View separator,
      @NonNull TextView totalValueName, @NonNull LinearLayout trackItem,
      @NonNull RecyclerView trackingList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.barcodeBth = barcodeBth;
    this.barcodeName = barcodeName;
    this.btnMap = btnMap;
    this.deliveryTypeName = deliveryTypeName;
    this.descrName = descrName;
    this.mapIcon = mapIcon;
    this.onMapItem = onMapItem;
    this.paymentTypeComa = paymentTypeComa;
    this.paymentTypeName = paymentTypeName;
    this.separator = separator;
    this.totalValueName = totalValueName;
    this.trackItem = trackItem;
    this.trackingList = trackingList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tracking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingListBinding bind(@NonNull View rootView) {
    // id records the resource ID of the current lookup so that, after a break out of the labeled
    // block, the error message can name exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view, so only the first missing
      // ID is reported even when several are absent.
      id = R.id.arrow;
      // A view found under this ID but of a different class throws ClassCastException here rather
      // than the missing-view NullPointerException.
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.barcode_bth;
      ImageView barcodeBth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeBth == null) {
        break missingId;
      }

      id = R.id.barcode_name;
      TextView barcodeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (barcodeName == null) {
        break missingId;
      }

      id = R.id.btn_map;
      TextView btnMap = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.delivery_type_name;
      TextView deliveryTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeName == null) {
        break missingId;
      }

      id = R.id.descr_name;
      TextView descrName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descrName == null) {
        break missingId;
      }

      id = R.id.map_icon;
      ImageView mapIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.on_map_item;
      LinearLayout onMapItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (onMapItem == null) {
        break missingId;
      }

      id = R.id.payment_type_coma;
      TextView paymentTypeComa = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeComa == null) {
        break missingId;
      }

      id = R.id.payment_type_name;
      TextView paymentTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeName == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.total_value_name;
      TextView totalValueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValueName == null) {
        break missingId;
      }

      id = R.id.track_item;
      LinearLayout trackItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trackItem == null) {
        break missingId;
      }

      id = R.id.tracking_list;
      RecyclerView trackingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (trackingList == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout here, so
      // a root of another class fails with ClassCastException.
      return new TrackingListBinding((LinearLayout) rootView, arrow, arrow2, barcodeBth,
          barcodeName, btnMap, deliveryTypeName, descrName, mapIcon, onMapItem, paymentTypeComa,
          paymentTypeName, separator, totalValueName, trackItem, trackingList);
    }
    // getResourceName turns the numeric ID into a readable resource name; for example, a layout
    // lacking btn_map reports that entry's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
