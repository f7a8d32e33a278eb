/*
 * Declares the typed holder for the country_fragment layout as a data-binding class. Its
 * constructor stores seven child views, and every static inflate and bind overload hands the
 * layout id to ViewDataBinding, which builds the concrete binding and fills these fields. The
 * non-deprecated overloads forward to the deprecated ones with a null component, so all paths end
 * in inflateInternal or ViewDataBinding.bind.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.ixravo.ixravo.R;

public abstract class CountryFragmentBinding extends ViewDataBinding {
  public final TextView contryText;

  public final LinearLayout loginButton;

  public final ImageView loginButtonIcon;

  public final TextView loginButtonText;

  public final TextView ppLink;

  public final Button saveCountry;

  public final AppCompatSpinner spCountry;

  /**
   * _localFieldCount goes to ViewDataBinding to size the set of observed fields this binding
   * tracks.
   */
  public CountryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contryText, LinearLayout loginButton, ImageView loginButtonIcon,
      TextView loginButtonText, TextView ppLink, Button saveCountry, AppCompatSpinner spCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contryText = contryText;
    this.loginButton = loginButton;
    this.loginButtonIcon = loginButtonIcon;
    this.loginButtonText = loginButtonText;
    this.ppLink = ppLink;
    this.saveCountry = saveCountry;
    this.spCountry = spCountry;
  }

  public static CountryFragmentBinding inflate(LayoutInflater inflater) {
    // The null matches only the (LayoutInflater, Object) overload, so this inflates with a null
    // component, no parent and no attach.
    return inflate(inflater, null);
  }

  public static CountryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CountryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.country_fragment and returns the binding built for that
    // layout; the cast expects that binding to extend this class.
    return (CountryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_fragment, root, attachToRoot, component);
  }

  @Deprecated
  public static CountryFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CountryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.country_fragment, null, false, component);
  }

  public static CountryFragmentBinding bind(View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static CountryFragmentBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding class to build for an already inflated
    // view.
    return (CountryFragmentBinding)bind(component, view, R.layout.country_fragment);
  }
}
