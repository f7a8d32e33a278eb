/*
 * Declares the abstract binding for the form_item layout, which holds a label TextView and an
 * editable value EditText. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.form_item. Every bind overload ends in the base class bind with the same layout id, so
 * what those calls return is a concrete subclass of this type.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public abstract class FormItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView formName;

  @NonNull
  public final EditText formValue;

  /**
   * Subclasses pass in views they have already located; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FormItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formName, EditText formValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formName = formName;
    this.formValue = formValue;
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the two-argument overload with a null binding component, so the layout is inflated
    // with no parent and left unattached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes a null binding component through to the deprecated overload, which does the actual
    // inflation.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.form_item, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.form_item, null, false, bindingComponent);
  }

  public static FormItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FormItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from form_item, because the base bind picks the
    // binding class by that layout id.
    return (FormItemBinding)bind(bindingComponent, view, R.layout.form_item);
  }
}
