/*
 * Wraps the cluster_layout layout, whose RelativeLayout root holds a count TextView. bind looks up
 * only the count view and uses the root itself as the custom marker view. If the count view is
 * absent it throws with that view's resource name.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ClusterLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clusterCount;

  @NonNull
  public final RelativeLayout customMarkerView;

  private ClusterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView clusterCount,
      @NonNull RelativeLayout customMarkerView) {
    this.rootView = rootView;
    this.clusterCount = clusterCount;
    this.customMarkerView = customMarkerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind gets the inflated root; a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.cluster_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only the cluster_count lookup can break out of this block.
    missingId: {
      id = R.id.cluster_count;
      TextView clusterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clusterCount == null) {
        break missingId;
      }

      // The marker view is the root itself, so no lookup is made and it cannot be missing. A
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout customMarkerView = (RelativeLayout) rootView;

      return new ClusterLayoutBinding((RelativeLayout) rootView, clusterCount, customMarkerView);
    }
    // id can only hold cluster_count here, as it is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
