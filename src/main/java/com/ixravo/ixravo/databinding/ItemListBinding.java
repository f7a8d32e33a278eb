/*
 * Declares the data binding for the item_list row layout: typed, final references to its views
 * plus the bound PostListModel, which the concrete subclass turns into view state. Every static
 * inflate and bind method goes through the ViewDataBinding helpers with R.layout.item_list. The
 * object they return is whatever binding the library maps to that layout, cast to this type.
 * Callers set a post through setPost; getPost returns the last one stored in mPost, or null before
 * any post is stored.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.model.PostListModel;

/**
 * Abstract because setPost and the binding logic live in a subclass; the views themselves are
 * fixed at construction.
 */
public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addCartBtnCat;

  @NonNull
  public final ImageView addCartIcon;

  @NonNull
  public final TextView addCartText;

  @NonNull
  public final ImageView caToVideo;

  @NonNull
  public final ImageView categoryPhoto;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView descr;

  @NonNull
  public final TextView descr2;

  @NonNull
  public final TextView dots;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final RelativeLayout imageFolder;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView mainTimerText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final RatingBar starts;

  @NonNull
  public final RelativeLayout timer;

  @NonNull
  public final Button timerFirst;

  @NonNull
  public final TextView timerFirstText;

  @NonNull
  public final Button timerSecond;

  @NonNull
  public final TextView timerSecondText;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView viewImg;

  /**
   * Written by the subclass's setPost and read back by getPost; protected so that subclass can
   * store it.
   */
  protected PostListModel mPost;

  /**
   * Receives views already resolved by the subclass, in the same order as the fields, and stores
   * each unchanged; _localFieldCount tells ViewDataBinding how many observable fields it must
   * track.
   */
  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCartBtnCat, ImageView addCartIcon, TextView addCartText, ImageView caToVideo,
      ImageView categoryPhoto, TextView commentCount, ImageView commentImg, TextView descr,
      TextView descr2, TextView dots, SelectableRoundedImageView image, RelativeLayout imageFolder,
      ImageView likeBtn, TextView mainTimerText, TextView name, TextView oldPrice, TextView price,
      TextView score, ImageView shareBtn, TextView shareCount, ImageView shareImg,
      RatingBar starts, RelativeLayout timer, Button timerFirst, TextView timerFirstText,
      Button timerSecond, TextView timerSecondText, TextView viewCount, ImageView viewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCartBtnCat = addCartBtnCat;
    this.addCartIcon = addCartIcon;
    this.addCartText = addCartText;
    this.caToVideo = caToVideo;
    this.categoryPhoto = categoryPhoto;
    this.commentCount = commentCount;
    this.commentImg = commentImg;
    this.descr = descr;
    this.descr2 = descr2;
    this.dots = dots;
    this.image = image;
    this.imageFolder = imageFolder;
    this.likeBtn = likeBtn;
    this.mainTimerText = mainTimerText;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.score = score;
    this.shareBtn = shareBtn;
    this.shareCount = shareCount;
    this.shareImg = shareImg;
    this.starts = starts;
    this.timer = timer;
    this.timerFirst = timerFirst;
    this.timerFirstText = timerFirstText;
    this.timerSecond = timerSecond;
    this.timerSecondText = timerSecondText;
    this.viewCount = viewCount;
    this.viewImg = viewImg;
  }

  /**
   * In ItemListBindingImpl this stores the post, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setPost(@Nullable PostListModel Post);

  @Nullable
  public PostListModel getPost() {
    return mPost;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_list into root, attaching when attachToRoot is true,
    // and returns the binding the library creates for that layout.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above except that the row is never attached: it is inflated with no
    // parent.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, null, false, component);
  }

  public static ItemListBinding bind(@NonNull View view) {
    // Binds an already inflated item_list view without a component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding class to build; the cast assumes view was
    // inflated from item_list.
    return (ItemListBinding)bind(component, view, R.layout.item_list);
  }
}
