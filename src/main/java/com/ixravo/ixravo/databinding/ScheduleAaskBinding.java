/*
 * Binds the schedule_aask layout: a LinearLayout root holding three TextViews. bind resolves
 * btn_no, btn_yes and would_you_want_call_back in that order and fails on the first absent one.
 * The private constructor stores them together with the root. Both inflate overloads go through
 * bind, so inflation and binding fail the same way.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ScheduleAaskBinding {
  /**
   * Typed TextView, not Button, so the cast in bind succeeds for any TextView subclass, Button
   * included.
   */
  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final TextView wouldYouWantCallBack;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static ScheduleAaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * attachToParent true requires a non-null parent. The root is added after inflation, so bind
   * receives the layout root in both cases.
   */
  @NonNull
  public static ScheduleAaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_aask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  private ScheduleAaskBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull TextView wouldYouWantCallBack) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.wouldYouWantCallBack = wouldYouWantCallBack;
  }

  @NonNull
  public static ScheduleAaskBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the failed lookup. It is btn_no if the first view is absent, and
    // would_you_want_call_back only when both earlier views were found.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      TextView btnYes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.would_you_want_call_back;
      TextView wouldYouWantCallBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wouldYouWantCallBack == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new ScheduleAaskBinding((LinearLayout) rootView, btnNo, btnYes, wouldYouWantCallBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
