/*
 * Holds typed references to the views of the personal_history_content layout, whose root is a
 * NestedScrollView. Callers get an instance either from inflate, which builds the layout and hands
 * its root to bind, or by calling bind directly on a root that is already inflated. bind looks up
 * each required child by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first absent id ends the search and becomes a NullPointerException naming that id,
 * so no binding is ever built with a null field. Every field is final and is set once in the
 * private constructor.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class PersonalHistoryContentBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the incoming view to
   * NestedScrollView, so a root of any other type fails with ClassCastException and no binding is
   * created.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final TextView activityText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView avatarName;

  @NonNull
  public final LinearLayout dataItem;

  @NonNull
  public final RelativeLayout goToChat;

  @NonNull
  public final RelativeLayout goToUser;

  @NonNull
  public final TextView powerLabel;

  @NonNull
  public final TextView powerText;

  /**
   * The binding only stores this list view and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productsCross;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView ratingText;

  /**
   * This field is not found by id. bind assigns the root view itself here, so scroll and getRoot()
   * return the same object.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final TextView statisticsLabel;

  @NonNull
  public final LinearLayout statsDet;

  @NonNull
  public final TextView vipLabel;

  @NonNull
  public final CircleImageView vipStatusPhoto;

  @NonNull
  public final TextView vipText;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every parameter. Each argument is stored unchanged in the field of the same name.
   */
  private PersonalHistoryContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView activityLabel, @NonNull TextView activityText,
      @NonNull CircleImageView avatar, @NonNull TextView avatarName,
      @NonNull LinearLayout dataItem, @NonNull RelativeLayout goToChat,
      @NonNull RelativeLayout goToUser, @NonNull TextView powerLabel, @NonNull TextView powerText,
      @NonNull RecyclerView productsCross, @NonNull TextView ratingLabel,
      @NonNull TextView ratingText, @NonNull NestedScrollView scroll, @NonNull RelativeLayout share,
      @NonNull TextView statisticsLabel, @NonNull LinearLayout statsDet, @NonNull TextView vipLabel,
      @NonNull CircleImageView vipStatusPhoto, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.activityLabel = activityLabel;
    this.activityText = activityText;
    this.avatar = avatar;
    this.avatarName = avatarName;
    this.dataItem = dataItem;
    this.goToChat = goToChat;
    this.goToUser = goToUser;
    this.powerLabel = powerLabel;
    this.powerText = powerText;
    this.productsCross = productsCross;
    this.ratingLabel = ratingLabel;
    this.ratingText = ratingText;
    this.scroll = scroll;
    this.share = share;
    this.statisticsLabel = statisticsLabel;
    this.statsDet = statsDet;
    this.vipLabel = vipLabel;
    this.vipStatusPhoto = vipStatusPhoto;
    this.vipText = vipText;
  }

  /**
   * Returns the exact view that bind received, which is the same instance held in scroll.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to derive layout params from, so the root carries
   * none until it is added to a container.
   */
  @NonNull
  public static PersonalHistoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false so that it returns the layout root
   * rather than the parent, which bind needs. A non-null parent still supplies layout params. When
   * attachToParent is true, the root is added by hand, so parent must be non-null then or addView
   * throws NullPointerException.
   */
  @NonNull
  public static PersonalHistoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView rather than the root itself, which is why the root
   * is cast directly for scroll. Each result is cast to its declared type, so a view that has the
   * right id but a different class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static PersonalHistoryContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the error code below with id still set to the view that was not found. For example, if
    // avatar is absent, the first two lookups pass, id is R.id.avatar at the break, and the
    // message names avatar.
    missingId: {
      id = R.id.activity_label;
      TextView activityLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_label);
      if (activityLabel == null) {
        break missingId;
      }

      id = R.id.activity_text;
      TextView activityText = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_text);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_name;
      TextView avatarName = (TextView) ViewBindings.findChildViewById(rootView, R.id.avatar_name);
      if (avatarName == null) {
        break missingId;
      }

      id = R.id.data_item;
      LinearLayout dataItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.data_item);
      if (dataItem == null) {
        break missingId;
      }

      id = R.id.go_to_chat;
      RelativeLayout goToChat = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.go_to_chat);
      if (goToChat == null) {
        break missingId;
      }

      id = R.id.go_to_user;
      RelativeLayout goToUser = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.go_to_user);
      if (goToUser == null) {
        break missingId;
      }

      id = R.id.power_label;
      TextView powerLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.power_label);
      if (powerLabel == null) {
        break missingId;
      }

      id = R.id.power_text;
      TextView powerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.power_text);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.products_cross;
      RecyclerView productsCross = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.products_cross);
      if (productsCross == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_label);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, R.id.rating_text);
      if (ratingText == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself is the scroll view. id still
      // holds rating_text here, but that is harmless because the next break cannot happen before
      // id is reassigned to share.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.share;
      RelativeLayout share = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.statistics_label;
      TextView statisticsLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.statistics_label);
      if (statisticsLabel == null) {
        break missingId;
      }

      id = R.id.stats_det;
      LinearLayout statsDet = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stats_det);
      if (statsDet == null) {
        break missingId;
      }

      id = R.id.vip_label;
      TextView vipLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_label);
      if (vipLabel == null) {
        break missingId;
      }

      id = R.id.vip_status_photo;
      CircleImageView vipStatusPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.vip_status_photo);
      if (vipStatusPhoto == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = (TextView) ViewBindings.findChildViewById(rootView, R.id.vip_text);
      if (vipText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the private
      // rootView field.
      return new PersonalHistoryContentBinding((NestedScrollView) rootView, activityLabel,
          activityText, avatar, avatarName, dataItem, goToChat, goToUser, powerLabel, powerText,
          productsCross, ratingLabel, ratingText, scroll, share, statisticsLabel, statsDet,
          vipLabel, vipStatusPhoto, vipText);
    }
    // getResourceName turns the numeric id into the full resource name in package:type/entry form.
    // A missing avatar is therefore reported by a name ending in id/avatar rather than by an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever a lookup broke out of the block, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
