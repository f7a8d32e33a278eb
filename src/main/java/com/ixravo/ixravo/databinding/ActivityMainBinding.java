/*
 * Looks up the six child views of the activity_main layout by id and holds them in final fields,
 * and getRoot returns the top ConstraintLayout. Both inflate overloads inflate without attaching,
 * add the root to the parent themselves when asked, and then call bind. bind checks the ids in a
 * fixed order inside a labeled block. The first lookup that returns null breaks out, and the id
 * still held in id names the missing view in the thrown NullPointerException, so a binding is
 * built only when all six views are found.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class generated from the {@code activity_main.xml} layout file.
 */
public final class ActivityMainBinding {
  /**
   * The view bound to by this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFun;

  @NonNull
  public final LinearLayoutCompat llShop;

  @NonNull
  public final RecyclerView rvFun;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final AppCompatTextView tvFun;

  @NonNull
  public final AppCompatTextView tvShop;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llFun,
      @NonNull LinearLayoutCompat llShop, @NonNull RecyclerView rvFun,
      @NonNull RecyclerView rvShop, @NonNull AppCompatTextView tvFun,
      @NonNull AppCompatTextView tvShop) {
    this.rootView = rootView;
    this.llFun = llFun;
    this.llShop = llShop;
    this.rvFun = rvFun;
    this.rvShop = rvShop;
    this.tvFun = tvFun;
    this.tvShop = tvShop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the layout itself; inflating with
    // true would return the parent, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, if rvShop is absent, llFun,
    // llShop and rvFun are found, and the block exits with id equal to R.id.rvShop.
    missingId: {
      id = R.id.llFun;
      LinearLayoutCompat llFun = ViewBindings.findChildViewById(rootView, id);
      if (llFun == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayoutCompat llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.rvFun;
      RecyclerView rvFun = ViewBindings.findChildViewById(rootView, id);
      if (rvFun == null) {
        break missingId;
      }

      id = R.id.rvShop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tvFun;
      AppCompatTextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tvShop;
      AppCompatTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's root ConstraintLayout; any other root
      // type throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, llFun, llShop, rvFun, rvShop,
          tvFun, tvShop);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
