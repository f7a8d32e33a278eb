/*
 * Holds typed references to the views of the activity_post_details layout, plus one bindable
 * PostDetails variable, on top of the data binding library's ViewDataBinding. Instances come only
 * from the static inflate and bind methods. Those methods pass R.layout.activity_post_details to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library creates the concrete
 * subclass. That subclass locates every view and passes it to the constructor, which stores each
 * one in a final field, so the set of views is fixed for the life of the binding. Callers push
 * data in through setDetails, which a subclass implements, and read it back through getDetails.
 */
package com.ixravo.ixravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.joooonho.SelectableRoundedImageView;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.model.PostDetails;

/**
 * Abstract because setDetails and the binding hooks ViewDataBinding declares are left to a
 * subclass, so callers compile against the fields and accessors here whichever subclass the
 * library creates.
 */
public abstract class ActivityPostDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView ReviewSummary;

  @NonNull
  public final TextView Tasks;

  @NonNull
  public final LinearLayout addCartBtnDet;

  @NonNull
  public final ImageView addCartIcon;

  @NonNull
  public final TextView addCartText;

  @NonNull
  public final LinearLayout addMediaToComment;

  @NonNull
  public final TextView addMediaToCommentText;

  @NonNull
  public final LinearLayout audio;

  @NonNull
  public final AppCompatSeekBar audioSeek;

  @NonNull
  public final ImageView callMe;

  @NonNull
  public final ImageView categoryPhoto;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView commentHeader;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final LinearLayout commentItem;

  @NonNull
  public final ImageView commentPhoto;

  @NonNull
  public final RelativeLayout commentPhotoItem;

  @NonNull
  public final RelativeLayout commentRl;

  @NonNull
  public final LinearLayout confirmMain;

  @NonNull
  public final LinearLayout crossItem;

  @NonNull
  public final LinearLayout firstLabel;

  @NonNull
  public final LinearLayout flFragm;

  @NonNull
  public final ViewPager fnViepager;

  @NonNull
  public final LinearLayout fnViepagerRelat;

  @NonNull
  public final RatingBar funCommentRatingBar;

  @NonNull
  public final ProgressBar funProgressBar1;

  @NonNull
  public final ProgressBar funProgressBar2;

  @NonNull
  public final ProgressBar funProgressBar3;

  @NonNull
  public final ProgressBar funProgressBar4;

  @NonNull
  public final Button funSaveComment;

  @NonNull
  public final TextView funScoreNumber;

  @NonNull
  public final RatingBar funScroreProgress;

  @NonNull
  public final View gradient;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final RelativeLayout imageFolder;

  @NonNull
  public final ImageView leftNav;

  @NonNull
  public final Button level;

  @NonNull
  public final RelativeLayout levelView;

  @NonNull
  public final TextView listenAudioText;

  @NonNull
  public final CircleImageView logoUser;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final LinearLayout onFinishLl;

  @NonNull
  public final TextView onFinishTitle;

  @NonNull
  public final TabLayout photoDots;

  @NonNull
  public final ImageView playAudioBtn;

  @NonNull
  public final LinearLayout postDetails;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCross;

  @NonNull
  public final RecyclerView recyclerFunComments;

  @NonNull
  public final RecyclerView recyclerFunWinners;

  @NonNull
  public final RecyclerView recyclerInfo;

  @NonNull
  public final ImageView removeCommentPhoto;

  @NonNull
  public final LinearLayout resourcesItemPlay;

  @NonNull
  public final LinearLayout resourcesItemShop;

  @NonNull
  public final RecyclerView resycleLegal;

  @NonNull
  public final ImageView rightNav;

  @NonNull
  public final LinearLayout scheduleItem;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextInputLayout shipperLayout;

  @NonNull
  public final TextView similarText;

  @NonNull
  public final RatingBar starts;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final LinearLayout tasksItem;

  @NonNull
  public final LinearLayout testMain;

  @NonNull
  public final EditText textAreaComment;

  @NonNull
  public final LinearLayout timerMain;

  @NonNull
  public final ImageView toVideo;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final ViewPager videoViewpager;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final LinearLayout wildButton;

  @NonNull
  public final LinearLayout winnersItem;

  @NonNull
  public final TextView winnersText;

  @Bindable
  protected PostDetails mDetails;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments must arrive in exactly this parameter order, because many share a type (TextView,
   * LinearLayout, ImageView, RecyclerView), and two of the same type passed in swapped positions
   * would compile and be stored in the wrong fields without any error.
   */
  public ActivityPostDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Description, TextView ReviewSummary, TextView Tasks,
      LinearLayout addCartBtnDet, ImageView addCartIcon, TextView addCartText,
      LinearLayout addMediaToComment, TextView addMediaToCommentText, LinearLayout audio,
      AppCompatSeekBar audioSeek, ImageView callMe, ImageView categoryPhoto, TextView commentCount,
      TextView commentHeader, ImageView commentImg, LinearLayout commentItem,
      ImageView commentPhoto, RelativeLayout commentPhotoItem, RelativeLayout commentRl,
      LinearLayout confirmMain, LinearLayout crossItem, LinearLayout firstLabel,
      LinearLayout flFragm, ViewPager fnViepager, LinearLayout fnViepagerRelat,
      RatingBar funCommentRatingBar, ProgressBar funProgressBar1, ProgressBar funProgressBar2,
      ProgressBar funProgressBar3, ProgressBar funProgressBar4, Button funSaveComment,
      TextView funScoreNumber, RatingBar funScroreProgress, View gradient,
      SelectableRoundedImageView image, RelativeLayout imageFolder, ImageView leftNav, Button level,
      RelativeLayout levelView, TextView listenAudioText, CircleImageView logoUser,
      TextView oldPrice, LinearLayout onFinishLl, TextView onFinishTitle, TabLayout photoDots,
      ImageView playAudioBtn, LinearLayout postDetails, TextView price, ProgressBar progressBar,
      RecyclerView recyclerCross, RecyclerView recyclerFunComments, RecyclerView recyclerFunWinners,
      RecyclerView recyclerInfo, ImageView removeCommentPhoto, LinearLayout resourcesItemPlay,
      LinearLayout resourcesItemShop, RecyclerView resycleLegal, ImageView rightNav,
      LinearLayout scheduleItem, RecyclerView scheduleList, TextView scheduleText,
      ScrollView scrollview, Button shareBtn, TextView shareCount, ImageView shareImg,
      TextInputLayout shipperLayout, TextView similarText, RatingBar starts,
      SwipeRefreshLayout swipeContainer, TabLayout tabDots, RecyclerView taskList,
      LinearLayout tasksItem, LinearLayout testMain, EditText textAreaComment,
      LinearLayout timerMain, ImageView toVideo, ProgressBar uploadProgress,
      ViewPager videoViewpager, TextView viewCount, ImageView viewImg, LinearLayout wildButton,
      LinearLayout winnersItem, TextView winnersText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into the field of the same name, and because the fields
    // are final this is the only place they are set.
    this.Description = Description;
    this.ReviewSummary = ReviewSummary;
    this.Tasks = Tasks;
    this.addCartBtnDet = addCartBtnDet;
    this.addCartIcon = addCartIcon;
    this.addCartText = addCartText;
    this.addMediaToComment = addMediaToComment;
    this.addMediaToCommentText = addMediaToCommentText;
    this.audio = audio;
    this.audioSeek = audioSeek;
    this.callMe = callMe;
    this.categoryPhoto = categoryPhoto;
    this.commentCount = commentCount;
    this.commentHeader = commentHeader;
    this.commentImg = commentImg;
    this.commentItem = commentItem;
    this.commentPhoto = commentPhoto;
    this.commentPhotoItem = commentPhotoItem;
    this.commentRl = commentRl;
    this.confirmMain = confirmMain;
    this.crossItem = crossItem;
    this.firstLabel = firstLabel;
    this.flFragm = flFragm;
    this.fnViepager = fnViepager;
    this.fnViepagerRelat = fnViepagerRelat;
    this.funCommentRatingBar = funCommentRatingBar;
    this.funProgressBar1 = funProgressBar1;
    this.funProgressBar2 = funProgressBar2;
    this.funProgressBar3 = funProgressBar3;
    this.funProgressBar4 = funProgressBar4;
    this.funSaveComment = funSaveComment;
    this.funScoreNumber = funScoreNumber;
    this.funScroreProgress = funScroreProgress;
    this.gradient = gradient;
    this.image = image;
    this.imageFolder = imageFolder;
    this.leftNav = leftNav;
    this.level = level;
    this.levelView = levelView;
    this.listenAudioText = listenAudioText;
    this.logoUser = logoUser;
    this.oldPrice = oldPrice;
    this.onFinishLl = onFinishLl;
    this.onFinishTitle = onFinishTitle;
    this.photoDots = photoDots;
    this.playAudioBtn = playAudioBtn;
    this.postDetails = postDetails;
    this.price = price;
    this.progressBar = progressBar;
    this.recyclerCross = recyclerCross;
    this.recyclerFunComments = recyclerFunComments;
    this.recyclerFunWinners = recyclerFunWinners;
    this.recyclerInfo = recyclerInfo;
    this.removeCommentPhoto = removeCommentPhoto;
    this.resourcesItemPlay = resourcesItemPlay;
    this.resourcesItemShop = resourcesItemShop;
    this.resycleLegal = resycleLegal;
    this.rightNav = rightNav;
    this.scheduleItem = scheduleItem;
    this.scheduleList = scheduleList;
    this.scheduleText = scheduleText;
    this.scrollview = scrollview;
    this.shareBtn = shareBtn;
    this.shareCount = shareCount;
    this.shareImg = shareImg;
    this.shipperLayout = shipperLayout;
    this.similarText = similarText;
    this.starts = starts;
    this.swipeContainer = swipeContainer;
    this.tabDots = tabDots;
    this.taskList = taskList;
    this.tasksItem = tasksItem;
    this.testMain = testMain;
    this.textAreaComment = textAreaComment;
    this.timerMain = timerMain;
    this.toVideo = toVideo;
    this.uploadProgress = uploadProgress;
    this.videoViewpager = videoViewpager;
    this.viewCount = viewCount;
    this.viewImg = viewImg;
    this.wildButton = wildButton;
    this.winnersItem = winnersItem;
    this.winnersText = winnersText;
  }

  public abstract void setDetails(@Nullable PostDetails details);

  /**
   * Returns mDetails as it stands, which is null until a subclass has assigned it.
   */
  @Nullable
  public PostDetails getDetails() {
    return mDetails;
  }

  /**
   * Delegates to the four-argument overload; root also supplies the layout parameters for the
   * inflated view, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the two-argument component overload, which inflates with no parent and without
   * attaching, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in an inflateInternal call. inflateInternal inflates
   * R.layout.activity_post_details and returns the binding the library maps to that layout. The
   * explicit type argument fixes the return type, so no cast is needed, and component is handed to
   * the binding and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater, R.layout.activity_post_details, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false, so the returned view has
   * no parent and gets no layout parameters from one.
   */
  @NonNull
  @Deprecated
  public static ActivityPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostDetailsBinding>inflateInternal(inflater, R.layout.activity_post_details, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_post_details layout. The default
   * component is used.
   */
  public static ActivityPostDetailsBinding bind(@NonNull View view) {
    // Passes the library's default component, matching the inflate overloads that take no
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding through ViewDataBinding.bind with this layout's ID; the cast holds
   * because the library maps R.layout.activity_post_details to a subclass of this type.
   */
  @Deprecated
  public static ActivityPostDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPostDetailsBinding)bind(component, view, R.layout.activity_post_details);
  }
}
