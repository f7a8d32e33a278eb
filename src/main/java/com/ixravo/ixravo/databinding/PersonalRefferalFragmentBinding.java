/*
 * Wraps the personal_refferal_fragment layout, whose root is a SwipeRefreshLayout, and exposes its
 * text, image, list, radio and container views as typed final fields. Callers either inflate the
 * layout through one of the inflate methods or pass an existing root to bind; both paths end in
 * the same checks. bind looks up each required descendant by id and stops at the first absent one
 * with a NullPointerException naming it. If all are found, it builds the instance through the
 * private constructor. The root is stored twice, as rootView and as swipeContainer, so both fields
 * always refer to one object.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class PersonalRefferalFragmentBinding {
  /**
   * Root of the hierarchy and the value of getRoot. bind casts the incoming view to
   * SwipeRefreshLayout when it builds the instance, so any other root class fails with
   * ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView activityLabelReff;

  @NonNull
  public final TextView activityTextReff;

  @NonNull
  public final TextView avatarNameReff;

  @NonNull
  public final CircleImageView avatarReff;

  @NonNull
  public final RelativeLayout goToChatReff;

  @NonNull
  public final LinearLayout linerLayuot;

  @NonNull
  public final TextView masterText;

  @NonNull
  public final LinearLayout masterView;

  @NonNull
  public final RadioGroup payOutType;

  @NonNull
  public final RelativeLayout payOutTypeItem;

  @NonNull
  public final ImageView payOutTypeItemInfo;

  @NonNull
  public final ImageView payOutTypeItemSuccess;

  @NonNull
  public final TextView payOutTypeName;

  @NonNull
  public final TextView powerLabelReff;

  @NonNull
  public final TextView powerTextReff;

  @NonNull
  public final RecyclerView productsLevelReff;

  @NonNull
  public final TextView questionAndAnswer;

  @NonNull
  public final TextView ratingLabelReff;

  @NonNull
  public final TextView ratingTextReff;

  @NonNull
  public final RecyclerView reffCards;

  @NonNull
  public final LinearLayout reffDataItem;

  @NonNull
  public final RecyclerView reffDescr;

  @NonNull
  public final ScrollView reffScrollView;

  @NonNull
  public final TextView reffStatisticsLabel;

  @NonNull
  public final RelativeLayout shareReff;

  @NonNull
  public final LinearLayout statsDet;

  /**
   * Found as a descendant by id, unlike the root. It therefore goes through the same null check as
   * the other child views.
   */
  @NonNull
  public final ShimmerFrameLayout statsShimmer;

  /**
   * Same object as rootView. It comes from casting the root in bind rather than from a lookup, so
   * it has no missing-view check of its own.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView vipLabelReff;

  @NonNull
  public final CircleImageView vipStatusPhotoReff;

  @NonNull
  public final TextView vipTextReff;

  /**
   * Private so every instance passes through bind's checks first. The arguments are stored
   * unchanged, in the order bind supplies them.
   */
  private PersonalRefferalFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView activityLabelReff, @NonNull TextView activityTextReff,
      @NonNull TextView avatarNameReff, @NonNull CircleImageView avatarReff,
      @NonNull RelativeLayout goToChatReff, @NonNull LinearLayout linerLayuot,
      @NonNull TextView masterText, @NonNull LinearLayout masterView, @NonNull RadioGroup payOutType,
      @NonNull RelativeLayout payOutTypeItem, @NonNull ImageView payOutTypeItemInfo,
      @NonNull ImageView payOutTypeItemSuccess, @NonNull TextView payOutTypeName,
      @NonNull TextView powerLabelReff, @NonNull TextView powerTextReff,
      @NonNull RecyclerView productsLevelReff, @NonNull TextView questionAndAnswer,
      @NonNull TextView ratingLabelReff, @NonNull TextView ratingTextReff,
      @NonNull RecyclerView reffCards, @NonNull LinearLayout reffDataItem,
      @NonNull RecyclerView reffDescr, @NonNull ScrollView reffScrollView,
      @NonNull TextView reffStatisticsLabel, @NonNull RelativeLayout shareReff,
      @NonNull LinearLayout statsDet, @NonNull ShimmerFrameLayout statsShimmer,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView vipLabelReff,
      @NonNull CircleImageView vipStatusPhotoReff, @NonNull TextView vipTextReff) {
    this.rootView = rootView;
    this.activityLabelReff = activityLabelReff;
    this.activityTextReff = activityTextReff;
    this.avatarNameReff = avatarNameReff;
    this.avatarReff = avatarReff;
    this.goToChatReff = goToChatReff;
    this.linerLayuot = linerLayuot;
    this.masterText = masterText;
    this.masterView = masterView;
    this.payOutType = payOutType;
    this.payOutTypeItem = payOutTypeItem;
    this.payOutTypeItemInfo = payOutTypeItemInfo;
    this.payOutTypeItemSuccess = payOutTypeItemSuccess;
    this.payOutTypeName = payOutTypeName;
    this.powerLabelReff = powerLabelReff;
    this.powerTextReff = powerTextReff;
    this.productsLevelReff = productsLevelReff;
    this.questionAndAnswer = questionAndAnswer;
    this.ratingLabelReff = ratingLabelReff;
    this.ratingTextReff = ratingTextReff;
    this.reffCards = reffCards;
    this.reffDataItem = reffDataItem;
    this.reffDescr = reffDescr;
    this.reffScrollView = reffScrollView;
    this.reffStatisticsLabel = reffStatisticsLabel;
    this.shareReff = shareReff;
    this.statsDet = statsDet;
    this.statsShimmer = statsShimmer;
    this.swipeContainer = swipeContainer;
    this.vipLabelReff = vipLabelReff;
    this.vipStatusPhotoReff = vipStatusPhotoReff;
    this.vipTextReff = vipTextReff;
  }

  /**
   * Returns the root typed as View for code that only needs a View; getRootView returns the same
   * object as a SwipeRefreshLayout.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public SwipeRefreshLayout getRootView() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The root therefore gets
   * no layout params from a container until a caller adds it.
   */
  @NonNull
  public static PersonalRefferalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since it is dereferenced in
   * parent.addView.
   */
  @NonNull
  public static PersonalRefferalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's root rather than
    // the parent, which is what bind expects. A non-null parent is still used to build fitting
    // layout params.
    View root = inflater.inflate(R.layout.personal_refferal_fragment, parent, false);
    // Attaching here, after inflation, gives the same result as letting the inflater attach, while
    // keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the layout's ids, so it also works on a root inflated
   * elsewhere. The lookups run in field order and stop at the first failure. Any views later in
   * the order are then never checked, and the message reports only that first id.
   */
  @NonNull
  public static PersonalRefferalFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each branch below leaves this block with a break. Only the return at its end exits the
    // method without throwing.
    missingId: {
      // id is written before each lookup so that, when a break happens, it still names the view
      // that failed.
      id = R.id.activity_label_reff;
      // The cast fixes the expected class of each view. A view found under this id but of another
      // class throws ClassCastException on this line instead of producing the missing-view
      // message.
      TextView activityLabelReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityLabelReff == null) {
        break missingId;
      }

      id = R.id.activity_text_reff;
      TextView activityTextReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTextReff == null) {
        break missingId;
      }

      id = R.id.avatar_name_reff;
      TextView avatarNameReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avatarNameReff == null) {
        break missingId;
      }

      id = R.id.avatar_reff;
      CircleImageView avatarReff = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarReff == null) {
        break missingId;
      }

      id = R.id.go_to_chat_reff;
      RelativeLayout goToChatReff = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (goToChatReff == null) {
        break missingId;
      }

      id = R.id.liner_layuot;
      LinearLayout linerLayuot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linerLayuot == null) {
        break missingId;
      }

      id = R.id.master_text;
      TextView masterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (masterText == null) {
        break missingId;
      }

      id = R.id.master_view;
      LinearLayout masterView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (masterView == null) {
        break missingId;
      }

      id = R.id.pay_out_type;
      RadioGroup payOutType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (payOutType == null) {
        break missingId;
      }

      id = R.id.pay_out_type_item;
      RelativeLayout payOutTypeItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (payOutTypeItem == null) {
        break missingId;
      }

      id = R.id.pay_out_type_item_info;
      ImageView payOutTypeItemInfo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payOutTypeItemInfo == null) {
        break missingId;
      }

      id = R.id.pay_out_type_item_success;
      ImageView payOutTypeItemSuccess = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payOutTypeItemSuccess == null) {
        break missingId;
      }

      id = R.id.pay_out_type_name;
      TextView payOutTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payOutTypeName == null) {
        break missingId;
      }

      id = R.id.power_label_reff;
      TextView powerLabelReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerLabelReff == null) {
        break missingId;
      }

      id = R.id.power_text_reff;
      TextView powerTextReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (powerTextReff == null) {
        break missingId;
      }

      id = R.id.products_level_reff;
      RecyclerView productsLevelReff = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productsLevelReff == null) {
        break missingId;
      }

      id = R.id.question_and_answer;
      TextView questionAndAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionAndAnswer == null) {
        break missingId;
      }

      id = R.id.rating_label_reff;
      TextView ratingLabelReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingLabelReff == null) {
        break missingId;
      }

      id = R.id.rating_text_reff;
      TextView ratingTextReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingTextReff == null) {
        break missingId;
      }

      id = R.id.reff_cards;
      RecyclerView reffCards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reffCards == null) {
        break missingId;
      }

      id = R.id.reff_data_item;
      LinearLayout reffDataItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reffDataItem == null) {
        break missingId;
      }

      id = R.id.reff_descr;
      RecyclerView reffDescr = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reffDescr == null) {
        break missingId;
      }

      id = R.id.reff_scroll_view;
      ScrollView reffScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (reffScrollView == null) {
        break missingId;
      }

      id = R.id.reff_statistics_label;
      TextView reffStatisticsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reffStatisticsLabel == null) {
        break missingId;
      }

      id = R.id.share_reff;
      RelativeLayout shareReff = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareReff == null) {
        break missingId;
      }

      id = R.id.stats_det;
      LinearLayout statsDet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsDet == null) {
        break missingId;
      }

      id = R.id.stats_shimmer;
      ShimmerFrameLayout statsShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsShimmer == null) {
        break missingId;
      }

      // Placed at this point in the sequence only to match the constructor's argument order. It
      // does no lookup, and the vip lookups continue after it.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.vip_label_reff;
      TextView vipLabelReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipLabelReff == null) {
        break missingId;
      }

      id = R.id.vip_status_photo_reff;
      CircleImageView vipStatusPhotoReff = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (vipStatusPhotoReff == null) {
        break missingId;
      }

      id = R.id.vip_text_reff;
      TextView vipTextReff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vipTextReff == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so none of these arguments is null. rootView is
      // passed twice, once cast for rootView and once already cast as swipeContainer.
      return new PersonalRefferalFragmentBinding((SwipeRefreshLayout) rootView, activityLabelReff,
          activityTextReff, avatarNameReff, avatarReff, goToChatReff, linerLayuot, masterText,
          masterView, payOutType, payOutTypeItem, payOutTypeItemInfo, payOutTypeItemSuccess,
          payOutTypeName, powerLabelReff, powerTextReff, productsLevelReff, questionAndAnswer,
          ratingLabelReff, ratingTextReff, reffCards, reffDataItem, reffDescr, reffScrollView,
          reffStatisticsLabel, shareReff, statsDet, statsShimmer, swipeContainer, vipLabelReff,
          vipStatusPhotoReff, vipTextReff);
    }
    // Example: if reff_cards is missing, the block is left with id equal to R.id.reff_cards.
    // getResourceName then gives its full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers see one
    // exception type for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
