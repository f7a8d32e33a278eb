/*
 * Exposes the pager view of the activity_presentation layout through the data binding library,
 * with no bound variables. Every inflate overload reaches inflateInternal with that layout's ID,
 * the bind methods resolve an already inflated root, and the library chooses the concrete binding
 * class.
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

public abstract class ActivityPresentationBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and pager is stored once in a final field.
   */
  public ActivityPresentationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the deprecated component overload with a null component, so the view is inflated
    // without a parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresentationBinding>inflateInternal(inflater, R.layout.activity_presentation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPresentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPresentationBinding>inflateInternal(inflater, R.layout.activity_presentation, null, false, component);
  }

  public static ActivityPresentationBinding bind(@NonNull View view) {
    // Uses a null component, as the inflate overloads here do, rather than DataBindingUtil's
    // default component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPresentationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPresentationBinding)bind(component, view, R.layout.activity_presentation);
  }
}
