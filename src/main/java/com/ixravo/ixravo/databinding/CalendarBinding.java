/*
 * Gives typed access to the calendar layout: a LinearLayout root holding a cancel button, a
 * DatePicker and a save button. inflate builds the tree and delegates to bind. bind checks the
 * three children in order and either returns a holder with all of them or throws naming the first
 * one missing.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class CalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBhBtn;

  @NonNull
  public final DatePicker dateCalendar;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps root as the inflated layout itself. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private CalendarBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBhBtn,
      @NonNull DatePicker dateCalendar, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.cancelBhBtn = cancelBhBtn;
    this.dateCalendar = dateCalendar;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static CalendarBinding bind(@NonNull View view) {
    int id;
    // id tracks the lookup in progress. If date_calendar is absent, for example, id equals
    // R.id.date_calendar at the break, save_btn is never looked up, and the exception names
    // date_calendar.
    missingId: {
      id = R.id.cancel_bh_btn;
      Button cancelBhBtn = (Button) ViewBindings.findChildViewById(view, R.id.cancel_bh_btn);
      if (cancelBhBtn == null) {
        break missingId;
      }

      id = R.id.date_calendar;
      DatePicker dateCalendar = (DatePicker) ViewBindings.findChildViewById(view, R.id.date_calendar);
      if (dateCalendar == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = (Button) ViewBindings.findChildViewById(view, R.id.save_btn);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new CalendarBinding((LinearLayout) view, cancelBhBtn, dateCalendar, saveBtn);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
