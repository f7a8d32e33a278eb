/*
 * Binds the activity_post_list layout with view binding: inflate creates the layout, and bind
 * finds its four required child views by ID and returns an object holding them together with the
 * RelativeLayout root. A missing view makes bind throw instead of returning a partly filled
 * binding.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPostListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout fnActionbar;

  @NonNull
  public final View layer;

  @NonNull
  public final ViewPager postListViewpager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityPostListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout fnActionbar, @NonNull View layer, @NonNull ViewPager postListViewpager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fnActionbar = fnActionbar;
    this.layer = layer;
    this.postListViewpager = postListViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the view first takes its layout
    // parameters from parent and is added only afterwards; parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostListBinding bind(@NonNull View rootView) {
    // id tracks the ID being searched; when a lookup returns null the labeled block is left with
    // id still naming that view, so only the first missing view, in this order, is reported.
    int id;
    missingId: {
      id = R.id.fn_actionbar;
      AppBarLayout fnActionbar = ViewBindings.findChildViewById(rootView, R.id.fn_actionbar);
      if (fnActionbar == null) {
        break missingId;
      }

      id = R.id.layer;
      View layer = ViewBindings.findChildViewById(rootView, R.id.layer);
      if (layer == null) {
        break missingId;
      }

      id = R.id.post_list_viewpager;
      ViewPager postListViewpager = ViewBindings.findChildViewById(rootView, R.id.post_list_viewpager);
      if (postListViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPostListBinding((RelativeLayout) rootView, fnActionbar, layer,
          postListViewpager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
