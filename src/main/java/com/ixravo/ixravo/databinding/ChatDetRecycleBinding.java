/*
 * Binds the chat_det_recycle layout, a RelativeLayout root with a RecyclerView and a TextView. The
 * inflate overloads create the tree, and bind resolves both children by id. bind throws a
 * NullPointerException that names whichever view is absent first.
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

public final class ChatDetRecycleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView detList;

  @NonNull
  public final TextView detText;

  /**
   * Private; only bind creates instances, after checking both views for null.
   */
  private ChatDetRecycleBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView detList,
      @NonNull TextView detText) {
    this.rootView = rootView;
    this.detList = detList;
    this.detText = detText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDetRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDetRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.chat_det_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDetRecycleBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // det_list is checked before det_text, so if both are absent the error names det_list.
    missingId: {
      id = R.id.det_list;
      RecyclerView detList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.det_list);
      if (detList == null) {
        break missingId;
      }

      id = R.id.det_text;
      TextView detText = (TextView) ViewBindings.findChildViewById(rootView, R.id.det_text);
      if (detText == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new ChatDetRecycleBinding((RelativeLayout) rootView, detList, detText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
