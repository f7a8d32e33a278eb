/*
 * Binds the fun_task_adapter layout: a LinearLayout root with a close ImageView, a ViewPager and a
 * TabLayout. inflate builds the tree and passes it to bind. bind finds the three children in a
 * fixed order and either returns the holder or throws a NullPointerException naming the first
 * absent id.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class FunTaskAdapterBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ViewPager funTaskList;

  @NonNull
  public final TabLayout tabDots;

  private FunTaskAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn,
      @NonNull ViewPager funTaskList, @NonNull TabLayout tabDots) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.funTaskList = funTaskList;
    this.tabDots = tabDots;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTaskAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTaskAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get layout params, but it is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fun_task_adapter, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTaskAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always names the view being looked up, so if fun_task_list is missing, id is still
      // R.id.fun_task_list for the message.
      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_btn);
      if (closeBtn != null) {
        id = R.id.fun_task_list;
        ViewPager funTaskList = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.fun_task_list);
        if (funTaskList != null) {
          id = R.id.tabDots;
          TabLayout tabDots = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabDots);
          if (tabDots != null) {
            // Casting the root assumes the layout's top element is a LinearLayout.
            return new FunTaskAdapterBinding((LinearLayout) rootView, closeBtn, funTaskList,
                tabDots);
          }
        }
      }
      break missingId;
    }
    // Resolves the id left by the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
