/*
 * Gives typed access to the activity_gender_date layout through the data binding library. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id, and the library returns the concrete subclass, whose constructor fills the pager
 * field. The shorter overloads pass a null binding component to the deprecated ones that take it.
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

public abstract class ActivityGenderDateBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  /**
   * Hands the binding component, root view and count of observed local fields to ViewDataBinding,
   * then keeps the ViewPager that the subclass looked up.
   */
  public ActivityGenderDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static ActivityGenderDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGenderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated layout is returned detached, and the
    // caller must add it to a view tree.
    return (ActivityGenderDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gender_date, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGenderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGenderDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityGenderDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gender_date, root, attachToRoot, bindingComponent);
  }

  public static ActivityGenderDateBinding bind(@NonNull View view) {
    // The view must already have been inflated from activity_gender_date, because the cast below
    // expects this layout's binding type.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityGenderDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGenderDateBinding)ViewDataBinding.bind(component, view, R.layout.activity_gender_date);
  }
}
