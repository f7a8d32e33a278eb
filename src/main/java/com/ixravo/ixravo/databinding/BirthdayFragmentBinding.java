/*
 * Binds the birthday fragment layout: a button, a date picker and a prompt text view under a
 * LinearLayout root. inflate creates the tree without attaching it and adds it to a parent only
 * when asked. bind finds the three views by id in a fixed order. The first lookup that returns
 * null ends the search, and the exception then names that missing id.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class BirthdayFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final DatePicker dateCalendar;

  @NonNull
  public final TextView whatIsYourBirthday;

  private BirthdayFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull DatePicker dateCalendar, @NonNull TextView whatIsYourBirthday) {
    this.rootView = rootView;
    this.button = button;
    this.dateCalendar = dateCalendar;
    this.whatIsYourBirthday = whatIsYourBirthday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthdayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached by hand afterward; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.birthday_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdayFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button;
      // The id is simply "button", so the cast to Button relies on that id being a Button in
      // birthday_fragment.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.date_calendar;
      DatePicker dateCalendar = (DatePicker) ViewBindings.findChildViewById(rootView, id);
      if (dateCalendar == null) {
        break missingId;
      }

      id = R.id.what_is_your_birthday;
      TextView whatIsYourBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (whatIsYourBirthday == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout must have one as its top-level view.
      return new BirthdayFragmentBinding((LinearLayout) rootView, button, dateCalendar,
          whatIsYourBirthday);
    }
    // Reports the missing id, for example "com.ixravo.ixravo:id/date_calendar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
