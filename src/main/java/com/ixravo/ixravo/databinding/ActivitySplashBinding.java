/*
 * Exposes the six views of the splash activity layout as public final fields: a progress bar, two
 * text views, a LinearLayout and two RelativeLayouts. Callers reach them directly, with no id
 * lookups. The static inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_splash. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivitySplashBindingImpl extends this class and passes
 * the views into the constructor.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView NoInternetConnection;

  @NonNull
  public final ProgressBar fProgress;

  @NonNull
  public final TextView healthLine;

  @NonNull
  public final LinearLayout internetConnection;

  @NonNull
  public final RelativeLayout lAnim;

  @NonNull
  public final RelativeLayout splash;

  /**
   * ActivitySplashBindingImpl passes bindings[6], [3], [1], [5], [2] and [4] in this parameter
   * order. Swapping two arguments of the same type, such as the two TextViews or the two
   * RelativeLayouts, would still compile but would bind the wrong views.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NoInternetConnection, ProgressBar fProgress, TextView healthLine,
      LinearLayout internetConnection, RelativeLayout lAnim, RelativeLayout splash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NoInternetConnection = NoInternetConnection;
    this.fProgress = fProgress;
    this.healthLine = healthLine;
    this.internetConnection = internetConnection;
    this.lAnim = lAnim;
    this.splash = splash;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; if it is given with attachToRoot false, the inflated view is not added to
    // it.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view must be the root of an activity_splash layout.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
