/*
 * Binds the fun_task_details layout: a LinearLayout root with cancel and done buttons, a reminder
 * LinearLayout, a description TextView, two RelativeLayout areas and a SelectableRoundedImageView.
 * inflate creates the tree, attaches it if asked, and calls bind. bind looks up the seven children
 * in a fixed order and constructs the holder only when none is missing. The first absent child
 * ends the search and becomes a NullPointerException carrying that view's resource name.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class FunTaskDetailsBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout reminder;

  @NonNull
  public final TextView taskAbout;

  @NonNull
  public final RelativeLayout taskClose;

  @NonNull
  public final SelectableRoundedImageView taskImage;

  @NonNull
  public final RelativeLayout taskUsed;

  /**
   * Only bind calls this, and only with views it has already checked for null.
   */
  private FunTaskDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button done, @NonNull LinearLayout reminder, @NonNull TextView taskAbout,
      @NonNull RelativeLayout taskClose, @NonNull SelectableRoundedImageView taskImage,
      @NonNull RelativeLayout taskUsed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.done = done;
    this.reminder = reminder;
    this.taskAbout = taskAbout;
    this.taskClose = taskClose;
    this.taskImage = taskImage;
    this.taskUsed = taskUsed;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself; addView
    // below then attaches it if asked.
    View root = inflater.inflate(R.layout.fun_task_details, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTaskDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id tracks the current one so the error path knows which
      // view was absent; for example, if btn_cancel and done exist but reminder does not, id is
      // R.id.reminder.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel != null) {
        id = R.id.done;
        Button done = (Button) ViewBindings.findChildViewById(rootView, R.id.done);
        if (done != null) {
          id = R.id.reminder;
          LinearLayout reminder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.reminder);
          if (reminder != null) {
            id = R.id.task_about;
            TextView taskAbout = (TextView) ViewBindings.findChildViewById(rootView, R.id.task_about);
            if (taskAbout != null) {
              id = R.id.task_close;
              RelativeLayout taskClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.task_close);
              if (taskClose != null) {
                id = R.id.task_image;
                // The cast fails with ClassCastException if the layout puts a different view type
                // under task_image.
                SelectableRoundedImageView taskImage = (SelectableRoundedImageView) ViewBindings.findChildViewById(rootView, R.id.task_image);
                if (taskImage != null) {
                  id = R.id.task_used;
                  RelativeLayout taskUsed = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.task_used);
                  if (taskUsed != null) {
                    return new FunTaskDetailsBinding((LinearLayout) rootView, btnCancel, done,
                        reminder, taskAbout, taskClose, taskImage, taskUsed);
                  }
                }
              }
            }
          }
        }
      }
      // Only the null paths get here, since the success path already returned above.
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
