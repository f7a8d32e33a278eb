/*
 * Typed view holder for the personal_add_item layout: a CardView root containing a gift count, a
 * circular photo with its container and caption, and name and description texts. Both inflate
 * overloads create the tree and pass its root to bind. bind finds each required child by id and
 * throws a NullPointerException naming the first one missing. giftsContainer is the root card
 * itself, held next to the private rootView that getRoot returns.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class PersonalAddItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final CardView giftsContainer;

  @NonNull
  public final CircleImageView ivPhoto;

  @NonNull
  public final LinearLayoutCompat lcPhoto;

  @NonNull
  public final AppCompatTextView tvDescr;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoto;

  private PersonalAddItemBinding(@NonNull CardView rootView, @NonNull TextView giftCount,
      @NonNull CardView giftsContainer, @NonNull CircleImageView ivPhoto,
      @NonNull LinearLayoutCompat lcPhoto, @NonNull AppCompatTextView tvDescr,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhoto) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftsContainer = giftsContainer;
    this.ivPhoto = ivPhoto;
    this.lcPhoto = lcPhoto;
    this.tvDescr = tvDescr;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params, and the attach happens in
    // the line below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.personal_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAddItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.gift_count;
      // The count is looked up first, so it is the one reported when it is absent, even if other
      // views are missing too.
      TextView giftCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      // Taken from the root with no lookup. The cast runs only after gift_count is found, and it
      // throws ClassCastException unless the root is a CardView.
      CardView giftsContainer = (CardView) rootView;

      id = R.id.ivPhoto;
      // The cast requires the layout to declare ivPhoto with this app's CircleImageView class, or
      // a ClassCastException follows.
      CircleImageView ivPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.lcPhoto;
      LinearLayoutCompat lcPhoto = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lcPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescr;
      AppCompatTextView tvDescr = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescr == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoto;
      AppCompatTextView tvPhoto = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      return new PersonalAddItemBinding((CardView) rootView, giftCount, giftsContainer, ivPhoto,
          lcPhoto, tvDescr, tvName, tvPhoto);
    }
    // id holds the value from the last assignment before the break, so the message names exactly
    // the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
