/*
 * Gives the main list item card typed access to its photo, like icon, share button and text view,
 * with the CardView as root. Both inflate overloads end in bind, which looks up the four children
 * by id, so a holder exists only when every one is present. Callers then read the public final
 * fields directly.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class MainAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final AppCompatTextView tvText;

  private MainAdapterItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivPhoto,
      @NonNull ImageView likeBtn, @NonNull Button shareBtn, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.likeBtn = likeBtn;
    this.shareBtn = shareBtn;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the inflated root itself, not parent.
    // attachToParent then decides whether the view is added, and it needs parent to be non-null
    // when true.
    View root = inflater.inflate(R.layout.main_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAdapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run ivPhoto, likeBtn, share_btn, tvText. Each assignment to id comes before its
    // lookup, so a break leaves the failing id behind.
    missingId: {
      id = R.id.ivPhoto;
      AppCompatImageView ivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      ImageView likeBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.tvText;
      // The cast fixes the tvText view to AppCompatTextView, so a plain TextView under that id
      // would throw ClassCastException rather than the missing-view error.
      AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new MainAdapterItemBinding((CardView) rootView, ivPhoto, likeBtn, shareBtn, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
