/*
 * Declares the data-binding holder for the presentation_fragment layout, with four typed child
 * views set once through the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout and a binding component. Both bind overloads
 * end in the inherited bind with the same layout. Overloads that take no component pass null. The
 * class is abstract, so callers receive a subclass such as PresentationFragmentBindingImpl.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;

public abstract class PresentationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView Continue;

  @NonNull
  public final ViewPager animations;

  @NonNull
  public final TabLayout pagerDots;

  @NonNull
  public final LinearLayout toDef;

  /**
   * Subclasses pass in the views they have already found under the root, and the constructor
   * stores them in the final fields.
   */
  public PresentationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Continue, ViewPager animations, TabLayout pagerDots, LinearLayout toDef) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Continue = Continue;
    this.animations = animations;
    this.pagerDots = pagerDots;
    this.toDef = toDef;
  }

  @NonNull
  public static PresentationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PresentationFragmentBinding inflate(LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so the view gets no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PresentationFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<PresentationFragmentBinding>inflateInternal(inflater, R.layout.presentation_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PresentationFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PresentationFragmentBinding>inflateInternal(inflater, R.layout.presentation_fragment, null, false, component);
  }

  public static PresentationFragmentBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PresentationFragmentBinding bind(View view, Object component) {
    // The layout ID tells the library which binding to create for the view; the result is cast to
    // this type.
    return (PresentationFragmentBinding)bind(component, view, R.layout.presentation_fragment);
  }
}
