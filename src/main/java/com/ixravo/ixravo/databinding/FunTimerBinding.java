/*
 * Binds the fun_timer layout, whose RelativeLayout root carries a dots label, a main timer text,
 * and two button-and-label pairs. bind looks up six children by id in a fixed order and reuses the
 * root itself as the timer field. It builds the holder only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first missing id. inflate creates the tree, adds it
 * to a parent on request, and delegates to bind.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class FunTimerBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dots;

  @NonNull
  public final TextView mainTimerText;

  /**
   * Same object as the root view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout timer;

  @NonNull
  public final Button timerFirst;

  @NonNull
  public final TextView timerFirstText;

  @NonNull
  public final Button timerSecond;

  @NonNull
  public final TextView timerSecondText;

  private FunTimerBinding(@NonNull RelativeLayout rootView, @NonNull TextView dots,
      @NonNull TextView mainTimerText, @NonNull RelativeLayout timer,
      @NonNull Button timerFirst, @NonNull TextView timerFirstText,
      @NonNull Button timerSecond, @NonNull TextView timerSecondText) {
    this.rootView = rootView;
    this.dots = dots;
    this.mainTimerText = mainTimerText;
    this.timer = timer;
    this.timerFirst = timerFirst;
    this.timerFirstText = timerFirstText;
    this.timerSecond = timerSecond;
    this.timerSecondText = timerSecondText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fun_timer, parent, false);
    // attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dots;
      TextView dots = (TextView) ViewBindings.findChildViewById(rootView, R.id.dots);
      if (dots != null) {
        id = R.id.main_timer_text;
        TextView mainTimerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.main_timer_text);
        if (mainTimerText != null) {
          // The timer field is the root itself, not a child, so it needs no lookup and no null
          // check, and id is not updated for it.
          RelativeLayout timer = (RelativeLayout) rootView;

          // id moves on to the next child, so if timer_first is absent the message names it.
          id = R.id.timer_first;
          Button timerFirst = (Button) ViewBindings.findChildViewById(rootView, R.id.timer_first);
          if (timerFirst != null) {
            id = R.id.timer_first_text;
            TextView timerFirstText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer_first_text);
            if (timerFirstText != null) {
              id = R.id.timer_second;
              Button timerSecond = (Button) ViewBindings.findChildViewById(rootView, R.id.timer_second);
              if (timerSecond != null) {
                id = R.id.timer_second_text;
                TextView timerSecondText = (TextView) ViewBindings.findChildViewById(rootView, R.id.timer_second_text);
                if (timerSecondText != null) {
                  // rootView is cast again here; both casts require the layout's root to be a
                  // RelativeLayout.
                  return new FunTimerBinding((RelativeLayout) rootView, dots, mainTimerText, timer,
                      timerFirst, timerFirstText, timerSecond, timerSecondText);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
