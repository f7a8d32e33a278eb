/*
 * Abstract data binding for the sign_in_fragment layout. Its public fields hold a Facebook
 * LoginButton, a Google SignInButton, a phone-option container, two check boxes and four text
 * views. Every static inflate and bind overload delegates to ViewDataBinding with
 * R.layout.sign_in_fragment and a binding component that is null unless one is given, then casts
 * the instance the library returns. The concrete subclass calls the constructor after locating the
 * views in the inflated tree, and passes them in the same order as the fields.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.ixravo.ixravo.R;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final RelativeLayout phoneButton;

  @NonNull
  public final CheckBox pp1;

  @NonNull
  public final CheckBox pp2;

  @NonNull
  public final TextView ppLink;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextView textViewFirst;

  public SignInFragmentBinding(@Nullable final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount,
      @NonNull final LoginButton loginButton, @NonNull final RelativeLayout phoneButton,
      @NonNull final CheckBox pp1, @NonNull final CheckBox pp2, @NonNull final TextView ppLink,
      @NonNull final TextView signIn, @NonNull final SignInButton signInButton,
      @NonNull final TextView textViewFirst) {
    // The base class keeps the root and the count of observed fields. This layout's subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneButton = phoneButton;
    this.pp1 = pp1;
    this.pp2 = pp2;
    this.ppLink = ppLink;
    this.signIn = signIn;
    this.signInButton = signInButton;
    this.textViewFirst = textViewFirst;
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // This resolves to the two-argument overload that takes a component. The result has no parent,
    // is not attached and has a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // The library inflates sign_in_fragment and returns the binding registered for it. If
    // attachToRoot is true, root must be a non-null ViewGroup to attach to.
    return (SignInFragmentBinding)ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return (SignInFragmentBinding)ViewDataBinding.<SignInFragmentBinding>inflateInternal(inflater, R.layout.sign_in_fragment, null, false, component);
  }

  @NonNull
  public static SignInFragmentBinding bind(@NonNull final View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static SignInFragmentBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (SignInFragmentBinding)bind(component, view, R.layout.sign_in_fragment);
  }
}
