/*
 * Binds the toolbar layout, whose root is an androidx Toolbar that is also exposed as
 * toolbarActionbar, to its title and subtitle text views. inflate creates the tree and then calls
 * bind. bind looks up the subtitle before the title and throws a NullPointerException naming the
 * first of them that is missing.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ixravo.ixravo.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarBinding(@NonNull final Toolbar rootView,
      @NonNull final Toolbar toolbarActionbar, @NonNull final TextView toolbarSubtitle,
      @NonNull final TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarActionbar = toolbarActionbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public Toolbar getRootView() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true the view is added
    // afterwards, and parent must be non-null.
    final View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull final View rootView) {
    // id holds the view that was looked up last, so it names the missing one on failure.
    int id;
    missingId: {
      // The action bar field is the root itself, so it is never looked up and can never be the
      // missing view. The root must be an androidx Toolbar, or this cast throws
      // ClassCastException.
      final Toolbar toolbarActionbar = (Toolbar) rootView;
      id = R.id.toolbar_subtitle;
      // If the subtitle is missing, the title is never searched for and the message names
      // toolbar_subtitle.
      final TextView toolbarSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_subtitle);
      if (toolbarSubtitle != null) {
        id = R.id.toolbar_title;
        final TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
        if (toolbarTitle != null) {
          // rootView and toolbarActionbar refer to the same Toolbar instance.
          return new ToolbarBinding((Toolbar) rootView, toolbarActionbar, toolbarSubtitle, toolbarTitle);
        }
      }
    }
    // getResourceName expands the id of the failed lookup into its full resource name for the
    // exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
