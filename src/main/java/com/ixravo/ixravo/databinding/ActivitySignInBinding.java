/*
 * Gives typed access to the two views of the sign-in activity layout, a GIF image and a view
 * pager, through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_sign_in.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * ActivitySignInBindingImpl extends this class and passes the already-found views into the
 * constructor, so this class does no view lookups itself.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixravo.ixravo.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView gif;

  @NonNull
  public final ViewPager signInPager;

  /**
   * Subclasses must pass the views in this order, GIF first and then pager;
   * ActivitySignInBindingImpl passes 0 as _localFieldCount.
   */
  public ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView gif, ViewPager signInPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gif = gif;
    this.signInPager = signInPager;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload below, which inflates with a null root and attachToRoot
    // false, so the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, the inflated tree is not added to root.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is cast to this type, so view must be the root of an activity_sign_in
    // layout.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
