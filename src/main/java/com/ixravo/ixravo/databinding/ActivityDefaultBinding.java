/*
 * Declares the typed view fields of the default screen layout on top of ViewDataBinding and leaves
 * the binding logic to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_default. Both bind overloads end in
 * ViewDataBinding.bind for the same layout id, so the library picks the implementation class and
 * builds it from the views it finds. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.VerticalTextView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Abstract; callers get instances from the inflate and bind factories, which return the layout's
 * implementation class.
 */
public abstract class ActivityDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView around;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView cartInfo;

  @NonNull
  public final PulsatorLayout cartPulsator;

  @NonNull
  public final TextView chatInfo;

  @NonNull
  public final PulsatorLayout chatPulsator;

  @NonNull
  public final TextView eventsInfo;

  @NonNull
  public final VerticalTextView locationInfo;

  @NonNull
  public final RelativeLayout mapContent;

  @NonNull
  public final LinearLayout mapInfoItem;

  @NonNull
  public final ImageView myLocation;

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

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the
   * implementation below passes zero. Each view argument is stored as given, in the order of this
   * parameter list.
   */
  public ActivityDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView around, CircleImageView avatar, TextView cartInfo, PulsatorLayout cartPulsator,
      TextView chatInfo, PulsatorLayout chatPulsator, TextView eventsInfo,
      VerticalTextView locationInfo, RelativeLayout mapContent, LinearLayout mapInfoItem,
      ImageView myLocation, ConstraintLayout nearItem, TextView personalInfo,
      PulsatorLayout personalPulsator, TextView playInfo, PulsatorLayout playPulsator,
      TextView shopInfo, PulsatorLayout shopPulsator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.around = around;
    this.avatar = avatar;
    this.cartInfo = cartInfo;
    this.cartPulsator = cartPulsator;
    this.chatInfo = chatInfo;
    this.chatPulsator = chatPulsator;
    this.eventsInfo = eventsInfo;
    this.locationInfo = locationInfo;
    this.mapContent = mapContent;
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
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params. With true,
    // the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Form that takes the component explicitly. The non-deprecated overloads call it with the
    // default component.
    return ViewDataBinding.<ActivityDefaultBinding>inflateInternal(inflater, R.layout.activity_default, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDefaultBinding>inflateInternal(inflater, R.layout.activity_default, null, false, component);
  }

  public static ActivityDefaultBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the view. The cast narrows its
    // general ViewDataBinding result to this type.
    return (ActivityDefaultBinding)bind(component, view, R.layout.activity_default);
  }
}
