/*
 * Declares the data-binding type for the phone_fragment layout, holding final references to ten of
 * its views. Every static bind and inflate method ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.phone_fragment. The binding object they return is
 * cast to this type, and the overloads without a component argument pass null for it. A subclass
 * supplies the view references through the constructor, which forwards its first three arguments
 * to ViewDataBinding.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

public abstract class PhoneFragmentBinding extends ViewDataBinding {

    public final Button checkPhone;

    public final CircleImageView country;

    public final TextView errorMsq;

    public final AppCompatEditText phone;

    public final TextView phonePlus;

    public final TextView rules;

    public final TextView signIn;

    public final TextView textView;

    public final TextView textViewFirst;

    public final TextView textViewSecond;

    @NonNull
    public static PhoneFragmentBinding bind(@NonNull View v) {
        return bind(v, null);
    }

    @NonNull
    public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the deprecated four-argument overload with a null component; when attachToRoot is
        // true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PhoneFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        return (PhoneFragmentBinding)ViewDataBinding.bind(component, v, R.layout.phone_fragment);
    }

    @Deprecated
    @NonNull
    public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PhoneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With two arguments this resolves to the inflate(LayoutInflater, Object) overload, so the
        // component is null, there is no parent and nothing is attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PhoneFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.phone_fragment, null, false, component);
    }

    /**
     * binding, root and count go straight to the ViewDataBinding constructor, where count is the
     * number of local fields the binding observes. The remaining arguments are stored as given
     * into the public fields, in exactly this parameter order, so a subclass must pass the views
     * in this sequence.
     */
    public PhoneFragmentBinding(Object binding, View root, int count, Button checkPhone,
            CircleImageView country, TextView errorMsq, AppCompatEditText phone, TextView phonePlus,
            TextView rules, TextView signIn, TextView textView, TextView textViewFirst,
            TextView textViewSecond) {
        super(binding, root, count);
        this.checkPhone = checkPhone;
        this.country = country;
        this.errorMsq = errorMsq;
        this.phone = phone;
        this.phonePlus = phonePlus;
        this.rules = rules;
        this.signIn = signIn;
        this.textView = textView;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
    }
}
