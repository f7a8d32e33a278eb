/*
 * Turns a PostListModel into the visibility, text, drawables and sizes of one item_list row. The
 * constructor resolves the layout's 34 indexed views into an array, passes the named ones to
 * ItemListBinding and keeps five unnamed ones privately, then marks everything dirty. setPost and
 * invalidateAll only set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, derives each view value from the post, and
 * applies them all when bit 0x1 or 0x2 was set. A null post binds as empty text, zero score and
 * false flags.
 */
package com.ixravo.ixravo.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.adapter.PostListAdapter;
import com.ixravo.ixravo.model.PostListModel;

public class ItemListBindingImpl extends ItemListBinding {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view IDs to slots in the bindings array; slots 0 to 20 are filled from the views' layout
   * tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, share_btn lands in slot 21, which the constructor passes on as shareBtn.
    sViewsWithIds.put(R.id.share_btn, 21);
    sViewsWithIds.put(R.id.like_btn, 22);
    sViewsWithIds.put(R.id.timer, 23);
    sViewsWithIds.put(R.id.main_timer_text, 24);
    sViewsWithIds.put(R.id.dots, 25);
    sViewsWithIds.put(R.id.timer_first, 26);
    sViewsWithIds.put(R.id.timer_second, 27);
    sViewsWithIds.put(R.id.timer_first_text, 28);
    sViewsWithIds.put(R.id.timer_second_text, 29);
    sViewsWithIds.put(R.id.add_cart_btn_cat, 30);
    sViewsWithIds.put(R.id.add_cart_icon, 31);
    sViewsWithIds.put(R.id.add_cart_text, 32);
    sViewsWithIds.put(R.id.descr, 33);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * This and the other mboundView fields hold indexed views that have no public field; the number
   * in each name is the view's slot in bindings. They are used only by executeBindings.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView14;
  @NonNull
  private final android.widget.RelativeLayout mboundView4;
  @NonNull
  private final android.view.View mboundView5;
  @NonNull
  private final android.widget.TextView mboundView7;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns an array of 34 views indexed by slot number, which
    // the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing observable is tracked; each cast must match the view
    // type at that slot or construction throws a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[25]
        , (com.joooonho.SelectableRoundedImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RatingBar) bindings[18]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.Button) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.Button) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        );
    // Slots 0 to 20 were found through view tags; each of those 21 views has its tag reset to null
    // here.
    this.caToVideo.setTag(null);
    this.categoryPhoto.setTag(null);
    this.commentCount.setTag(null);
    this.commentImg.setTag(null);
    this.descr2.setTag(null);
    this.image.setTag(null);
    this.imageFolder.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView14 = (android.widget.RelativeLayout) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.view.View) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.name.setTag(null);
    this.oldPrice.setTag(null);
    this.price.setTag(null);
    this.score.setTag(null);
    this.shareCount.setTag(null);
    this.shareImg.setTag(null);
    this.starts.setTag(null);
    this.viewCount.setTag(null);
    this.viewImg.setTag(null);
    // Records this binding on the root so the library can find it from the view later.
    setRootTag(root);
    // Sets bit 0x2 and requests a rebind, so the first executeBindings fills every view even if
    // setPost is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, discarding other pending bits, since 0x2 alone already forces the
      // full update.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set: after construction, invalidateAll or setPost, until
      // executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID 4 is accepted; any other ID is ignored and reported with false.
    if (4 == variableId) {
      setPost((PostListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPost(@Nullable PostListModel Post) {
    this.mPost = Post;
    synchronized(this) {
      // The OR keeps an earlier invalidation pending; the lock matches executeBindings, which
      // reads and clears these bits.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners of variable 4 before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags under one lock means a setPost that arrives while views are
    // being updated sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PostListModel post = mPost;
    // bit 0x1 is set by setPost, bit 0x2 by invalidateAll
    long postDirty = dirtyFlags & 0x3L;
    // postScoreAvg and postPrice keep these defaults when the post is null, and commentDrawable
    // stays null when nothing is dirty.
    float postScoreAvg = 0f;
    String postPrice = null;
    Drawable commentDrawable = null;
    String postCommentQ;
    int priceVisibility;
    float imageFolderHeight;
    Drawable viewDrawable;
    String postName;
    String scoreText;
    String postViewQ;
    boolean postAllowScore;
    String postShareQ;
    int oldPriceVisibility;
    int postCategoryVisible;
    Drawable shareDrawable;
    String postRealPrice;
    int imageVisibility;
    int noBrandVisibility;
    float bottomMargin;
    int brandVisibility;
    int descr2Visibility;
    int videoIconVisibility;
    String postText;
    int scoreVisibility;

    // Values are derived only when bit 0x1 or 0x2 is set; otherwise the else branch fills
    // placeholders that the equally guarded update block never applies.
    if (postDirty != 0) {
      boolean postPreLoad;
      boolean postIsTablet;
      boolean postLast;
      boolean postAllowVideo;
      String postBrandPhotoUUID;
      if (post != null) {
        postPrice = post.price;
        postName = post.name;
        postRealPrice = post.realPrice;
        postViewQ = post.viewQ;
        postAllowScore = post.allowScore;
        postScoreAvg = post.scoreAvg;
        postPreLoad = post.preLoad;
        postCategoryVisible = post.categoryVisible;
        postIsTablet = post.isTablet;
        postCommentQ = post.commentQ;
        postLast = post.last;
        postText = post.text;
        postShareQ = post.shareQ;
        postBrandPhotoUUID = post.brandPhotoUUID;
        postAllowVideo = post.AllowVideo;
      }
      else {
        postName = null;
        postRealPrice = null;
        postBrandPhotoUUID = null;
        postViewQ = null;
        postCommentQ = null;
        postText = null;
        postShareQ = null;
        postAllowVideo = false;
        postCategoryVisible = 0;
        postIsTablet = false;
        postLast = false;
        postPreLoad = false;
        postAllowScore = false;
      }
      if (postDirty != 0) {
        if (postAllowScore) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x800000L;
        }
        else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (postPreLoad) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (postLast) {
          dirtyFlags |= 0x2000000L;
        }
        else {
          dirtyFlags |= 0x1000000L;
        }
      }
      // A null price field hides its view; an empty string still counts as present.
      boolean hasPrice = postPrice != null;
      boolean hasRealPrice = postRealPrice != null;
      // allowScore picks the coloured comment, share and view icons, otherwise the grey ones; each
      // is resolved with its own icon view's context.
      if (postAllowScore) {
        commentDrawable = AppCompatResources.getDrawable(commentImg.getContext(), R.drawable.comment);
      }
      else {
        commentDrawable = AppCompatResources.getDrawable(commentImg.getContext(), R.drawable.comment_grey);
      }
      if (postAllowScore) {
        shareDrawable = AppCompatResources.getDrawable(shareImg.getContext(), R.drawable.share);
      }
      else {
        shareDrawable = AppCompatResources.getDrawable(shareImg.getContext(), R.drawable.share_grey);
      }
      if (postAllowScore) {
        viewDrawable = AppCompatResources.getDrawable(viewImg.getContext(), R.drawable.view);
      }
      else {
        viewDrawable = AppCompatResources.getDrawable(viewImg.getContext(), R.drawable.view_grey);
      }
      // For example, a scoreAvg of 4.5f gives "4.5", and a null post gives "0.0", which is then
      // hidden because the average is zero.
      scoreText = Float.toString(postScoreAvg);
      boolean scoreIsZero = postScoreAvg == 0.0;
      // Preloaded posts hide the image and its container mboundView4 and show descr2 instead, as
      // the visibilities below work out.
      imageVisibility = postPreLoad ? View.GONE : View.VISIBLE;
      boolean notPreLoad = !postPreLoad;
      boolean notTablet = !postIsTablet;
      Resources resources = mboundView0.getResources();
      // The last row gets the post_img_size dimension as bottom margin, other rows
      // content_padding_top_bottom; getDimension returns the value in pixels.
      bottomMargin = resources.getDimension(postLast ? R.dimen.post_img_size : R.dimen.content_padding_top_bottom);
      boolean brandMissing = postBrandPhotoUUID == null;
      boolean brandPresent = postBrandPhotoUUID != null;
      boolean noVideo = !postAllowVideo;
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasPrice) {
          dirtyFlags |= 0x8000000L;
        }
        else {
          dirtyFlags |= 0x4000000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (hasRealPrice) {
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (scoreIsZero) {
          dirtyFlags |= 0x200000L;
        }
        else {
          dirtyFlags |= 0x100000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (notPreLoad) {
          dirtyFlags |= 0x8000L;
        }
        else {
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (notTablet) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (brandMissing) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (brandPresent) {
          dirtyFlags |= 0x20000L;
        }
        else {
          dirtyFlags |= 0x10000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (noVideo) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      priceVisibility = hasPrice ? View.VISIBLE : View.GONE;
      oldPriceVisibility = hasRealPrice ? View.VISIBLE : View.GONE;
      // INVISIBLE rather than GONE, so a zero score keeps its space in the layout; the rating
      // stars share this visibility.
      scoreVisibility = scoreIsZero ? View.INVISIBLE : View.VISIBLE;
      descr2Visibility = notPreLoad ? View.GONE : View.VISIBLE;
      // The image area height comes from the phone or tablet dimension according to post.isTablet.
      if (notTablet) {
        imageFolderHeight = imageFolder.getResources().getDimension(R.dimen.post_height_phone);
      }
      else {
        imageFolderHeight = imageFolder.getResources().getDimension(R.dimen.post_height_tablet);
      }
      // Exactly one of the two brand views is visible: mboundView7 when brandPhotoUUID is null,
      // mboundView14 otherwise.
      noBrandVisibility = brandMissing ? View.VISIBLE : View.GONE;
      brandVisibility = brandPresent ? View.VISIBLE : View.GONE;
      videoIconVisibility = noVideo ? View.GONE : View.VISIBLE;
    }
    else {
      imageFolderHeight = 0f;
      bottomMargin = 0f;
      postScoreAvg = 0f;
      postText = null;
      postCommentQ = null;
      postPrice = null;
      postName = null;
      postRealPrice = null;
      scoreText = null;
      postShareQ = null;
      shareDrawable = null;
      postViewQ = null;
      viewDrawable = null;
      postCategoryVisible = 0;
      postAllowScore = false;
      descr2Visibility = 0;
      imageVisibility = 0;
      brandVisibility = 0;
      noBrandVisibility = 0;
      videoIconVisibility = 0;
      priceVisibility = 0;
      scoreVisibility = 0;
      oldPriceVisibility = 0;
    }
    // Same guard as the derivation block, so a rebind with no dirty bits changes no view.
    if ((dirtyFlags & 0x3L) != 0) {
      this.caToVideo.setVisibility(videoIconVisibility);
      // categoryVisible is passed straight to setVisibility, so it must hold a View visibility
      // constant; the 0 from a null post is View.VISIBLE.
      this.categoryPhoto.setVisibility(postCategoryVisible);
      TextViewBindingAdapter.setText(this.commentCount, postCommentQ);
      // The comment, share and view counts are each shown or hidden by
      // PostDetailActivity.setVisibility according to allowScore.
      PostDetailActivity.setVisibility(this.commentCount, postAllowScore);
      this.commentImg.setBackground(commentDrawable);
      this.descr2.setVisibility(descr2Visibility);
      TextViewBindingAdapter.setText(this.descr2, postText);
      this.image.setVisibility(imageVisibility);
      // Height and bottom margin are applied through PostListAdapter's helpers rather than set
      // directly on the views.
      PostListAdapter.setLayoutHeight(this.imageFolder, imageFolderHeight);
      PostListAdapter.setBottomMargin(this.mboundView0, bottomMargin);
      this.mboundView14.setVisibility(brandVisibility);
      this.mboundView4.setVisibility(imageVisibility);
      this.mboundView5.setVisibility(priceVisibility);
      this.mboundView7.setVisibility(noBrandVisibility);
      TextViewBindingAdapter.setText(this.mboundView7, postPrice);
      TextViewBindingAdapter.setText(this.name, postName);
      this.oldPrice.setVisibility(oldPriceVisibility);
      TextViewBindingAdapter.setText(this.oldPrice, postRealPrice);
      this.price.setVisibility(priceVisibility);
      TextViewBindingAdapter.setText(this.price, postPrice);
      this.score.setVisibility(scoreVisibility);
      TextViewBindingAdapter.setText(this.score, scoreText);
      TextViewBindingAdapter.setText(this.shareCount, postShareQ);
      PostDetailActivity.setVisibility(this.shareCount, postAllowScore);
      this.shareImg.setBackground(shareDrawable);
      this.starts.setVisibility(scoreVisibility);
      // Skips setRating when the bar already shows this value, avoiding a redundant update.
      if (this.starts.getRating() != postScoreAvg) {
        this.starts.setRating(postScoreAvg);
      }
      TextViewBindingAdapter.setText(this.viewCount, postViewQ);
      PostDetailActivity.setVisibility(this.viewCount, postAllowScore);
      this.viewImg.setBackground(viewDrawable);
    }
  }
}
