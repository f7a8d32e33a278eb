/*
 * Binds the gift_item layout: a RelativeLayout root with a count Button, two CircleImageView views
 * and a text label. inflate builds the tree, attaches it to a parent only when asked, and hands it
 * to bind. bind finds the four children in a fixed order and returns the holder, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class GiftItemBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button giftCount;

  @NonNull
  public final CircleImageView giftItem;

  @NonNull
  public final CircleImageView giftItemDelete;

  @NonNull
  public final TextView giftText;

  /**
   * Reached only from bind, with all four views non-null.
   */
  private GiftItemBinding(@NonNull RelativeLayout rootView, @NonNull Button giftCount,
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
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.gift_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup; if gift_count is found but gift_item is not, id is
      // R.id.gift_item when the block is left.
      id = R.id.gift_count;
      Button giftCount = (Button) ViewBindings.findChildViewById(rootView, R.id.gift_count);
      if (giftCount != null) {
        id = R.id.gift_item;
        CircleImageView giftItem = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.gift_item);
        if (giftItem != null) {
          // gift_item and gift_item_delete are separate ids, so each CircleImageView is looked up
          // and null-checked on its own.
          id = R.id.gift_item_delete;
          CircleImageView giftItemDelete = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.gift_item_delete);
          if (giftItemDelete != null) {
            id = R.id.gift_text;
            TextView giftText = (TextView) ViewBindings.findChildViewById(rootView, R.id.gift_text);
            if (giftText != null) {
              // The cast requires the layout's root to be a RelativeLayout.
              return new GiftItemBinding((RelativeLayout) rootView, giftCount, giftItem,
                  giftItemDelete, giftText);
            }
          }
        }
      }
      break missingId;
    }
    // Turns the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
