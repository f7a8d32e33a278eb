/*
 * Declares the data-binding class for the payment_radiobtn layout: a RadioButton, a description
 * text and four payment-option images, held as final fields that the constructor sets once. The
 * class is abstract. Its static inflate and bind methods go through ViewDataBinding, which creates
 * the concrete binding for the layout id. The overloads without a component argument pass null as
 * the component.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public abstract class PaymentRadiobtnBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cartMastercartBtn;

  @NonNull
  public final AppCompatImageView cartPaypalBtn;

  @NonNull
  public final AppCompatImageView cartVisaBtn;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView gpayBtn;

  @NonNull
  public final RadioButton radio;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  public PaymentRadiobtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cartMastercartBtn, AppCompatImageView cartPaypalBtn,
      AppCompatImageView cartVisaBtn, AppCompatTextView description, AppCompatImageView gpayBtn,
      RadioButton radio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartMastercartBtn = cartMastercartBtn;
    this.cartPaypalBtn = cartPaypalBtn;
    this.cartVisaBtn = cartVisaBtn;
    this.description = description;
    this.gpayBtn = gpayBtn;
    this.radio = radio;
  }

  @NonNull
  public static PaymentRadiobtnBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PaymentRadiobtnBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.payment_radiobtn and returns the binding for the new view
    // tree, attached to root only when attachToRoot is true.
    return ViewDataBinding.<PaymentRadiobtnBinding>inflateInternal(inflater, R.layout.payment_radiobtn, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentRadiobtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PaymentRadiobtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PaymentRadiobtnBinding>inflateInternal(inflater, R.layout.payment_radiobtn, null, false, component);
  }

  public static PaymentRadiobtnBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static PaymentRadiobtnBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this view and layout id. The cast
    // relies on the result being a PaymentRadiobtnBinding.
    return (PaymentRadiobtnBinding)bind(component, view, R.layout.payment_radiobtn);
  }
}
