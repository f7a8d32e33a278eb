/*
 * Binds the vip_item layout, resolving a gift count button, two CircleImageView views and a gift
 * text under a RelativeLayout root. bind looks up the four children in order and either returns a
 * fully populated binding or throws with the resource name of the first absent view.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class VipItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button giftCount;

  /**
   * giftItem and giftItemDelete are both CircleImageView from the app's circle_image package, so
   * the layout must use that class for these IDs or the casts in bind fail.
   */
  @NonNull
  public final CircleImageView giftItem;

  @NonNull
  public final CircleImageView giftItemDelete;

  @NonNull
  public final TextView giftText;

  private VipItemBinding(@NonNull RelativeLayout rootView, @NonNull Button giftCount,
      @NonNull CircleImageView giftItem, @NonNull CircleImageView giftItemDelete,
      @NonNull TextView giftText) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftItem = giftItem;
    this.giftItemDelete = giftItemDelete;
    this.giftText = giftText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only; attachToParent controls the explicit addView.
    View root = inflater.inflate(R.layout.vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_count;
      Button giftCount = (Button) ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_item;
      // A gift_item view of another class never reaches the null check; it fails this cast with
      // ClassCastException.
      CircleImageView giftItem = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftItem == null) {
        break missingId;
      }

      id = R.id.gift_item_delete;
      CircleImageView giftItemDelete = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (giftItemDelete == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      return new VipItemBinding((RelativeLayout) rootView, giftCount, giftItem, giftItemDelete,
          giftText);
    }
    // id holds whichever lookup broke the block, for example R.id.gift_text when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
