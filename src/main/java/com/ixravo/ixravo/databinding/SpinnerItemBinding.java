/*
 * Abstract data binding for the spinner_item layout, with a circular flag image and an
 * AppCompatTextView as public fields. Every static inflate and bind overload hands
 * R.layout.spinner_item and a component, null unless given, to ViewDataBinding, and casts the
 * binding that the library creates.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

public abstract class SpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView flag;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * The concrete subclass passes the views it found, and the base class keeps the root and
   * observed-field count.
   */
  public SpinnerItemBinding(@Nullable final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final CircleImageView flag,
      @NonNull final AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flag = flag;
    this.tvText = tvText;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // This resolves to the overload that takes a component, with a null component. The item is
    // inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // If attachToRoot is true, root must be a non-null ViewGroup. The returned binding's root is
    // the spinner item view.
    return (SpinnerItemBinding)ViewDataBinding.<SpinnerItemBinding>inflateInternal(inflater, R.layout.spinner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // No parent is given, so the item's root receives no layout parameters at inflation.
    return (SpinnerItemBinding)ViewDataBinding.<SpinnerItemBinding>inflateInternal(inflater, R.layout.spinner_item, null, false, component);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SpinnerItemBinding bind(@NonNull final View view, @Nullable final Object component) {
    // The layout id selects the binding class the library builds for view.
    return (SpinnerItemBinding)bind(component, view, R.layout.spinner_item);
  }
}
