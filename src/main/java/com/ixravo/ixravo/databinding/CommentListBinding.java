/*
 * Binds the comment_list layout to typed view references. inflate builds the view tree and hands
 * its root to bind, which looks up ten child views by id in a fixed order and stores them, with
 * the RelativeLayout root, in an immutable holder. If any lookup returns null, bind stops at that
 * id and throws a NullPointerException naming its resource. A caller therefore gets either a
 * binding whose fields are all non-null or an exception.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class CommentListBinding {
  /**
   * Exposed only through getRoot; this is the view a caller adds to a container.
   */
  private final RelativeLayout rootView;

  public final TextView UserName;

  public final CircleImageView avatar;

  public final TextView comment;

  public final ImageView commentPhoto;

  public final TextView dateTime;

  public final RatingBar getRatingBar;

  public final RelativeLayout like;

  public final RelativeLayout parentView;

  public final View separator;

  public final RelativeLayout share;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private CommentListBinding(RelativeLayout rootView, TextView UserName,
      CircleImageView avatar, TextView comment, ImageView commentPhoto,
      TextView dateTime, RatingBar getRatingBar, RelativeLayout like,
      RelativeLayout parentView, View separator, RelativeLayout share) {
    this.rootView = rootView;
    this.UserName = UserName;
    this.avatar = avatar;
    this.comment = comment;
    this.commentPhoto = commentPhoto;
    this.dateTime = dateTime;
    this.getRatingBar = getRatingBar;
    this.like = like;
    this.parentView = parentView;
    this.separator = separator;
    this.share = share;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied until a container lays it out.
   */
  public static CommentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout params matching
    // the parent's type; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.comment_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommentListBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id on the first missing view. For
    // example, if avatar is absent, id holds R.id.avatar and the eight later lookups never run.
    missingId: {
      id = R.id.UserName;
      TextView UserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.UserName);
      if (UserName == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = (TextView) ViewBindings.findChildViewById(rootView, R.id.comment);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_photo;
      ImageView commentPhoto = (ImageView) ViewBindings.findChildViewById(rootView, R.id.comment_photo);
      if (commentPhoto == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateTime);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.get_ratingBar;
      RatingBar getRatingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.get_ratingBar);
      if (getRatingBar == null) {
        break missingId;
      }

      id = R.id.like;
      RelativeLayout like = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.like);
      if (like == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.parent_view);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout share = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new CommentListBinding((RelativeLayout) rootView, UserName, avatar, comment,
          commentPhoto, dateTime, getRatingBar, like, parentView, separator, share);
    }
    // Reached only through a break above; the numeric id becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
