/*
 * Wraps the address search fragment layout in view binding. inflate builds the view tree and bind
 * finds six required child views by id, storing them with the root RelativeLayout in final fields.
 * The lookups run in a fixed order inside a labeled block, and the first one that returns null
 * breaks out. The id still held in the shared local variable then becomes the resource name in the
 * exception message.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class AddressSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final LinearLayout addressSearchItem;

  @NonNull
  public final ImageView clearAddressSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final EditText searchAddress;

  private AddressSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressList, @NonNull LinearLayout addressSearchItem,
      @NonNull ImageView clearAddressSearch, @NonNull ProgressBar progress,
      @NonNull ScrollView scroll, @NonNull EditText searchAddress) {
    this.rootView = rootView;
    this.addressList = addressList;
    this.addressSearchItem = addressSearchItem;
    this.clearAddressSearch = clearAddressSearch;
    this.progress = progress;
    this.scroll = scroll;
    this.searchAddress = searchAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the new root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToRoot false, and attaching is done by hand next.
    // parent must therefore be non-null whenever attachToParent is true, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.address_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached, because each lookup starts from
    // root.
    return bind(root);
  }

  @NonNull
  public static AddressSearchFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    // A break out of this block skips the return and falls through to the exception after the
    // block.
    missingId: {
      id = R.id.address_list;
      // The lookup searches below rootView, and the cast assumes that address_list is a
      // RecyclerView in the layout.
      RecyclerView addressList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.address_search_item;
      LinearLayout addressSearchItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressSearchItem == null) {
        break missingId;
      }

      id = R.id.clear_address_search;
      ImageView clearAddressSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearAddressSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search_address;
      EditText searchAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchAddress == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so the layout's top-level view must be a
      // RelativeLayout or this line throws ClassCastException.
      return new AddressSearchFragmentBinding((RelativeLayout) rootView, addressList,
          addressSearchItem, clearAddressSearch, progress, scroll, searchAddress);
    }
    // getResourceName returns "package:type/entry", for example "com.ixravo.ixravo:id/progress".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only scroll is absent, the four earlier lookups succeed, id holds R.id.scroll,
    // and the message ends with that resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
