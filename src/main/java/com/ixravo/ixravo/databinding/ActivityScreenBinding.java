/*
 * Binds the activity_screen layout with view binding, keeping typed references to its drawer,
 * navigation, bottom sheet, scroll and no-connection views. bind checks each required child in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first ID that
 * was not found. inflate only creates the view and hands it to bind. The CoordinatorLayout root
 * appears twice: as the private rootView returned by getRoot, and as the public parent field.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final LinearLayout btnRl;

  @NonNull
  public final TextView deliveryStatus;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout internetConnection;

  @NonNull
  public final RelativeLayout lContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noInternetConnection;

  @NonNull
  public final ImageView noInternetImg;

  @NonNull
  public final NavigationView nvView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is present whenever the
   * root is a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RelativeLayout titleHover;

  private ActivityScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomContent, @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayout bottomSheet, @NonNull LinearLayout btnRl,
      @NonNull TextView deliveryStatus, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout internetConnection, @NonNull RelativeLayout lContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView noInternetConnection,
      @NonNull ImageView noInternetImg, @NonNull NavigationView nvView,
      @NonNull CoordinatorLayout parent, @NonNull RelativeLayout titleHover) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.bottomNavigation = bottomNavigation;
    this.bottomSheet = bottomSheet;
    this.btnRl = btnRl;
    this.deliveryStatus = deliveryStatus;
    this.drawerLayout = drawerLayout;
    this.internetConnection = internetConnection;
    this.lContent = lContent;
    this.nestedScrollView = nestedScrollView;
    this.noInternetConnection = noInternetConnection;
    this.noInternetImg = noInternetImg;
    this.nvView = nvView;
    this.parent = parent;
    this.titleHover = titleHover;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached, and addView adds it
    // only when attachToParent is true, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the ID checks after addView, so a layout missing a required view throws here
    // even though the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // id holds the ID currently being searched, so after a break out of missingId it names the
    // view that was not found.
    int id;
    // Lookups run in field order and stop at the first null, so a layout missing several of these
    // views reports only the first one in this order; for example, a missing bottom_content is
    // reported even if title_hover is missing too.
    missingId: {
      id = R.id.bottom_content;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, R.id.bottom_content);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_rl;
      LinearLayout btnRl = ViewBindings.findChildViewById(rootView, R.id.btn_rl);
      if (btnRl == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      TextView deliveryStatus = ViewBindings.findChildViewById(rootView, R.id.delivery_status);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.drawer_layout);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.internet_connection;
      RelativeLayout internetConnection = ViewBindings.findChildViewById(rootView, R.id.internet_connection);
      if (internetConnection == null) {
        break missingId;
      }

      id = R.id.lContent;
      RelativeLayout lContent = ViewBindings.findChildViewById(rootView, R.id.lContent);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_internet_connection;
      TextView noInternetConnection = ViewBindings.findChildViewById(rootView, R.id.no_internet_connection);
      if (noInternetConnection == null) {
        break missingId;
      }

      id = R.id.no_internet_img;
      ImageView noInternetImg = ViewBindings.findChildViewById(rootView, R.id.no_internet_img);
      if (noInternetImg == null) {
        break missingId;
      }

      id = R.id.nvView;
      NavigationView nvView = ViewBindings.findChildViewById(rootView, R.id.nvView);
      if (nvView == null) {
        break missingId;
      }

      // No lookup here: the root is itself the parent view, so no null check or id update is
      // needed, and the cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.title_hover;
      RelativeLayout titleHover = ViewBindings.findChildViewById(rootView, R.id.title_hover);
      if (titleHover == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views; the root is cast again and passed
      // alongside parent, so both fields refer to the same object.
      return new ActivityScreenBinding((CoordinatorLayout) rootView, bottomContent,
          bottomNavigation, bottomSheet, btnRl, deliveryStatus, drawerLayout, internetConnection,
          lContent, nestedScrollView, noInternetConnection, noInternetImg, nvView, parent,
          titleHover);
    }
    // getResourceName returns the package:type/entry form. For example, a missing title_hover
    // gives "com.ixravo.ixravo:id/title_hover" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces as this NullPointerException with
    // the resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
