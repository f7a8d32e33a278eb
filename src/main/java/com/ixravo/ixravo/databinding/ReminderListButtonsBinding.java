/*
 * Binds the reminder_list_buttons layout, a RelativeLayout root with one Button found by day_btn.
 * Both inflate paths end in bind, which returns a binding only when that button is present and
 * otherwise throws naming the id.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ReminderListButtonsBinding {
  @NonNull
  public final Button dayBtn;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ReminderListButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * With attachToParent true, the root is added as the parent's last child, and parent must be
   * non-null.
   */
  @NonNull
  public static ReminderListButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_list_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  private ReminderListButtonsBinding(@NonNull RelativeLayout rootView, @NonNull Button dayBtn) {
    this.rootView = rootView;
    this.dayBtn = dayBtn;
  }

  @NonNull
  public static ReminderListButtonsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be day_btn when the break is taken.
    missingId: {
      id = R.id.day_btn;
      Button dayBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (dayBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, after the button was
      // already found.
      return new ReminderListButtonsBinding((RelativeLayout) rootView, dayBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
