/*
 * Abstract data binding for the sign_anim layout that exposes a progress text view and an animated
 * GIF view as public fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, with R.layout.sign_anim and a binding component that is null unless the
 * caller passes one. The library builds the concrete binding for that layout, and these methods
 * cast it to this type.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class SignAnimBinding extends ViewDataBinding {
  @NonNull
  public final TextView progressText;

  @NonNull
  public final GifImageView signGif;

  /**
   * The concrete subclass calls this with the views it has already located. _localFieldCount is
   * the number of observable fields the binding watches, and it goes straight to ViewDataBinding.
   */
  public SignAnimBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final TextView progressText,
      @NonNull final GifImageView signGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressText = progressText;
    this.signGif = signGif;
  }

  @NonNull
  public static SignAnimBinding inflate(@NonNull final LayoutInflater inflater) {
    // This resolves to the two-argument overload that takes a component, so the view is inflated
    // with no parent, is not attached and gets a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static SignAnimBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SignAnimBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return (SignAnimBinding)ViewDataBinding.<SignAnimBinding>inflateInternal(inflater, R.layout.sign_anim, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignAnimBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return (SignAnimBinding)ViewDataBinding.<SignAnimBinding>inflateInternal(inflater, R.layout.sign_anim, null, false, component);
  }

  @NonNull
  public static SignAnimBinding bind(@NonNull final View view) {
    // The component overload is passed null.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SignAnimBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id tells the library which binding to build for this view.
    return (SignAnimBinding)bind(component, view, R.layout.sign_anim);
  }
}
