/*
 * Binds the personal_cart_list layout, a LinearLayout root with an ImageView, a Button, a TextView
 * and a RecyclerView, to typed public fields. Both inflate overloads inflate the layout and
 * delegate to bind. bind searches the four ids in order and throws a NullPointerException naming
 * the first one absent. Otherwise it passes the views to the private constructor, so no field of a
 * finished binding is null.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class PersonalCartListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView cartBtn;

  public final Button cartCount;

  public final TextView cartName;

  public final RecyclerView productList;

  private PersonalCartListBinding(LinearLayout rootView, ImageView cartBtn, Button cartCount,
      TextView cartName, RecyclerView productList) {
    this.rootView = rootView;
    this.cartBtn = cartBtn;
    this.cartCount = cartCount;
    this.cartName = cartName;
    this.productList = productList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PersonalCartListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater; the root is added to it afterwards when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static PersonalCartListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if cart_btn and cart_count are found but cart_name is not, id equals
   * R.id.cart_name at the break, the exception names cart_name, and product_list is never
   * searched.
   */
  public static PersonalCartListBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cart_btn;
      ImageView cartBtn = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cart_btn);
      if (cartBtn == null) {
        break missingId;
      }

      id = R.id.cart_count;
      Button cartCount = (Button)ViewBindings.findChildViewById(rootView, R.id.cart_count);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_name;
      TextView cartName = (TextView)ViewBindings.findChildViewById(rootView, R.id.cart_name);
      if (cartName == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.product_list);
      if (productList == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all four lookups, so a missing child is reported
      // before a wrong root type.
      return new PersonalCartListBinding((LinearLayout) rootView, cartBtn, cartCount, cartName,
          productList);
    }
    // Reached only by a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
