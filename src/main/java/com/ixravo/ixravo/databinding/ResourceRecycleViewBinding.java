/*
 * Binds the resource_recycle_view layout, exposing a RecyclerView and a TextView under a
 * RelativeLayout root. inflate hands the new tree to bind. bind looks up recycler_resources first
 * and resources second, and constructs the binding only when both exist. The fields are final, so
 * binding another tree needs a new instance.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ResourceRecycleViewBinding {
  @NonNull
  public final RecyclerView recyclerResources;

  @NonNull
  public final TextView resources;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ResourceRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Inflating with parent but without attaching lets the parent supply layout params while the
   * returned view stays the layout root. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ResourceRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  private ResourceRecycleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerResources, @NonNull TextView resources) {
    this.rootView = rootView;
    this.recyclerResources = recyclerResources;
    this.resources = resources;
  }

  @NonNull
  public static ResourceRecycleViewBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, the message names recycler_resources, since that lookup runs
    // first.
    missingId: {
      id = R.id.recycler_resources;
      RecyclerView recyclerResources = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerResources == null) {
        break missingId;
      }

      id = R.id.resources;
      TextView resources = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resources == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, only after both lookups succeed.
      return new ResourceRecycleViewBinding((RelativeLayout) rootView, recyclerResources,
          resources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
