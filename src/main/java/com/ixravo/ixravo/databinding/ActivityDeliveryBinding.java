/*
 * Exposes the views of the delivery layout as typed fields and adds one bindable variable holding
 * a DeliveryModel. The factories follow the same pattern as the default screen binding. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.activity_delivery, and
 * the bind overloads resolve the concrete class through ViewDataBinding.bind. setItem is abstract,
 * so storing the model and scheduling a rebind belong to the implementation, while getItem here
 * only reads the stored field.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.androidslidr.Slidr;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.model.DeliveryModel;

/**
 * Abstract because setItem must be supplied by the layout's implementation class, which the
 * factories return.
 */
public abstract class ActivityDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView DISCOUNTEXCHANGE;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final Button checkPhone;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final TextView deliveryType;

  @NonNull
  public final Slidr discountSlider;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final CircleImageView imgPersonal;

  @NonNull
  public final TextInputLayout middleName;

  @NonNull
  public final TextInputEditText middlenameT;

  @NonNull
  public final RadioGroup numberPickerDate;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final RelativeLayout parentDa;

  @NonNull
  public final RelativeLayout paymentItem;

  @NonNull
  public final RadioGroup paymentRadioGroup;

  @NonNull
  public final TextView paymentType;

  @NonNull
  public final ImageView personalDone;

  @NonNull
  public final ProgressBar personalLoad;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final CircleImageView phoneCountry;

  @NonNull
  public final TextView phoneDescr1;

  @NonNull
  public final TextView phoneDescr2;

  @NonNull
  public final TextInputLayout phoneName;

  @NonNull
  public final LinearLayout phoneSmsItem;

  @NonNull
  public final TextView phoneSmsText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView productListDa;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView reffCards;

  @NonNull
  public final Button resend;

  @NonNull
  public final RelativeLayout scaleItem;

  @NonNull
  public final ScrollView scrollviewDa;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputEditText smsCode;

  @NonNull
  public final TextView succesText;

  @NonNull
  public final LinearLayout successItem;

  @NonNull
  public final TextInputEditText testUsername;

  @NonNull
  public final TextInputEditText testUsersurname;

  @NonNull
  public final Button timer;

  @NonNull
  public final TextView userInfo;

  @NonNull
  public final RelativeLayout userInfoItem;

  @NonNull
  public final ConstraintLayout userPhone;

  @NonNull
  public final TextView vipDescr;

  @Bindable
  protected DeliveryModel mItem;

  /**
   * Positional list: the implementation must pass views in exactly this order. Neighbouring
   * parameters often share a type, for example several TextView or RelativeLayout in a row, so a
   * swap would still compile but wire the wrong view to a field.
   */
  public ActivityDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView DISCOUNTEXCHANGE, TextView additionalInfo, Button checkPhone, TextView date,
      RelativeLayout deliveryLayout, TextView deliveryType, Slidr discountSlider, LinearLayout form,
      CircleImageView imgPersonal, TextInputLayout middleName, TextInputEditText middlenameT,
      RadioGroup numberPickerDate, Button orderButton, RelativeLayout parentDa,
      RelativeLayout paymentItem, RadioGroup paymentRadioGroup, TextView paymentType,
      ImageView personalDone, ProgressBar personalLoad, TextInputEditText phone,
      CircleImageView phoneCountry, TextView phoneDescr1, TextView phoneDescr2,
      TextInputLayout phoneName, LinearLayout phoneSmsItem, TextView phoneSmsText,
      TextView phoneText, TextView phoneTitle, TextView plus, TextView price,
      RecyclerView productListDa, RadioGroup radioGroup, RecyclerView reffCards, Button resend,
      RelativeLayout scaleItem, ScrollView scrollviewDa, View separator, TextInputEditText smsCode,
      TextView succesText, LinearLayout successItem, TextInputEditText testUsername,
      TextInputEditText testUsersurname, Button timer, TextView userInfo,
      RelativeLayout userInfoItem, ConstraintLayout userPhone, TextView vipDescr) {
    // The base class is initialised first, as Java requires, and _localFieldCount is forwarded
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.DISCOUNTEXCHANGE = DISCOUNTEXCHANGE;
    this.additionalInfo = additionalInfo;
    this.checkPhone = checkPhone;
    this.date = date;
    this.deliveryLayout = deliveryLayout;
    this.deliveryType = deliveryType;
    this.discountSlider = discountSlider;
    this.form = form;
    this.imgPersonal = imgPersonal;
    this.middleName = middleName;
    this.middlenameT = middlenameT;
    this.numberPickerDate = numberPickerDate;
    this.orderButton = orderButton;
    this.parentDa = parentDa;
    this.paymentItem = paymentItem;
    this.paymentRadioGroup = paymentRadioGroup;
    this.paymentType = paymentType;
    this.personalDone = personalDone;
    this.personalLoad = personalLoad;
    this.phone = phone;
    this.phoneCountry = phoneCountry;
    this.phoneDescr1 = phoneDescr1;
    this.phoneDescr2 = phoneDescr2;
    this.phoneName = phoneName;
    this.phoneSmsItem = phoneSmsItem;
    this.phoneSmsText = phoneSmsText;
    this.phoneText = phoneText;
    this.phoneTitle = phoneTitle;
    this.plus = plus;
    this.price = price;
    this.productListDa = productListDa;
    this.radioGroup = radioGroup;
    this.reffCards = reffCards;
    this.resend = resend;
    this.scaleItem = scaleItem;
    this.scrollviewDa = scrollviewDa;
    this.separator = separator;
    this.smsCode = smsCode;
    this.succesText = succesText;
    this.successItem = successItem;
    this.testUsername = testUsername;
    this.testUsersurname = testUsersurname;
    this.timer = timer;
    this.userInfo = userInfo;
    this.userInfoItem = userInfoItem;
    this.userPhone = userPhone;
    this.vipDescr = vipDescr;
  }

  /**
   * Abstract: the concrete class decides how the model is stored and bound. getItem reads only
   * mItem.
   */
  public abstract void setItem(@Nullable DeliveryModel item);

  @Nullable
  public DeliveryModel getItem() {
    // Returns mItem as it is, possibly null, without rebinding or reading any view.
    return mItem;
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload that builds the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Form that takes the component explicitly. inflateInternal inflates the layout and returns
    // the binding built for it.
    return ViewDataBinding.<ActivityDeliveryBinding>inflateInternal(inflater, R.layout.activity_delivery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryBinding>inflateInternal(inflater, R.layout.activity_delivery, null, false, component);
  }

  public static ActivityDeliveryBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (ActivityDeliveryBinding)bind(component, view, R.layout.activity_delivery);
  }
}
