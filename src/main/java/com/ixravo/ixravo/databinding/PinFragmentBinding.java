/*
 * Declares the data-binding type for the pin_fragment layout, with final references to thirteen of
 * its views. Every static bind and inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal for R.layout.pin_fragment and casts the result to this type. The
 * overloads lacking a component pass null for it. The constructor hands its first three arguments
 * to ViewDataBinding and stores the rest in the public fields.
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

public abstract class PinFragmentBinding extends ViewDataBinding {

    public final TextView Confirm;

    public final TextView EnterYourCode;

    public final Button back;

    public final Button button;

    public final TextView errorMsg;

    public final AppCompatEditText pinCode;

    public final TextView pleaseWaite;

    public final Button resend;

    public final TextView resendText;

    public final TextView rules;

    public final TextView sendPhone;

    public final TextView sendText;

    public final Button timer;

    @NonNull
    public static PinFragmentBinding bind(@NonNull View v) {
        return bind(v, null);
    }

    @NonNull
    public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the deprecated four-argument overload with a null component; when attachToRoot is
        // true the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static PinFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        return (PinFragmentBinding)ViewDataBinding.bind(component, v, R.layout.pin_fragment);
    }

    @Deprecated
    @NonNull
    public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PinFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pin_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The two-argument call resolves to inflate(LayoutInflater, Object), so it inflates with
        // no parent, no attach and a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (PinFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pin_fragment, null, false, component);
    }

    /**
     * Parameter order decides which argument lands in which field, so a subclass must pass the
     * views in exactly this sequence. count is handed to ViewDataBinding as the number of local
     * fields it observes.
     */
    public PinFragmentBinding(Object binding, View root, int count, TextView Confirm,
            TextView EnterYourCode, Button back, Button button, TextView errorMsg,
            AppCompatEditText pinCode, TextView pleaseWaite, Button resend, TextView resendText,
            TextView rules, TextView sendPhone, TextView sendText, Button timer) {
        super(binding, root, count);
        this.Confirm = Confirm;
        this.EnterYourCode = EnterYourCode;
        this.back = back;
        this.button = button;
        this.errorMsg = errorMsg;
        this.pinCode = pinCode;
        this.pleaseWaite = pleaseWaite;
        this.resend = resend;
        this.resendText = resendText;
        this.rules = rules;
        this.sendPhone = sendPhone;
        this.sendText = sendText;
        this.timer = timer;
    }
}
