/*
 * View binding for the fun_reminder_list layout, whose LinearLayout root holds thirteen required
 * children: five text labels, two arrows, two RecyclerViews, a button, two separators and a
 * RelativeLayout. inflate creates the tree, adds it to a parent if asked, and hands it to bind.
 * bind looks up each child by id in a fixed order and builds the immutable holder only when all of
 * them exist. A missing child stops the lookup and raises a NullPointerException naming that id,
 * so callers get either a fully populated binding or an exception.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class FunReminderListBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Hours;

  @NonNull
  public final TextView Interval;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final RecyclerView intervalPicker;

  @NonNull
  public final TextView nottifTimeChar;

  @NonNull
  public final RecyclerView recycleList;

  @NonNull
  public final Button reminderSettingsActive;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final TextView tRepeat;

  @NonNull
  public final RelativeLayout timePicker;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FunReminderListBinding(@NonNull LinearLayout rootView, @NonNull TextView Hours,
      @NonNull TextView Interval, @NonNull ImageView arrow, @NonNull ImageView arrow2,
      @NonNull RecyclerView intervalPicker, @NonNull TextView nottifTimeChar,
      @NonNull RecyclerView recycleList, @NonNull Button reminderSettingsActive,
      @NonNull View separator, @NonNull View separator2, @NonNull TextView settingDescription,
      @NonNull TextView tRepeat, @NonNull RelativeLayout timePicker) {
    this.rootView = rootView;
    this.Hours = Hours;
    this.Interval = Interval;
    this.arrow = arrow;
    this.arrow2 = arrow2;
    this.intervalPicker = intervalPicker;
    this.nottifTimeChar = nottifTimeChar;
    this.recycleList = recycleList;
    this.reminderSettingsActive = reminderSettingsActive;
    this.separator = separator;
    this.separator2 = separator2;
    this.settingDescription = settingDescription;
    this.tRepeat = tRepeat;
    this.timePicker = timePicker;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the same view inflate created.
    return rootView;
  }

  @NonNull
  public static FunReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build the root's layout
    // params from parent and still return the root itself rather than parent.
    View root = inflater.inflate(R.layout.fun_reminder_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunReminderListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives two exits: the return inside the innermost check when every view is
    // found, and the fall-through to the error path below on the first null.
    missingId: {
      // id is updated before each lookup, so after a failure it holds the id that was not found;
      // for example, if Hours and Interval exist but arrow does not, id ends as R.id.arrow.
      id = R.id.Hours;
      TextView Hours = (TextView) ViewBindings.findChildViewById(rootView, R.id.Hours);
      if (Hours != null) {
        id = R.id.Interval;
        TextView Interval = (TextView) ViewBindings.findChildViewById(rootView, R.id.Interval);
        if (Interval != null) {
          id = R.id.arrow;
          ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow);
          if (arrow != null) {
            id = R.id.arrow2;
            ImageView arrow2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow2);
            if (arrow2 != null) {
              id = R.id.interval_picker;
              RecyclerView intervalPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.interval_picker);
              if (intervalPicker != null) {
                id = R.id.nottif_time_char;
                TextView nottifTimeChar = (TextView) ViewBindings.findChildViewById(rootView, R.id.nottif_time_char);
                if (nottifTimeChar != null) {
                  id = R.id.recycle_list;
                  RecyclerView recycleList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle_list);
                  if (recycleList != null) {
                    id = R.id.reminder_settings_active;
                    Button reminderSettingsActive = (Button) ViewBindings.findChildViewById(rootView, R.id.reminder_settings_active);
                    if (reminderSettingsActive != null) {
                      id = R.id.separator;
                      // The separators are kept as plain View, so no cast is needed and any view
                      // type under those ids is accepted.
                      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                      if (separator != null) {
                        id = R.id.separator2;
                        View separator2 = ViewBindings.findChildViewById(rootView, R.id.separator2);
                        if (separator2 != null) {
                          id = R.id.setting_description;
                          TextView settingDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.setting_description);
                          if (settingDescription != null) {
                            id = R.id.t_repeat;
                            TextView tRepeat = (TextView) ViewBindings.findChildViewById(rootView, R.id.t_repeat);
                            if (tRepeat != null) {
                              id = R.id.time_picker;
                              RelativeLayout timePicker = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.time_picker);
                              if (timePicker != null) {
                                // The root is cast to LinearLayout, so a different root type fails
                                // here with ClassCastException rather than with the missing-view
                                // message.
                                return new FunReminderListBinding((LinearLayout) rootView, Hours,
                                    Interval, arrow, arrow2, intervalPicker, nottifTimeChar,
                                    recycleList, reminderSettingsActive, separator, separator2,
                                    settingDescription, tRepeat, timePicker);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when some lookup returned null.
      break missingId;
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
