/*
 * Binds the test_segment layout, whose RelativeLayout root also serves as the qaGroup field, to
 * typed fields for a question text, its description and a radio group. inflate creates the tree
 * and calls bind. bind checks the three children in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class TestSegmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout qaGroup;

  @NonNull
  public final TextView question;

  @NonNull
  public final TextView questionDescr;

  @NonNull
  public final RadioGroup radioBtnGroup;

  private TestSegmentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final RelativeLayout qaGroup, @NonNull final TextView question,
      @NonNull final TextView questionDescr, @NonNull final RadioGroup radioBtnGroup) {
    this.rootView = rootView;
    this.qaGroup = qaGroup;
    this.question = question;
    this.questionDescr = questionDescr;
    this.radioBtnGroup = radioBtnGroup;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TestSegmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSegmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below when attachToParent
    // is true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.test_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSegmentBinding bind(@NonNull final View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      // qaGroup is the root itself and is not searched for, so it can never be the missing view.
      // qaGroup and getRootView return the same object.
      final RelativeLayout qaGroup = (RelativeLayout) rootView;
      id = R.id.question;
      final TextView question = (TextView) ViewBindings.findChildViewById(rootView, R.id.question);
      if (question != null) {
        id = R.id.question_descr;
        final TextView questionDescr = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_descr);
        if (questionDescr != null) {
          id = R.id.radio_btn_group;
          // When this lookup fails, id is radio_btn_group and the message names it. The question
          // views already found are then discarded.
          final RadioGroup radioBtnGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radio_btn_group);
          if (radioBtnGroup != null) {
            // Because the root is passed twice, the RelativeLayout cast must hold for both fields.
            return new TestSegmentBinding((RelativeLayout) rootView, qaGroup, question, questionDescr, radioBtnGroup);
          }
        }
      }
    }
    // id holds the child whose lookup returned null, and getResourceName spells out its full name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
