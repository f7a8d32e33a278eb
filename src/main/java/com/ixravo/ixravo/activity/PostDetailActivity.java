/*
 * Shows the detail screen for one item: a "play" item or a shop product, picked by the intent's
 * "type" extra. onCreate fills item from intent extras so the bound layout can draw at once.
 * setContent then fetches the full record through FunViewModel or ProductViewModel; it runs on
 * every onResume, on pull-to-refresh and from the timer. That record's callback merges it into
 * item, rebinds, and starts one request per section (video, photos, audio, comments, similar
 * items, resources, tests, tasks, gifts, levels, timing), each with a callback that fills one part
 * of the screen. The handlers share item, mId, mType, a Realm instance held until onDestroy, and
 * adapters that are built once and then reused.
 */
package com.ixravo.ixravo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.adapter.AdapterCross;
import com.ixravo.ixravo.adapter.CommentAdapter;
import com.ixravo.ixravo.adapter.Fun.FunTasksAdapter;
import com.ixravo.ixravo.adapter.Fun.adapterFunModels.CrossModel;
import com.ixravo.ixravo.adapter.ImageAdapter;
import com.ixravo.ixravo.adapter.Order.OrderInfoCartAdapter;
import com.ixravo.ixravo.adapter.Product.ProductCommentsParams;
import com.ixravo.ixravo.adapter.Product.ProductDescrAdapter;
import com.ixravo.ixravo.adapter.Product.ProductLegalAdapter;
import com.ixravo.ixravo.adapter.Product.ProductLevelListAdapter;
import com.ixravo.ixravo.adapter.VideoListAdapter;
import com.ixravo.ixravo.adapter.WinnerAdapter;
import com.ixravo.ixravo.bottom_intent.SettingBottomFragment;
import com.ixravo.ixravo.circle_image.CircleImageView;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.databinding.ActivityPostDetailsBinding;
import com.ixravo.ixravo.fragments.FragmentAnimation;
import com.ixravo.ixravo.fragments.Fun.FunTaskDetails;
import com.ixravo.ixravo.fragments.Fun.TestQA;
import com.ixravo.ixravo.fragments.Personal.PersonalCameraFragment;
import com.ixravo.ixravo.fragments.Personal.TrackItemList;
import com.ixravo.ixravo.fragments.TimerUI;
import com.ixravo.ixravo.intefaces.IBitmapPhotoCallbacks;
import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.IUpdatePostList;
import com.ixravo.ixravo.intefaces.IUriCallbacks;
import com.ixravo.ixravo.model.AudioList;
import com.ixravo.ixravo.model.CommentList;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;
import com.ixravo.ixravo.model.Delivery.TrackItem;
import com.ixravo.ixravo.model.Delivery.TrackList;
import com.ixravo.ixravo.model.Fun.FunModel;
import com.ixravo.ixravo.model.Fun.FunReminderTaskResponse;
import com.ixravo.ixravo.model.Fun.FunTest;
import com.ixravo.ixravo.model.Fun.FunTestItems;
import com.ixravo.ixravo.model.Fun.GiftsItem;
import com.ixravo.ixravo.model.Fun.SaveFunCommentModel;
import com.ixravo.ixravo.model.Fun.SaveShareResp;
import com.ixravo.ixravo.model.Fun.TimerParams;
import com.ixravo.ixravo.model.Fun.TimingParams;
import com.ixravo.ixravo.model.Fun.Winner;
import com.ixravo.ixravo.model.Fun.getGifts;
import com.ixravo.ixravo.model.PhotoModel;
import com.ixravo.ixravo.model.PostDetails;
import com.ixravo.ixravo.model.PostListModel;
import com.ixravo.ixravo.model.Product.ProductDBResponse;
import com.ixravo.ixravo.model.Product.ProductDescrModel;
import com.ixravo.ixravo.model.Product.ProductLegalResponse;
import com.ixravo.ixravo.model.Product.ProductLevel;
import com.ixravo.ixravo.model.Product.ProductLevelList;
import com.ixravo.ixravo.model.Product.SaveProductCommentModel;
import com.ixravo.ixravo.model.Product.SaveProductLevelUpgrade;
import com.ixravo.ixravo.model.VideoList;
import com.ixravo.ixravo.services.BaseApiService;
import com.ixravo.ixravo.services.DownloadMediaService;
import com.ixravo.ixravo.services.DownloadReceiver;
import com.ixravo.ixravo.services.ImageSetter;
import com.ixravo.ixravo.services.UploadPhoto;
import com.ixravo.ixravo.services.UploadService;
import com.ixravo.ixravo.viewmodel.FunViewModel;
import com.ixravo.ixravo.viewmodel.PersonalViewModel;
import com.ixravo.ixravo.viewmodel.ProductViewModel;
import com.ixravo.ixravo.viewmodel.SignInViewModel;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

/**
 * Members used here without being declared in this class, such as bottomSheetCart, mToltip,
 * logger, mFirebaseAnalytics, sendEvent, setFragment, showCart, iconsUpdate and changeIntStatus,
 * are inherited from ScreenActivity.
 */
public class PostDetailActivity extends ScreenActivity {
    /**
     * Static flag shared by all instances: true from onStart until the end of onStop, and public,
     * so other classes can read it without a reference to the activity.
     */
    public static boolean active = false;
    /**
     * Static listener that onStop hands the current item to, when one is set.
     */
    public static IUpdatePostList updateEvent;
    /**
     * The model the layout is bound to; handlers change its fields and then call
     * binding.setDetails(item) to redraw.
     */
    public PostDetails item;
    public ActivityPostDetailsBinding binding;
    /**
     * One view model per kind of item. Content for products goes through mShopVm and content for
     * play items through mFunVm; gifts and tasks always go through mFunVm.
     */
    private final FunViewModel mFunVm = new FunViewModel();
    private final ProductViewModel mShopVm = new ProductViewModel();
    /**
     * Adapter of the gift contents row. setGift fills it with four placeholder rows, and
     * onGiftReadyImpl replaces its list with the real gift items.
     */
    private final OrderInfoCartAdapter mResourceAdapter = new OrderInfoCartAdapter();
    private LinearLayoutManager commentManager;
    private LinearLayoutManager productDescrManager;
    private LinearLayoutManager winnerManager;
    private LinearLayoutManager giftManager;
    private LinearLayoutManager mTaskManager;
    private Animation video_show;
    private Animation video_hide;
    private Animation call_hide;
    private Animation call_show;
    private Animation level_hide;
    private Animation level_show;
    private RecyclerView mList;
    private ImageAdapter imageAdapter;
    private PulsatorLayout mPulsator;
    private ImageView mProductPhoto, mBaseImg, mCatPhoto;
    private ImageView mBtnGoToVideo, mBtnCallMe;
    private RecyclerView tasksList, recyclerProdLegal;
    private LinearLayout productVipLabel;
    private FunTasksAdapter mFunTasksAdapter;
    private ProductLegalAdapter mProductLegalAdapter;
    private ProductDescrAdapter mProductAdapter;
    private RecyclerView recyclerViewInfo;
    private ProductLevelListAdapter listAdapter;
    private CircleImageView mDonateImg;
    private ConstraintLayout mUpdate;
    private TextView mUpdateText;
    private ImageView mRightNavBtn;
    private ImageView mLeftNavBtn;
    private TabLayout photoTabLayout;
    /**
     * mId comes from the "id" extra and keys every request. mType is "play" or anything else for a
     * product. Many methods call mType.equals with no null check, so the "type" extra must be
     * present.
     */
    private String mId, mPhotoUUID, mType;
    private SeekBar mAudioSeek;
    private ImageView mAudioPlay;
    private TextView mAudioText;
    private LinearLayout mAudioItem;
    /**
     * Set once the user finishes the test; while true, subFun no longer rebuilds the test section
     * on reloads.
     */
    private boolean testDisabled;
    /**
     * True when the intent says the screen was opened from a post list. The name, text, flags and
     * favourite state passed in the extras are then kept and not overwritten by the loaded record.
     */
    private boolean fomPostList;
    private PulsatorLayout mGiftBtnAnimation;
    private ImageView mGiftClose;
    private RelativeLayout gView;
    private RecyclerView mGiftsImgList;
    private LinearLayout mFirstLabel;
    private TextView mGiftPackName;
    private TextView mGiftTimeLeft;
    private Button getGiftBtn;
    private ViewPager viewPager;
    private LinearLayout viewPagerLayout;
    private RecyclerView mRecyclerWinners;
    private SnapHelper snapHelper;
    private SnapHelper mFunSnapHelper;
    private WinnerAdapter mWinnerAdapter;
    private LinearLayout mResourceShopItem;
    private LinearLayout mResourcePlayItem;
    private LinearLayout mWinnerLayout;
    private ViewPager mVideoVP;
    private TabLayout tabLayout;
    private LinearLayout cartBtn;
    private LinearLayout mAddMediaToComment;
    private LinearLayout mCommentItem;
    /**
     * Last vertical scroll position of the content. While it is above zero, onBackPressed scrolls
     * back to the top instead of leaving.
     */
    private int scrollOffset = 0;
    private LinearLayout mLevelUpItem;
    private TextView mLevelMsgText;
    private RecyclerView mRecyclerComments;
    private CommentAdapter mCommentAdapter;
    private PersonalCameraFragment fragment;
    private LinearLayout mScheduleItem;
    /**
     * Tracks whether the floating buttons are shown, so btnAnimShow and btnAnimHide animate only
     * on a real change of state and repeated scroll events do nothing.
     */
    private boolean btnVisible = false;
    /**
     * Realm instance taken when the activity object is built and closed in onDestroy; likeClick
     * uses it to update cached product rows.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so it posts to the main thread; it runs maineAnim and the repeating shake animation.
     */
    private final Handler handler = new Handler();
    /**
     * Posted one second after onCreate; it reveals the wild button and the floating buttons only
     * for "shop" and "play". A null mType makes equals throw, and the catch logs it.
     */
    private final Runnable maineAnim = new Runnable() {
        @Override
        public void run() {
            try {
                if (mType.equals("shop") || mType.equals("play")) {
                    findViewById(R.id.wild_button).setVisibility(View.VISIBLE);
                    btnAnimShow();
                }
            } catch (Exception e) {
                Log.e("PostDet activity", e.toString());
            }
        }
    };
    private ImageSetter mImageSetter;
    /**
     * Photo taken for the next comment, set by the camera callback and cleared by the remove
     * button. uploadPhoto sends it, and onPhotoUploadedImpl also stores it locally under the value
     * returned by the upload.
     */
    Bitmap mCommentBitmap = null;
    /**
     * Brand image passed in the intent; while it is set, onProductDbReadyImpl does not load the
     * brand photo again.
     */
    private Bitmap catData;
    private final UploadPhoto mUploadPhoto = new UploadPhoto();
    private AdapterCross mCrossAdapter;
    private ScrollView scrollView;
    private SwipeRefreshLayout swipeLayout;
    /**
     * True while audio plays; the progress loop in audioListener keeps rescheduling itself only
     * while this holds.
     */
    private boolean audioPlay = false;
    private SettingBottomFragment settingBottomFragment;
    MediaPlayer mp = null;
    Handler mAudioTimeListener = new Handler();
    /**
     * Moves the seek bar to the share already played, in percent: a 200000 ms track at 50000 ms
     * gives a factor of 0.0005 and a progress of 25. It then schedules its next run a second later
     * through audioListener.
     */
    Runnable mAudioRunnable = new Runnable() {
        @Override
        public void run() {
            if (mp != null) {
                int mCurrentPosition = mp.getCurrentPosition();
                float factor = 100.0f / mp.getDuration();
                int progress = Math.round(factor * mCurrentPosition);
                mAudioSeek.setProgress(progress);
                audioListener();
            }
        }
    };
    /**
     * Timer callback: whatever text arrives, the whole content is loaded again.
     */
    final IStringCallbacks updateTimer = s -> onNewContentImpl(s);
    private TimerUI timer;
    private boolean haveVideo = false;
    private VideoListAdapter videoAdapter;
    /**
     * Gate that allows one gift load per settled scroll of the task list. The scroll listener
     * closes it when it loads a gift, and nearHider opens it again one second after the last idle
     * scroll state.
     */
    private boolean cantSet = true;
    private final Handler nearHandler = new Handler();
    private final Runnable nearHider = () -> allowContentSetImpl();
    /**
     * Repeating shake of the upgrade button. It is kept in a field so setProductLevel can cancel
     * the previous loop before starting a new one, and onDestroy can stop it.
     */
    private Runnable shakeRunnable;

    /**
     * Plays the device's default notification sound once, when a test is finished; any failure,
     * such as no ringtone being available, is printed and ignored.
     */
    private void playSound() {
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the first label a green oval when scoring is allowed and the plain oval otherwise; it
     * is called again wherever allowScore may have changed.
     */
    private void setBackground() {
        mFirstLabel.setBackgroundResource(item.allowScore ? R.drawable.cart_background_oval_green : R.drawable.cart_background_oval);
    }

    /**
     * Builds a one-unit cart row from the shown product and opens the cart. item.Id must be a
     * decimal integer string, since Integer.parseInt throws NumberFormatException otherwise. The
     * same number fills both product id fields, and the price goes in as its display text.
     */
    private void addToCart(PostDetails item) {
        GetCartOrderItem cartItem = new GetCartOrderItem();
        cartItem.ProductID = Integer.parseInt(item.Id);
        cartItem.ProductIDMain = Integer.parseInt(item.Id);
        cartItem.ProductName = item.name;
        cartItem.Quantity = 1;
        cartItem.ProductValueChar = item.price;
        cartItem.PhotoUUID = item.PhotoUUIDCart;

        bottomSheetCart.addToCart(cartItem);
        showCart();
    }

    /**
     * Hides the call, level and video buttons with staggered starts: call at 300 ms, level at 500
     * ms, video at 800 ms. The level button is set to GONE without animation when the product has
     * no level or the level animations are not loaded yet.
     */
    private void btnAnimHide() {
        if (!btnVisible) return;
        if (call_hide != null) {
            call_hide.setStartOffset(300);
            mBtnCallMe.startAnimation(call_hide);
        }
        if (level_hide != null) {
            level_hide.setStartOffset(500);
            video_hide.setStartOffset(800);
        }
        if (item.productLevel == null || level_hide == null) {
            findViewById(R.id.level).setVisibility(View.GONE);
        } else {
            findViewById(R.id.level).startAnimation(level_hide);
        }
        mBtnGoToVideo.startAnimation(video_hide);
        btnVisible = false;
    }

    /**
     * Mirrors btnAnimHide with the same 300, 500 and 800 ms offsets. A button whose animation is
     * missing or whose feature is off is set to GONE instead. A product with a barcode also starts
     * the "product" tooltip scenario.
     */
    private void btnAnimShow() {
        if (btnVisible) return;
        if (call_show != null) {
            call_show.setStartOffset(300);
            mBtnCallMe.startAnimation(call_show);
        } else mBtnCallMe.setVisibility(View.GONE);
        if (item.productLevel == null || level_show == null) {
            findViewById(R.id.level).setVisibility(View.GONE);
        } else {
            level_show.setStartOffset(500);
            video_show.setStartOffset(800);
            findViewById(R.id.level).startAnimation(level_show);
        }
        if (item.AllowVideo) {
            mBtnGoToVideo.startAnimation(video_show);
        } else mBtnGoToVideo.setVisibility(View.GONE);
        if (item.Barcode != null) mToltip.runScenario("product");
        btnVisible = true;
    }

    /**
     * Sets the claim button from the three states of GiftUsed. Null shows the covering overlay and
     * keeps the button active; false hides the overlay, starts the pulse and arms the claim click;
     * true deactivates the button. The same is done again a second later, with the overlay sized
     * to the gift container.
     */
    private void closeGift(final getGifts gifts, final int giftIndex) {
        try {
            if (gifts.GiftUsed == null) {
                getGiftBtn.setActivated(true);
                mGiftClose.setVisibility(View.VISIBLE);
            } else {
                mGiftClose.setVisibility(View.GONE);
                if (!gifts.GiftUsed) {
                    mGiftBtnAnimation.start();
                    getGiftBtn.setActivated(true);
                    getGiftBtn.setOnClickListener(view -> onGiftClaimClickImpl(gifts, giftIndex, view));
                } else getGiftBtn.setActivated(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // One second later the pulse stops and the container is measured. While it is still 0 by
        // 0, as before layout, the whole method runs again, so the check repeats every second
        // until the container has a size.
        mGiftsImgList.postDelayed(() -> {
            mGiftBtnAnimation.stop();
            int width = gView.getWidth();
            int height = gView.getHeight();
            if (width == 0 && height == 0) closeGift(gifts, giftIndex);
            else {
                mGiftClose.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                if (gifts.GiftUsed == null) {
                    getGiftBtn.setActivated(true);
                    mGiftClose.setVisibility(View.VISIBLE);
                } else {
                    mGiftClose.setVisibility(View.GONE);
                    if (!gifts.GiftUsed) {
                        mGiftBtnAnimation.start();
                        getGiftBtn.setActivated(true);
                        // The delayed pass arms the use handler, which replaces the click listener
                        // set in the first pass; both handlers save the gift and reload the same
                        // index.
                        getGiftBtn.setOnClickListener(view -> onGiftClaimUseImpl(gifts, giftIndex, view));
                    } else getGiftBtn.setActivated(false);
                }
            }
        }, 1000);
    }

    /**
     * Hands the callback a Uri for the audio file. A copy cached in the private "images" folder
     * under the audio id is returned at once. Otherwise DownloadMediaService fetches it and the
     * receiver reports the downloaded path; when that path is null, the callback is never called.
     */
    private void getAudio(String AudioUUID, IUriCallbacks event) {
        String filePath = Config.api_getPhoto + "/AppMedia/AppGetAudio?AudioUUID=" + AudioUUID + "&UserUUIDCur=" + Config.getUserUUID();

        File rootFile = new File(getFilesDir(), "images");
        // Creates the cache folder on first use; the result of mkdir is not checked.
        if (!rootFile.exists()) rootFile.mkdir();

        File destFile = new File(rootFile, AudioUUID);

        if (destFile.exists()) {
            // Uri.parse on a plain path gives a Uri whose getPath returns that path, which
            // setAudio reads back.
            event.response(Uri.parse(String.valueOf(destFile)));
        } else {
            DownloadReceiver receiver = new DownloadReceiver(new Handler()) {
                @Override
                public void isDownloaded(@Nullable String videoUrl, String name) {
                    if (videoUrl != null) event.response(Uri.parse(videoUrl));
                }

                @Override
                public void isProgress(int progress, String type) {
                }
            };

            Intent intent = new Intent(PostDetailActivity.this, DownloadMediaService.class);
            intent.putExtra("url", filePath);
            intent.putExtra("name", AudioUUID);
            intent.putExtra("receiver", receiver);
            startService(intent);

        }
    }

    /**
     * Requests the level data of the current product; the answer lands in
     * onProductLevelLoadedImpl.
     */
    private void getProductLevel() {
        mShopVm.getProductLevel(mId, list -> onProductLevelLoadedImpl(list));
    }

    /**
     * Saves the gift as claimed by the user, then reloads the gift at the same index so the claim
     * state is redrawn; the error callback does nothing.
     */
    private void onGiftClaimClickImpl(@Nullable getGifts gifts, int giftIndex, View view) {
        PersonalViewModel model = new PersonalViewModel();
        model.saveUserGifts(gifts.GiftUUID, list -> onGiftListLoadedImpl(giftIndex, list), s -> {
        });
    }

    private void onGiftClaimUseImpl(@Nullable getGifts gifts, int giftIndex, View view) {
        PersonalViewModel model = new PersonalViewModel();
        model.saveUserGifts(gifts.GiftUUID, list -> onGiftTasksLoadedImpl(giftIndex, list), s -> {
        });
    }

    private void onGiftTasksLoadedImpl(int giftIndex, ArrayList<getGifts> gifList) {
        setGift(giftIndex);
    }

    private void onGiftListLoadedImpl(int giftIndex, ArrayList<getGifts> gifList) {
        setGift(giftIndex);
    }

    /**
     * Fills the level section. A null answer changes nothing. An empty level list hides the donate
     * image, the upgrade button and its text, the level-up row and the VIP label, and stops the
     * pulse.
     */
    private void onProductLevelLoadedImpl(@Nullable ProductLevelList productLevelData) {
        if (productLevelData == null) return;
        if (productLevelData != null && productLevelData.ProductLevel != null && productLevelData.ProductLevel.size() == 0) {
            if (mDonateImg != null) {
                mDonateImg.setVisibility(View.GONE);
            }
            mUpdate.setVisibility(View.GONE);
            mUpdateText.setVisibility(View.GONE);
            mLevelUpItem.setVisibility(View.GONE);
            mPulsator.stop();
            productVipLabel.setVisibility(View.GONE);
        } else {
            // A non-empty list marks the level area visible in item and shows the VIP label with
            // the price and real price already held in item.
            item.productLevelVisible = true;
            binding.setDetails(item);
            productVipLabel.setVisibility(View.VISIBLE);
            Localisation.setString(findViewById(R.id.level_price_text), "Price");
            ((TextView) findViewById(R.id.level_price_char)).setText(item.price);
            ((TextView) findViewById(R.id.level_real_price)).setText(item.realPrice);

            // Vertical scrolling is turned off so the level list never scrolls on its own inside
            // the page's scroll view.
            WrapContentLinearLayoutManager linVert = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            // The adapter and layout manager are attached only on the first answer; later answers
            // just swap the list and notify.
            if (listAdapter == null) {
                listAdapter = new ProductLevelListAdapter();
                listAdapter.productLevelList = productLevelData.ProductLevel;
                mList.setHasFixedSize(true);
                mList.setLayoutManager(linVert);
                mList.setAdapter(listAdapter);
            } else {
                listAdapter.productLevelList = productLevelData.ProductLevel;
                listAdapter.notifyDataSetChanged();
            }

            if (productLevelData.ProductLevelDetails != null) {
                mImageSetter.setImage(mProductPhoto, productLevelData.ProductLevelDetails.PhotoUUID);
                mLevelMsgText.setText(productLevelData.ProductLevelDetails.Msg);
            }

            // The level marked current becomes item.productLevel as two-digit text: 7 gives "07",
            // 12 stays "12". If more than one level is marked current, the last one wins.
            for (ProductLevel data : productLevelData.ProductLevel) {
                if (data.CurrentProductLevel) {
                    ProductDescrModel descrModel = new ProductDescrModel();
                    descrModel.ProductDescrName = data.ProductLevelName;
                    if (data.CurrentProductLevel)
                        try {
                            if (data.ProductLevelID < 10)
                                item.productLevel = "0" + data.ProductLevelID;
                            else item.productLevel = data.ProductLevelID.toString();
                        } catch (Exception e) {
                            Log.d("Error fab3", e.toString());
                        }
                }
            }

            // With no resources there is no upgrade path. The upgrade views are hidden, and the
            // method returns before any click listener or gift image is set.
            if (productLevelData.ProductResource.size() == 0) {
                if (mDonateImg != null) {
                    mDonateImg.setVisibility(View.GONE);
                }
                mUpdate.setVisibility(View.GONE);
                mUpdateText.setVisibility(View.GONE);
                mLevelUpItem.setVisibility(View.GONE);
                mPulsator.stop();
                return;
            }

            // Only the first resource decides whether upgrading is possible, which image is shown
            // and which count appears.
            boolean btnAct = productLevelData.ProductResource.get(0).UpgradeButton;

            if (btnAct) {
                mLevelUpItem.setVisibility(View.VISIBLE);
            }

            mUpdate.setActivated(btnAct);
            if (btnAct)
                mPulsator.start();

            // btnAct is captured when the data arrives, so a click upgrades only if the button was
            // active then; the resource id is passed as null.
            mUpdate.setOnClickListener(view -> {
                if (btnAct) upgrade(mId, null);
            });

            ImageView giftImage = findViewById(R.id.gift_item);
            Button count = findViewById(R.id.level_gift_count);

            mImageSetter.setImage(giftImage, productLevelData.ProductResource.get(0).PhotoUUID);
            // The count is drawn activated when the resource is not active, the inverse of the
            // flag.
            count.setActivated(!productLevelData.ProductResource.get(0).ResourceActive);
            count.setText(String.valueOf(productLevelData.ProductResource.get(0).ResourceQ));

            giftImage.setOnClickListener(view -> {
                if (btnAct) upgrade(mId, null);
            });
        }
    }

    /**
     * Stores the favourite state the server returned; likeClick reads it to pick the icon and the
     * value for the next toggle.
     */
    private void onFavoriteChangedImpl(boolean data) {
        item.favorite = data;
    }

    /**
     * Timer callback: the text is ignored and all content is reloaded.
     */
    private void onNewContentImpl(String text) {
        setContent(false);
    }

    /**
     * Reopens the gate closed by the task list scroll listener.
     */
    private void allowContentSetImpl() {
        cantSet = true;
    }

    /**
     * Installed as changeIntStatus in onCreate; on success, with a known id, it reloads
     * everything.
     */
    private void onIdReadyImpl(boolean success) {
        if (success) {
            if (mId != null) setContent(false);
        }
    }

    /**
     * On a play item that allows reminders, the button opens the settings sheet, which is created
     * once and shown only if not already visible. Otherwise it adds the product to the cart, or
     * opens the cart when the product is already in it.
     */
    private void onCartButtonClickImpl(View ls) {
        if (mType.equals("play") && item.allowReminder) {
            if (settingBottomFragment == null)
                settingBottomFragment = new SettingBottomFragment(getApplicationContext());
            settingBottomFragment.setUpId(mId);
            if (!settingBottomFragment.isVisible())
                settingBottomFragment.show(mFragmentManager, settingBottomFragment.getTag());
        } else {
            if (!item.InCart) addToCart(item);
            else showCart();
        }
    }

    /**
     * Scrolls the page to the video pager, as the video button does.
     */
    private void onVideoButtonResetImpl() {
        setVideoBtnClickListener(null);
    }

    /**
     * Opens the camera fragment with photo type 98 for a comment photo. The callback switches to
     * the UI thread, keeps the bitmap and tags the comment text with a fresh random UUID. That tag
     * tells the save button a photo is waiting and gives the id to upload it under.
     */
    private void onCommentPhotoClickImpl(ImageView mImageComment, ImageView mImageCommentRemove, View ls) {
        fragment = new PersonalCameraFragment();
        fragment.photoType = 98;
        fragment.callbackBitmapEvent = new IBitmapPhotoCallbacks() {
            @Override
            public void photo(Bitmap bitmap) {
                runOnUiThread(() -> {
                    mCommentBitmap = bitmap;
                    String guidNew = String.valueOf(UUID.randomUUID());
                    findViewById(R.id.text_area_comment).setTag(guidNew);
                    mImageComment.setVisibility(View.VISIBLE);
                    mImageCommentRemove.setVisibility(View.VISIBLE);
                    mAddMediaToComment.setVisibility(View.GONE);
                    mImageComment.setImageBitmap(bitmap);
                });
            }
        };
        setFragment(fragment);
    }

    /**
     * Runs after a play comment is saved. A null list, or no adapter yet because no comments were
     * shown before, triggers a full reload; otherwise the adapter's list is replaced.
     */
    private void onFunCommentsSavedImpl(ArrayList<CommentList> value) {
        if (value == null || mCommentAdapter == null) setContent(false);
        else {
            mCommentAdapter.commentList = value;
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs after the server saves a play comment: logs the rate event, clears the text and the
     * rating, and fetches the comments again.
     */
    private void onFunCommentPostedImpl(EditText commentArea, RatingBar scoreRatin, String commentPhotoUUID) {
        logger.logEvent("fb_mobile_rate");
        commentArea.getText().clear();
        scoreRatin.setRating(0);
        mFunVm.getFunComment(mId, list -> onFunCommentsSavedImpl(list));
    }

    /**
     * Product counterpart of onFunCommentsSavedImpl: a null list or a missing adapter reloads
     * everything, anything else replaces the shown comments.
     */
    private void onProductCommentsSavedImpl(ArrayList<CommentList> value) {
        if (value == null || mCommentAdapter == null) {
            setContent(false);
        } else {
            mCommentAdapter.commentList = value;
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Product counterpart of onFunCommentPostedImpl: logs the rate event, clears the form and
     * refetches the product comments.
     */
    private void onProductCommentSavedImpl(EditText commentArea, RatingBar scoreRatin, ProductCommentsParams[] params) {
        logger.logEvent("fb_mobile_rate");
        commentArea.getText().clear();
        scoreRatin.setRating(0);
        mShopVm.getProductComment(mId, list -> onProductCommentsSavedImpl(list));
    }

    /**
     * Merges the loaded play record into item. On the first load, while preLoad is true, the
     * change is animated with a delayed transition; preLoad is then cleared so later reloads
     * redraw without it.
     */
    private void onFunModelReadyImpl(@Nullable FunModel data) {
        if (item.preLoad) {
            ViewGroup transitionsContainer = findViewById(R.id.lContent);
            TransitionManager.beginDelayedTransition(transitionsContainer);
        }

        item.ScoreQ1 = data.ScoreQ1;
        item.ScoreQ2 = data.ScoreQ2;
        item.ScoreQ3 = data.ScoreQ3;
        item.ScoreQ4 = data.ScoreQ4;
        item.ScoreQ5 = data.ScoreQ5;
        item.scoreAvg = data.ScoreAvg;

        // When opened from a post list, the id, name, text, favourite and permission flags from
        // the list are kept; otherwise they come from the record.
        if (!fomPostList) {
            item.Id = data.FunUUID;
            item.name = data.FunName;
            item.text = data.FunText;
            item.scoreAvg = data.ScoreAvg;
            item.favorite = data.FunFavorite;
            item.allowScore = data.AllowScore;
            item.AllowVideo = data.AllowVideo;
            item.AllowAudio = data.AllowAudio;
        }
        // Missing counters become "0", so the bound text never shows null.
        item.nowQ = data.NowQ == null ? "0" : data.NowQ;
        item.viewQ = data.ViewQ == null ? "0" : data.ViewQ;
        item.shareQ = data.ShareQ == null ? "0" : data.ShareQ;
        item.commentQ = data.CommentQ == null ? "0" : data.CommentQ;

        item.categoryName = data.CategoryName;
        item.descr = data.FunDescr;
        item.funInfo = data.FunInfo;
        item.OnFinishText = data.OnFinishText;
        item.allowTiming = data.AllowTiming;
        item.allowReminder = data.AllowReminder;

        setBackground();

        item.preLoad = false;
        binding.setDetails(item);
        // The action bar is required here; requireNonNull throws if the activity has none.
        if (item.categoryName != null) {
            ActionBar ab = getSupportActionBar();
            Objects.requireNonNull(ab);
            ab.setTitle(item.categoryName);
        }

        // The section requests and the comment form start only after item is rebound, since both
        // read the merged flags.
        subFun(data);
        setSubContent(item);
    }

    private void onContentTextImpl(String text) {
        binding.setDetails(item);
    }

    /**
     * Merges the first row of the product answer into item, rebinds and starts the product section
     * requests. An empty answer changes nothing, not even the refresh spinner.
     */
    private void onProductDbReadyImpl(List<ProductDBResponse> payload) {
        if (payload.size() > 0) {
            if (item.preLoad) {
                ViewGroup transitionsContainer = findViewById(R.id.lContent);
                TransitionManager.beginDelayedTransition(transitionsContainer);
            }

            item.realPrice = payload.get(0).RealPriceChar;

            item.scoreAvg = payload.get(0).ScoreAvg;
            item.ScoreQ1 = payload.get(0).ScoreQ1;
            item.ScoreQ2 = payload.get(0).ScoreQ2;
            item.ScoreQ3 = payload.get(0).ScoreQ3;
            item.ScoreQ4 = payload.get(0).ScoreQ4;
            item.ScoreQ5 = payload.get(0).ScoreQ5;
            item.Barcode = payload.get(0).Barcode;
            item.InCart = payload.get(0).InCart;

            item.nowQ = payload.get(0).NowQ != null ? payload.get(0).NowQ : "0";
            item.viewQ = payload.get(0).ViewQ != null ? payload.get(0).ViewQ : "0";
            item.shareQ = payload.get(0).ShareQ != null ? payload.get(0).ShareQ : "0";
            item.commentQ = payload.get(0).CommentQ != null ? payload.get(0).CommentQ : "0";
            // A cart photo passed in the intent wins; the record's photo is used only when none
            // was given.
            if (item.PhotoUUIDCart == null)
                item.PhotoUUIDCart = payload.get(0).PhotoUUIDCart;

            item.price = payload.get(0).PriceChar;

            if (!fomPostList) {
                item.text = payload.get(0).ProductText;
                item.name = payload.get(0).ProductName;
                item.Id = payload.get(0).ProductID;
                item.brandPhotoUUID = payload.get(0).BrandPhotoUUID;
                item.allowScore = payload.get(0).AllowScore;
                item.AllowVideo = payload.get(0).AllowVideo;
                item.AllowAudio = payload.get(0).AllowAudio;
                item.categoryName = payload.get(0).CategoryName;
                item.favorite = payload.get(0).ProductFavorite;
                // Brand area visibility: no brand id hides it; an id equal to the fixed constant
                // keeps its space but hides it; any other id shows it.
                if (payload.get(0).BrandPhotoUUID == null)
                    item.categoryVisible = View.GONE;
                else if (payload.get(0).BrandPhotoUUID.equals("00000000-0000-0000-0000-000000000000"))
                    item.categoryVisible = View.INVISIBLE;
                else
                    item.categoryVisible = View.VISIBLE;
            }

            if (item.categoryName != null) {
                ActionBar ab = getSupportActionBar();
                Objects.requireNonNull(ab);
                ab.setTitle(item.categoryName);
            }
            item.descr = payload.get(0).ProductDescr;
            item.productLevel = payload.get(0).ProductLevelChar;
            // preLoad is cleared only once a description arrives, so the placeholder look stays
            // until then.
            if (item.descr != null) item.preLoad = false;
            binding.setDetails(item);

            setBackground();

            // The main image is loaded from the record only when the intent gave an id without an
            // image.
            if (mPhotoUUID == null)
                mImageSetter.setImage(mBaseImg, payload.get(0).PhotoUUID);

            if (item.categoryName != null) {
                ActionBar ab = getSupportActionBar();
                Objects.requireNonNull(ab);
                ab.setTitle(item.categoryName);
            }

            // The three price views are hidden when the record has no numeric price.
            findViewById(R.id.level_price_char)
                    .setVisibility(payload.get(0).Price == null ? View.GONE : View.VISIBLE);
            findViewById(R.id.level_price_text)
                    .setVisibility(payload.get(0).Price == null ? View.GONE : View.VISIBLE);
            findViewById(R.id.level_real_price)
                    .setVisibility(payload.get(0).Price == null ? View.GONE : View.VISIBLE);

            swipeLayout.setRefreshing(false);
            // These animations are loaded only here, so on play items call_show and level_show
            // stay null and btnAnimShow hides those buttons instead.
            call_show = AnimationUtils.loadAnimation(this, R.anim.fab1_show);
            level_show = AnimationUtils.loadAnimation(this, R.anim.fab1_show);
            call_hide = AnimationUtils.loadAnimation(this, R.anim.fab1_hide);
            level_hide = AnimationUtils.loadAnimation(this, R.anim.fab1_hide);

            setSubContent(item);

            // From here on, the inherited icon update callback just rebinds item.
            iconsUpdate = s -> onContentTextImpl(s);

            subProduct(payload.get(0));

            // The brand photo is loaded at most once: not when a bitmap came in the intent, and
            // not when the view's tag is already set.
            if (catData == null && mCatPhoto.getTag() == null) {
                mImageSetter.setImage(mCatPhoto, payload.get(0).BrandPhotoUUID);
                mCatPhoto.setTag(payload.get(0).BrandPhotoUUID);
            }

            checkCart();
        }
    }

    /**
     * Records the scroll offset and, while the video pager is visible, toggles the floating
     * buttons. With the pager spanning 600 to 1400, y = 800 lies inside, so the buttons hide when
     * auto play is on. At y = 300 the selected video pauses and the buttons show.
     */
    private void onContentScrolledImpl(View view, int x, int y, int oldX, int oldY) {
        scrollOffset = y;
        if (mVideoVP.getVisibility() == View.VISIBLE) {
            if (y > mVideoVP.getTop() && mVideoVP.getBottom() > y) {
                if (Config.AutoPlayVideo) btnAnimHide();
            } else {
                videoAdapter.pauseVideo(tabLayout.getSelectedTabPosition());
                btnAnimShow();
            }
        }
    }

    /**
     * Fills the gift panel, or hides it when the gift is null. Each gift item becomes a cart-style
     * row with photo, quantity and name, replacing the four placeholders. The container's view id
     * is set to the gift index before the claim state is applied.
     */
    private void onGiftReadyImpl(int giftIndex, @Nullable getGifts gifts) {
        if (gifts == null) gView.setVisibility(View.GONE);
        else {
            mGiftPackName.setBackgroundResource(0);
            mGiftTimeLeft.setBackgroundResource(0);
            mGiftPackName.setText(gifts.GiftPackName);
            mGiftTimeLeft.setText(gifts.GiftTimeLeftChar);

            ArrayList<GetCartOrderItem> mGiftsList = new ArrayList<>();
            for (GiftsItem item : gifts.GiftsItem) {
                GetCartOrderItem giftItem = new GetCartOrderItem();
                giftItem.PhotoUUID = item.PhotoUUID;
                giftItem.ProductQuantity = item.ResourceQ;
                giftItem.ProductName = item.ResourceName;
                mGiftsList.add(giftItem);
            }
            mResourceAdapter.cartList = mGiftsList;
            mResourceAdapter.notifyDataSetChanged();
            gView.setId(giftIndex);

            closeGift(gifts, giftIndex);
        }
    }

    /**
     * Opens the photo viewer for the tapped page unless one is already open. The same fragment
     * object is reused on every tap, so its task list is cleared and its photos and position are
     * reset each time. The animation starts from the current page view when one is found.
     */
    private void onPhotoItemClickImpl(FunTaskDetails currentFragment, ArrayList<PhotoModel> photo, View ls) {
        if (!FunTaskDetails.isOpen) {
            View targetView = viewPager.getChildAt(viewPager.getCurrentItem());

            currentFragment.mTasksList.clear();
            currentFragment.mPhotoList = photo;
            currentFragment.position = viewPager.getCurrentItem();
            if (targetView != null) {
                FragmentAnimation.setStartPoint(targetView);
            }
            setFragment(currentFragment);
        }
    }

    /**
     * Steps one photo back. Going from page 1 to page 0 hides the left arrow, and any step back
     * shows the right arrow again.
     */
    private void onPrevPhotoClickImpl(View view) {
        int id = viewPager.getCurrentItem();
        if (id == 1) mLeftNavBtn.setVisibility(View.GONE);
        if (id > 0) {
            viewPager.setCurrentItem(id - 1);
            mRightNavBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Steps one photo forward. With 5 photos, moving from page 3 to page 4 hides the right arrow,
     * and any step forward shows the left arrow.
     */
    private void onNextPhotoClickImpl(ArrayList<PhotoModel> photo, View view) {
        int id = viewPager.getCurrentItem();
        if (id == photo.size() - 2) mRightNavBtn.setVisibility(View.GONE);
        if (id < photo.size() - 1) {
            viewPager.setCurrentItem(id + 1);
            mLeftNavBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ScoreQ1 of the answer model is read as the index of the question just answered. With three
     * questions, 0 moves on to question 1, while 2 ends the test: testDisabled blocks rebuilding
     * it, the content reloads and the notification sound plays.
     */
    private void onTestAnsweredImpl(TestQA data, FunModel value) {
        if (value.ScoreQ1 < data.testlList.size() - 1) data.setTest(value.ScoreQ1 + 1);
        else {
            testDisabled = true;
            setContent(false);
            playSound();
        }
    }

    private void onShareResponseImpl(@Nullable SaveShareResp gifList) {
        share(gifList);
    }

    /**
     * A null or empty video list hides the video button. Otherwise the pager is built after 1.1 s
     * and the page scrolls back to the top.
     */
    private void onFunVideoReadyImpl(@Nullable ArrayList<VideoList> gifList) {
        if (gifList == null || gifList.size() == 0) mBtnGoToVideo.setVisibility(View.GONE);
        else {
            new android.os.Handler().postDelayed(() -> {
                setVideo(gifList);
                scrollView.smoothScrollTo(0, 0);
            }, 1100);
        }
    }

    private void onFunPhotosReadyImpl(ArrayList<PhotoModel> gifList) {
        setPhotoViewPager(gifList);
    }

    /**
     * Only the first audio entry of the list is used.
     */
    private void onFunAudioListReadyImpl(ArrayList<AudioList> gifList) {
        if (gifList.size() > 0) setAudio(gifList.get(0).AudioUUID);
    }

    private void onWinnerReadyImpl(@Nullable Winner winner) {
        setWinnerList(winner);
    }

    /**
     * Timing is applied only when the answer carries timer values.
     */
    private void onProductTimingReadyImpl(@Nullable TimingParams timing) {
        if (timing != null && timing.timer != null)
            setUpTiming(timing.timer, timing.Incr, timing.Text);
    }

    private void onFunCommentListReadyImpl(ArrayList<CommentList> gif) {
        setCommentList(gif);
    }

    private void onFunCrossReadyImpl(ArrayList<CrossModel> gif) {
        setCross(gif);
    }

    private void onFunResourcesReadyImpl(ArrayList<CrossModel> gif) {
        setResources(gif);
    }

    private void onFunTestsReadyImpl(ArrayList<FunTestItems> gif) {
        setTestQA(gif);
    }

    private void onProductVideoReadyImpl(@Nullable ArrayList<VideoList> gifList) {
        if (gifList == null || gifList.size() == 0) mBtnGoToVideo.setVisibility(View.GONE);
        else {
            new Handler().postDelayed(() -> {
                setVideo(gifList);
                scrollView.smoothScrollTo(0, 0);
            }, 1100);
        }
    }

    private void onProductPhotosReadyImpl(ArrayList<PhotoModel> gifList) {
        setPhotoViewPager(gifList);
    }

    private void onProductAudioReadyImpl(ArrayList<AudioList> gifList) {
        if (gifList.size() > 0) setAudio(gifList.get(0).AudioUUID);
    }

    private void onProductCommentListReadyImpl(ArrayList<CommentList> gif) {
        setCommentList(gif);
    }

    private void onProductCrossListReadyImpl(ArrayList<CrossModel> gif) {
        setCross(gif);
    }

    private void onProductDescrReadyImpl(ArrayList<ProductDescrModel> gif) {
        setProductDescr(gif);
    }

    private void onProductLegalReadyImpl(ArrayList<ProductLegalResponse> gif) {
        setProductLegal(gif);
    }

    private void onProductResourcesReadyImpl(ArrayList<CrossModel> gif) {
        setResources(gif);
    }

    private void onFunTimingReadyImpl(@Nullable TimingParams timing) {
        if (timing != null && timing.timer != null)
            setUpTiming(timing.timer, timing.Incr, timing.Text);
    }

    /**
     * Replaces the three placeholders with the loaded tasks and picks one to centre. unseen ends
     * as the index of the last task with TaskUsed false, seen as that of the last with TaskUsed
     * true; tasks with TaskUsed null count as neither. For [used, used, unused, used] the choice
     * is 2; for [used, used], with no unused task, it is 1.
     */
    private void onTasksLoadedImpl(ArrayList<FunReminderTaskResponse> gif) {
        mFunTasksAdapter.mTasksList = new ArrayList<>();

        int unseen = 0, seen = 0;

        if (mFunTasksAdapter != null) {
            // An empty answer hides the whole tasks row.
            if (gif.size() == 0) findViewById(R.id.tasks_item).setVisibility(View.GONE);
            else {
                for (FunReminderTaskResponse mess : gif) {
                    mFunTasksAdapter.mTasksList.add(mess);
                    if (mess.TaskUsed != null) {
                        if (!mess.TaskUsed) {
                            // indexOf returns the first element equal to mess, which is the loop's
                            // own position unless an earlier element compares equal.
                            unseen = gif.indexOf(mess);
                        } else seen = gif.indexOf(mess);
                    }
                }

                mFunTasksAdapter.notifyDataSetChanged();

                int id = unseen == 0 ? seen : unseen;

                // Waits 200 ms so the new rows exist, then scrolls the chosen task into view. On
                // the next frame it corrects by the snap helper's distance so the task sits
                // centred, and it loads the gift for that index.
                new Handler().postDelayed(() -> {
                    int temp_id = id;
                    if (temp_id == mFunTasksAdapter.mTasksList.size()) return;

                    tasksList.scrollToPosition(temp_id);

                    tasksList.post(() -> {
                        RecyclerView.LayoutManager layoutManager = tasksList.getLayoutManager();
                        Objects.requireNonNull(layoutManager);

                        View snapView = layoutManager.findViewByPosition(temp_id);
                        // The row may not be laid out yet; then the snap correction is skipped.
                        if (snapView == null) {
                            return;
                        }

                        int[] snapDistance = snapHelper.calculateDistanceToFinalSnap(tasksList.getLayoutManager(), snapView);
                        Objects.requireNonNull(snapDistance);
                        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                            tasksList.scrollBy(snapDistance[0], snapDistance[1]);
                        }
                    });

                    try {
                        setGift(temp_id);
                    } catch (Error e) {
                        Log.e("setGift in Fun Details", e.toString());
                    }
                }, 200);
            }
        }
    }

    /**
     * After an upgrade, takes the new price, real price and level text from the first row of the
     * reloaded product, with the real price struck through. setProductLevel then runs again and
     * fetches the level list afresh.
     */
    private void onProductLevelPriceReadyImpl(List<ProductDBResponse> mProductDBList) {
        item.price = mProductDBList.get(0).PriceChar;
        item.realPrice = mProductDBList.get(0).RealPriceChar;
        item.productLevel = mProductDBList.get(0).ProductLevelChar;

        ((Button) findViewById(R.id.level)).setText(mProductDBList.get(0).ProductLevelChar);
        if (item.realPrice != null)
            ((TextView) findViewById(R.id.level_real_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.setDetails(item);

        setProductLevel();
    }

    private void onRefreshRequestedImpl() {
        setContent(false);
    }

    /**
     * Receives the resource id given to upgrade. Both callers pass null, so every upgrade reloads
     * price and level. The cart state is refreshed first, and the server message is not shown.
     */
    private void onUpgradeDoneImpl(@Nullable Integer isUpgrade, String msg) {
        checkCart();

        if (isUpgrade == null) updateProductLevelAndPrice();
    }

    /**
     * Once the upload answers, the bitmap is saved locally under the returned value, the service
     * started in uploadPhoto is stopped, and the caller receives "saved".
     */
    private void onPhotoUploadedImpl(Intent intent, IStringCallbacks callback, String value) {
        ImageSetter setter = new ImageSetter();
        setter.saveBitmapLocal(mCommentBitmap, value);
        stopService(intent);
        callback.response("saved");
    }

    /**
     * Schedules one progress update a second ahead. mAudioRunnable calls back here, so updates
     * continue once a second until audioPlay turns false.
     */
    public void audioListener() {
        if (audioPlay) {
            mAudioTimeListener.postDelayed(mAudioRunnable, 1000);
        }
    }

    /**
     * Play items show the button, as a green settings button, only when reminders are allowed. For
     * products: no barcode but in cart shows it, no barcode and not in cart hides it, any barcode
     * shows it. The button then reads "In cart" with a check, or "Add to cart" in green.
     */
    public void checkCart() {
        ImageView img = cartBtn.findViewById(R.id.add_cart_icon);
        TextView txt = cartBtn.findViewById(R.id.add_cart_text);

        if (mType.equals("play")) {
            if (item.allowReminder) {
                cartBtn.setVisibility(View.VISIBLE);
                txt.setText(Localisation.strings.get("Settings"));
                txt.setTextColor(Config.WHITE);
                img.setImageResource(R.drawable.settings_white);
                cartBtn.setBackgroundResource(R.drawable.add_cart_btn_green);
            } else cartBtn.setVisibility(View.GONE);
        } else {
            if (item.Barcode == null && item.InCart) {
                cartBtn.setVisibility(View.VISIBLE);
            } else if (item.Barcode == null) {
                cartBtn.setVisibility(View.GONE);
            } else {
                cartBtn.setVisibility(View.VISIBLE);
            }

            if (item.InCart) {
                cartBtn.setBackgroundResource(R.drawable.add_cart_btn);
                img.setImageResource(R.drawable.check_second);
                txt.setText(Localisation.strings.get("In cart"));
                txt.setTextColor(Config.GREEN);
            } else {
                txt.setText(Localisation.strings.get("Add to cart"));
                txt.setTextColor(Config.WHITE);
                img.setImageResource(R.drawable.ic_shop_white);
                cartBtn.setBackgroundResource(R.drawable.add_cart_btn_green);
            }
        }
    }

    /**
     * Returns mId as the result, so the caller can tell which item was open.
     */
    @Override
    public void finish() {
        Intent i = new Intent();
        i.putExtra("mId", mId);
        setResult(RESULT_OK, i);
        super.finish();
    }

    /**
     * Share button handler from the layout. The share is first recorded with the server for the
     * item's type, and the answer, with subject, text and link, opens the share chooser. A share
     * event is also sent; nothing happens while mType is null.
     */
    public void share(View view) {
        if (mType != null) {
            if (mType.equals("play")) mFunVm.saveFunShare(mId, resp -> onShareResponseImpl(resp));
            else mShopVm.saveProductShare(mId, resp -> onShareResponseImpl(resp));
            sendEvent(mType.equals("play") ? "play_share" : "product_share", "id", mId);
        }
    }

    /**
     * The answer's link is rewritten by a plain string replace, placed after the answer text with
     * one space between, and sent under the answer's subject.
     */
    private void share(SaveShareResp gifList) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String text = gifList.ShareLink.replace("app.example", "https://app.example");
        text = gifList.Text + " " + text;
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, gifList.Subject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(shareIntent, "Choose sharing method"));
    }

    /**
     * Flips the heart at once from the current item.favorite, before the server answers;
     * item.favorite itself changes only when the view model reports back. For products, every
     * cached Realm row with this ProductID also gets the flipped flag, each write in its own
     * transaction. Both analytics loggers record a wishlist event.
     */
    public void likeClick(View view) {
        if (item.favorite) {
            view.setBackgroundResource(R.drawable.heart_empty);
        } else {
            view.setBackgroundResource(R.drawable.heart_full);
        }

        final Bundle params = new Bundle();

        if (mType.equals("play")) {
            mFunVm.saveFunFavorite(mId, favorite -> onFavoriteChangedImpl(favorite));
        } else {
            RealmQuery<ProductDBResponse> query = realm.where(ProductDBResponse.class);
            query.equalTo("ProductID", mId);

            RealmResults<ProductDBResponse> productData = query.findAll().sort("i", Sort.ASCENDING);
            Iterator<ProductDBResponse> iter = productData.iterator();
            while (iter.hasNext()) {
                ProductDBResponse recipe = iter.next();
                realm.beginTransaction();
                recipe.ProductFavorite = !item.favorite;
                realm.commitTransaction();
            }
            mShopVm.saveProductFavorite(mId, favorite -> onFavoriteChangedImpl(favorite));
        }

        params.putString("fb_content_id", mId);
        params.putString("fb_content_type", mType);
        logger.logEvent("fb_mobile_add_to_wishlist", params);

        Bundle bundlew = new Bundle();
        bundlew.putString("item_id", mId);
        bundlew.putString("content_type", mType);
        mFirebaseAnalytics.logEvent("add_to_wishlist", bundlew);
    }

    /**
     * Back is handled in order: the open camera fragment, then an open task detail, then a
     * scrolled page (scrolled to the top), and only otherwise leaving. Closing the camera also
     * clears the task detail's open flag.
     */
    @Override
    public void onBackPressed() {
        if (PersonalCameraFragment.isOpen) {
            super.onBackPressed();
            FunTaskDetails.isOpen = false;
        } else if (FunTaskDetails.isOpen) {
            super.onBackPressed();
            FunTaskDetails.isOpen = false;
        } else if (scrollOffset > 0) {
            scrollView.smoothScrollTo(0, 0);
        } else {
            // Before leaving, the shown values are copied into a list model, with index -1 when
            // the screen was not opened from a list. Any exception while copying is logged and
            // does not stop the screen from closing.
            try {
                PostListModel mItem = new PostListModel();
                mItem.name = item.name;
                mItem.favorite = item.favorite;
                mItem.nowQ = item.nowQ;
                mItem.viewQ = item.viewQ;
                mItem.shareQ = item.shareQ;
                mItem.commentQ = item.commentQ;
                mItem.scoreAvg = item.scoreAvg;
                mItem.price = item.price;
                mItem.productLevel = item.productLevel;
                mItem.photoUUID = item.photoUUID;
                mItem.text = item.text;
                mItem.categoryID = item.categoryID;
                mItem.index = item.index;
                mItem.Id = mId;
                mItem.allowScore = item.allowScore;
                mItem.AllowVideo = item.AllowVideo;
                mItem.AllowAudio = item.AllowAudio;
                mItem.brandPhotoUUID = item.brandPhotoUUID;
                mItem.Barcode = item.Barcode;
                mItem.timing = item.timing;
                mItem.timingText = item.timingText;
                mItem.price = item.price;
                mItem.allowReminder = item.allowReminder;
                mItem.timingUp = item.timingUp;
                mItem.descr = item.descr;
                mItem.realPrice = item.realPrice;
                // The timer's remaining days, hours, minutes and seconds overwrite the four timing
                // slots.
                if (timer != null) {
                    mItem.timing[0] = timer.days;
                    mItem.timing[1] = timer.hours;
                    mItem.timing[2] = timer.minutes;
                    mItem.timing[3] = timer.seconds;
                }
                if (!fomPostList) {
                    mItem.index = -1;
                }
            } catch (Exception e) {
                Log.e("PostDetails", e.toString());
            }
            super.onBackPressed();
        }
    }

    /**
     * Reads the intent into item so the layout can draw before any request returns, then finds the
     * views and wires analytics, an optional timer and the comment photo controls. Content is
     * first requested by onResume, which runs after onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        removeAllNotification();
        item = new PostDetails();

        // Inflates the page into the lContent container, attached to it, and keeps the binding for
        // every later redraw.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_post_details, (ViewGroup) findViewById(R.id.lContent), true, null);

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        item.preLoad = true;

        Intent in = getIntent();
        mId = in.hasExtra("id") ? in.getStringExtra("id") : null;
        // Without an "id" extra the photo falls back to a fixed constant. With one, the "img"
        // extra is used and may be null, which lets the loaded record supply the main image later.
        mPhotoUUID = in.hasExtra("id") ? in.getStringExtra("img") : "00000000-0000-0000-0000-000000000001";

        mType = in.getStringExtra("type");
        String name = in.getStringExtra("name");
        String text = in.getStringExtra("text");
        String price = in.getStringExtra("price");
        String descr = in.getStringExtra("descr");
        // Badge counts for the cart and chat, stored in inherited fields.
        mCartCount = getIntent().getIntExtra("InCartQ", 0);
        mChatCount = getIntent().getIntExtra("ChatUnseenQ", 0);

        if (in.hasExtra("catData")) catData = in.getParcelableExtra("catData");

        String realPrice = in.getStringExtra("realPrice");
        // Counter order in the extra is views, now, comments, shares; a non-empty array must hold
        // at least four entries.
        String[] counters = in.getStringArrayExtra("counters");
        String brandPhotoUUID = in.getStringExtra("brandPhotoUUID");
        // Timing order is days, hours, minutes, seconds.
        int[] timing = in.getIntArrayExtra("timing");
        fomPostList = in.getBooleanExtra("fomPostList", false);
        item.timingText = in.getStringExtra("timingText");
        item.Barcode = in.getStringExtra("Barcode");
        item.timingUp = in.getBooleanExtra("timingUp", false);
        boolean goToVideo = in.getBooleanExtra("goToVideo", false);
        item.PhotoUUIDCart = in.getStringExtra("PhotoUUIDCart");
        item.scoreAvg = in.getFloatExtra("score", 0f);
        item.InCart = in.getBooleanExtra("inCart", false);
        item.allowReminder = in.getBooleanExtra("allowReminder", false);

        ActionBar ab = getSupportActionBar();
        Objects.requireNonNull(ab);
        ab.setTitle(in.getStringExtra("category"));

        // Shop items start with the constant brand id, other items with none.
        item.brandPhotoUUID = mType != null && mType.equals("shop") ? "00000000-0000-0000-0000-000000000000" : null;
        item.name = name;
        item.Id = mId;
        item.text = text;
        item.descr = descr;
        item.price = price;
        item.realPrice = realPrice;
        item.allowScore = in.getBooleanExtra("AllowScore", false);
        item.AllowVideo = in.getBooleanExtra("AllowVideo", false);
        item.AllowAudio = in.getBooleanExtra("AllowAudio", false);
        item.favorite = in.getBooleanExtra("favorite", false);
        item.photoUUID = mPhotoUUID;

        if (mType.equals("play")) setBottomChecked(2);
        else setBottomChecked(1);

        mAudioSeek = findViewById(R.id.audio_seek);
        mAudioPlay = findViewById(R.id.play_audio_btn);

        // A continuous track and a fully transparent thumb make the seek bar look like a plain
        // progress line while it still reacts to drags.
        mAudioSeek.setSplitTrack(false);
        mAudioSeek.getThumb().mutate().setAlpha(0);

        item.isTablet = Config.isTablet(this);
        mCatPhoto = findViewById(R.id.category_photo);

        // Same three-way brand visibility as in onProductDbReadyImpl, except that play items
        // always hide it; only a real brand id replaces the shop default in item.
        if (brandPhotoUUID == null || mType.equals("play")) {
            item.categoryVisible = View.GONE;
        } else {
            if (brandPhotoUUID.equals("00000000-0000-0000-0000-000000000000"))
                item.categoryVisible = View.INVISIBLE;
            else {
                item.categoryVisible = View.VISIBLE;
                item.brandPhotoUUID = brandPhotoUUID;
            }
        }
        mBaseImg = findViewById(R.id.image);
        mImageSetter = new ImageSetter(this);
        mImageSetter.setImage(mBaseImg, mPhotoUUID);

        // The "true" tag marks the brand photo as set, so the loaded record does not set it again.
        if (catData != null) {
            mCatPhoto.setImageBitmap((Bitmap) catData);
            mCatPhoto.setTag("true");
        } else if (brandPhotoUUID != null) {
            mImageSetter.setImage(mCatPhoto, brandPhotoUUID);
            mCatPhoto.setTag("true");
        }

        // The floating buttons appear one second after start.
        handler.postDelayed(maineAnim, 1000);

        if (counters != null && counters.length > 0) {
            item.viewQ = counters[0];
            item.nowQ = counters[1];
            item.commentQ = counters[2];
            item.shareQ = counters[3];
        }

        binding.setDetails(item);

        scrollView = findViewById(R.id.scrollview);
        mFirstLabel = findViewById(R.id.firstLabel);
        swipeLayout = findViewById(R.id.swipe_container);
        viewPager = findViewById(R.id.fn_viepager);
        viewPagerLayout = findViewById(R.id.fn_viepager_relat);
        tasksList = findViewById(R.id.task_list);
        gView = findViewById(R.id.gifts_container);
        mGiftsImgList = findViewById(R.id.gifts_list);
        mGiftClose = findViewById(R.id.gifts_close);
        mGiftPackName = findViewById(R.id.gift_pack_name);
        mGiftTimeLeft = findViewById(R.id.time_left);
        getGiftBtn = findViewById(R.id.get_gift);
        mAudioText = findViewById(R.id.listen_audio_text);
        mAudioItem = findViewById(R.id.audio);
        mGiftBtnAnimation = findViewById(R.id.pulsator);
        mRecyclerComments = findViewById(R.id.recycler_fun_comments);
        mRecyclerWinners = findViewById(R.id.recycler_fun_winners);
        mScheduleItem = findViewById(R.id.schedule_item);
        mWinnerLayout = findViewById(R.id.winners_item);
        mLeftNavBtn = findViewById(R.id.left_nav);
        mRightNavBtn = findViewById(R.id.right_nav);
        photoTabLayout = findViewById(R.id.photo_dots);
        mResourceShopItem = findViewById(R.id.resources_item_shop);
        mResourcePlayItem = findViewById(R.id.resources_item_play);
        mVideoVP = findViewById(R.id.video_viewpager);
        cartBtn = findViewById(R.id.add_cart_btn_det);
        tabLayout = findViewById(R.id.tabDots);
        mCommentItem = findViewById(R.id.comment_item);
        mAddMediaToComment = findViewById(R.id.add_media_to_comment);

        TextView oldPrice = findViewById(R.id.old_price);
        oldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        recyclerProdLegal = findViewById(R.id.resycle_legal);
        mBtnGoToVideo = findViewById(R.id.to_video);
        mBtnCallMe = findViewById(R.id.call_me);

        try {
            gView.setBackgroundResource(R.drawable.cart_background_oval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setBackground();

        Bundle params = new Bundle();
        params.putString("fb_content_id", mId);
        params.putString("fb_content_type", mType);
        logger.logEvent("fb_mobile_content_view", params);

        Bundle bundlew = new Bundle();
        bundlew.putString("item_id", mId);
        bundlew.putString("content_type", mType);
        mFirebaseAnalytics.logEvent("select_content", bundlew);

        sendEvent(mType.equals("play") ? "play_details" : "product_details", "id", mId);

        // A timer starts only for four values with at least one non-zero: {0, 2, 30, 0} starts a 2
        // h 30 min timer, while {0, 0, 0, 0} starts none.
        if (timing != null && timing.length == 4
                && (timing[0] != 0 || timing[1] != 0 || timing[2] != 0 || timing[3] != 0)) {
            timer = new TimerUI(findViewById(R.id.lContent), this, "#000000", item.timingText, updateTimer, item.timingUp);
            TimerParams params2 = new TimerParams();
            params2.Days = timing[0];
            params2.Hours = timing[1];
            params2.Minutes = timing[2];
            params2.Seconds = timing[3];
            setUpTiming(params2, item.timingUp, item.timingText);
            item.timing = timing;
        }

        binding.setDetails(item);

        Localisation.setString(findViewById(R.id.Description), "Description");
        Localisation.setString(findViewById(R.id.on_finish_title), "Summary for you");
        Localisation.setString(findViewById(R.id.Tasks), "Tasks");
        Localisation.setString(findViewById(R.id.comment_header), "Share your experience to help others");
        Localisation.setString(findViewById(R.id.Review_summary), "Review summary");
        Localisation.setString(findViewById(R.id.winners_text), "Winners");
        Localisation.setString(findViewById(R.id.schedule_text), "Schedule");
        Localisation.setString(findViewById(R.id.similar_text), "Similar");

        // Attaches the refresh listener and draws the cart button from the extras before any load.
        updateUI();
        checkCart();

        changeIntStatus = success -> onIdReadyImpl(success);

        cartBtn.setOnClickListener((view -> onCartButtonClickImpl(view)));
        // Scrolls to the video 1.5 s after start when the opener asked for it, leaving time for
        // the page to lay out.
        if (goToVideo)
            new Handler().postDelayed(() -> onVideoButtonResetImpl(), 1500);

        ImageView mImageComment = findViewById(R.id.comment_photo);
        ImageView mImageCommentRemove = findViewById(R.id.remove_comment_photo);

        mImageComment.setVisibility(View.GONE);
        Localisation.setString(mAddMediaToComment.findViewById(R.id.add_media_to_comment_text), "Make photo");
        mAddMediaToComment.setOnClickListener(view -> onCommentPhotoClickImpl(mImageComment, mImageCommentRemove, view));
        // Removing the comment photo drops the bitmap and sets the text tag to 0, which the save
        // button reads as no photo.
        mImageCommentRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCommentBitmap = null;
                mImageComment.setVisibility(View.GONE);
                mImageCommentRemove.setVisibility(View.GONE);
                mAddMediaToComment.setVisibility(View.VISIBLE);
                findViewById(R.id.text_area_comment).setTag(0);
            }
        });
    }

    /**
     * Stops the timer and tooltip, releases the media player, ends the shake loop and closes Realm
     * before the superclass tears down.
     */
    @Override
    public void onDestroy() {
        if (timer != null) timer.onDestroy();
        if (mToltip != null) mToltip.onDestroy();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (shakeRunnable != null) handler.removeCallbacks(shakeRunnable);
        realm.close();
        super.onDestroy();
    }

    /**
     * Cancels a pending reveal of the buttons and stops every video page.
     */
    @Override
    public void onPause() {
        handler.removeCallbacks(maineAnim);
        if (videoAdapter != null && videoAdapter.getCount() > 0)
            for (int i = 0; i < videoAdapter.getCount(); i++) videoAdapter.stopVideo(i);

        super.onPause();
    }

    /**
     * Reloads all content on each resume. When videos were fetched before, they are requested
     * again through the product view model, and the answer is dropped. A "nUserUUID" extra marks
     * that notification as seen and logs it, on every resume while the intent carries it.
     */
    @Override
    public void onResume() {
        setContent(false);

        if (haveVideo)
            mShopVm.getProductVideo(mId, list -> {
            });

        String notif = getIntent().getStringExtra("nUserUUID");
        if (notif != null) {
            new SignInViewModel().saveNotiffSeen(notif);
            sendEvent("notif_seen", "id", notif);
        }

        checkFullIcon();

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * Prints the id and type, hands the final item to updateEvent, sets the same result as finish,
     * and clears active after the superclass stops.
     */
    @Override
    public void onStop() {
        System.out.println("on Stop mId " + mId);
        System.out.println("on Stop mType " + mType);

        if (updateEvent != null) updateEvent.update(item);
        Intent i = new Intent();
        i.putExtra("mId", mId);
        setResult(RESULT_OK, i);
        super.onStop();
        active = false;
    }

    /**
     * Loads the audio, from the cache or by download, then on the UI thread replaces any earlier
     * player with one for this file. The earlier player is released and the button shows play.
     * Nothing happens if no file exists at the returned path.
     */
    public void setAudio(UUID audioUUID) {
        try {
            getAudio(audioUUID.toString(), new IUriCallbacks() {
                @Override
                public void response(Uri guid) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!new File(guid.getPath()).exists()) return;
                            Uri mp3Uri = Uri.parse(guid.getPath());
                            if (mp != null) {
                                mp.release();
                                audioPlay = false;
                                mAudioPlay.setImageResource(R.drawable.play_green);
                            }
                            mp = MediaPlayer.create(PostDetailActivity.this, mp3Uri);
                            mAudioItem.setVisibility(View.VISIBLE);
                            // The label starts at "0 minutes" and is rewritten from the duration
                            // in whole minutes: 185000 ms gives 185000 / 1000 / 60 = 3, and a
                            // track under a minute stays at 0.
                            mAudioText.setText(Localisation.strings.get("Listen description") + " (" + 0 + " " + Localisation.strings.get("minutes") + ")");
                            if (mp.getDuration() > 60) {
                                int minute = (mp.getDuration() / 1000 / 60);
                                mAudioText.setText(Localisation.strings.get("Listen description") + " (" + (minute > 0 ? minute : 0) + " " + Localisation.strings.get("minutes") + ")");
                            }

                            // At the end the track rewinds to the start, pauses and shows the play
                            // icon, ready to play again.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    mAudioSeek.setProgress(0);
                                    mediaPlayer.seekTo(0);
                                    mediaPlayer.pause();
                                    mAudioPlay.setImageResource(R.drawable.play_green);
                                    audioPlay = false;
                                }
                            });

                            // Toggles playback and flips audioPlay, then calls audioListener,
                            // which starts the progress updates when playing and does nothing when
                            // paused.
                            mAudioPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!audioPlay) {
                                        mp.start();
                                        mAudioPlay.setImageResource(R.drawable.pause_green);
                                    } else {
                                        mAudioPlay.setImageResource(R.drawable.play_green);
                                        mp.pause();
                                    }
                                    audioPlay = !audioPlay;
                                    audioListener();
                                }
                            });

                            mAudioSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // The seek bar runs from 0 to 100, so progress is scaled back
                                    // to milliseconds. At 25 on a 200000 ms track the factor is
                                    // 2000, and playback moves to 50000 ms. Changes not made by
                                    // the user, such as the once-a-second setProgress from
                                    // mAudioRunnable, are ignored.
                                    if (!fromUser) return;
                                    Float factor = ((float) mp.getDuration()) / 100;
                                    int changedMp = Math.round(progress * factor);
                                    mp.seekTo(changedMp);
                                }

                                // Dragging pauses playback and shows play; letting go resumes
                                // playback and shows pause.
                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                    mAudioPlay.setImageResource(R.drawable.play_green);
                                    mp.pause();
                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    mAudioPlay.setImageResource(R.drawable.pause_green);
                                    mp.start();
                                }
                            });
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout click handler that forwards to the inherited method without a view argument.
     */
    public void setCallMeBtnClickListener(View view) {
        setCallMeBtnClickListener();
    }

    /**
     * Starts a full load. Three placeholder items fill the similar list at once, the video
     * animations are loaded, and the gift panel stays hidden until a gift is requested. Play items
     * go to getFun. Products get new photo and description adapters, the latter with one
     * placeholder row, and go to getProduct2 with searchIndex.
     */
    public void setContent(boolean searchIndex) {

        ArrayList<CrossModel> crosses = new ArrayList<>();
        CrossModel test = new CrossModel(true);
        test.type = mType;

        crosses.add(test);
        crosses.add(test);
        crosses.add(test);

        setCross(crosses);

        video_hide = AnimationUtils.loadAnimation(this, R.anim.fab1_hide);
        video_show = AnimationUtils.loadAnimation(this, R.anim.fab1_show);

        gView.setVisibility(View.GONE);
        if (mType.equals("play")) {
            item.categoryVisible = View.GONE;
            mFunVm.getFun(mId, true, model -> onFunModelReadyImpl(model));
        } else {
            isProduct = true;
            imageAdapter = new ImageAdapter(this, false);
            recyclerViewInfo = findViewById(R.id.recycler_info);
            mProductAdapter = new ProductDescrAdapter();
            mProductAdapter.commentList.add(new ProductDescrModel());
            mShopVm.getProduct2(mId, null, false, searchIndex, true, list -> onProductDbReadyImpl(list));
        }

        // Set on every call; the new listener replaces the old one.
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onContentScrolledImpl(v, x, y, oldX, oldY));
    }

    /**
     * Shows the gift panel for gift index id; subFun passes -1 when there are no reminder tasks.
     * The row's manager, with horizontal scrolling off, is built once. Four placeholder rows and
     * preload backgrounds show until onGiftReadyImpl fills the panel.
     */
    public void setGift(int id) {
        if (giftManager == null) {
            giftManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            mGiftsImgList.setHasFixedSize(true);
            mGiftsImgList.setLayoutManager(giftManager);
            mGiftsImgList.setAdapter(mResourceAdapter);
        }

        gView.setVisibility(View.VISIBLE);

        mGiftPackName.setBackgroundResource(R.drawable.preload_background);
        mGiftTimeLeft.setBackgroundResource(R.drawable.preload_background);

        GetCartOrderItem cardOrderItemFake = new GetCartOrderItem();
        cardOrderItemFake.preLoad = true;
        mResourceAdapter.cartList.clear();
        mResourceAdapter.cartList.add(cardOrderItemFake);
        mResourceAdapter.cartList.add(cardOrderItemFake);
        mResourceAdapter.cartList.add(cardOrderItemFake);
        mResourceAdapter.cartList.add(cardOrderItemFake);
        mResourceAdapter.notifyDataSetChanged();

        mFunVm.getFunGift(mId, id, true, gifts -> onGiftReadyImpl(id, gifts));
    }

    /**
     * Scrolls so the top of the level view reaches the top of the page.
     */
    public void setLevelBtnClickListener(View view) {
        scrollView.smoothScrollTo(0, findViewById(R.id.level_view).getTop());
    }

    /**
     * Marks a task as used, redraws just that row, and loads the gift at indexGift.
     */
    public void updateTask(int index, int indexGift) {
        mFunTasksAdapter.mTasksList.get(index).TaskUsed = true;
        mFunTasksAdapter.notifyItemChanged(index);
        setGift(indexGift);
    }

    /**
     * Scrolls to 85% of the video pager's bottom edge: a bottom of 2000 px scrolls to 1700.
     */
    public void setVideoBtnClickListener(View view) {
        int id = findViewById(R.id.video_viewpager).getBottom();
        scrollView.smoothScrollTo(0, (int) (id - (id * 0.15)));
    }

    /**
     * Starts the play item's section requests from the loaded flags; video is fetched at most once
     * per activity, tracked by haveVideo.
     */
    private void subFun(FunModel data) {
        if (data.AllowVideo && !haveVideo) {
            mFunVm.getFunVideo(mId, list -> onFunVideoReadyImpl(list));
            haveVideo = true;
        }

        // With reminders, a new task adapter is set up on each load, starting with three
        // placeholder tasks; the snap helper is attached only the first time. Without reminders, a
        // gift may still load, with index -1.
        if (data.AllowReminder) {
            mTaskManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mFunTasksAdapter = new FunTasksAdapter(this);
            tasksList.setAdapter(mFunTasksAdapter);
            tasksList.setLayoutManager(mTaskManager);

            if (mFunSnapHelper == null) {
                mFunSnapHelper = new LinearSnapHelper();
                mFunSnapHelper.attachToRecyclerView(tasksList);
            }

            FunReminderTaskResponse mMessage = new FunReminderTaskResponse();
            mMessage.preload = true;
            mMessage.TaskUsed = false;
            mFunTasksAdapter.mTasksList.add(mMessage);
            mFunTasksAdapter.mTasksList.add(mMessage);
            mFunTasksAdapter.mTasksList.add(mMessage);

            tasks();
        } else if (data.AllowGift) setGift(-1);

        // Main image from the record only when the intent gave none.
        if (mPhotoUUID == null) mImageSetter.setImage(mBaseImg, data.PhotoUUID);

        swipeLayout.setRefreshing(false);

        if (data.AllowPhoto) {
            imageAdapter = new ImageAdapter(this, true);
            mFunVm.getFunPhoto(mId, list -> onFunPhotosReadyImpl(list));
        }

        if (data.AllowAudio)
            mFunVm.getFunAudio(mId, list -> onFunAudioListReadyImpl(list));

        if (data.AllowWinner)
            mFunVm.getFunWinner(mId, winner -> onWinnerReadyImpl(winner));

        // Without timing, an existing timer gets zero values and no mode; setUpTiming then sets
        // its text to null and returns without starting it.
        if (data.AllowTiming)
            mFunVm.getFunTiming(mId, timing -> onFunTimingReadyImpl(timing));
        else if (timer != null) {
            TimerParams mTimingParams = new TimerParams();
            mTimingParams.Seconds = 0;
            mTimingParams.Minutes = 0;
            mTimingParams.Days = 0;
            mTimingParams.Hours = 0;

            setUpTiming(mTimingParams, false, null);
        }

        mFunVm.getFunComment(mId, list -> onFunCommentListReadyImpl(list));

        mFunVm.getFunCross(mId, list -> onFunCrossReadyImpl(list));

        mFunVm.getFunProductResources(mId, list -> onFunResourcesReadyImpl(list));

        // The test first shows one placeholder question with two placeholder answers, replaced
        // when the real test arrives.
        if (!testDisabled && data.AllowTest) {
            ArrayList<FunTestItems> startArr = new ArrayList<>();
            FunTest test = new FunTest();
            test.preload = true;
            FunTestItems tt = new FunTestItems();
            tt.preload = true;
            tt.Answers = new ArrayList<>();
            tt.Answers.add(test);
            tt.Answers.add(test);
            startArr.add(tt);
            setTestQA(startArr);

            mFunVm.getFunTest(mId, list -> onFunTestsReadyImpl(list));
        }

        // This helper is never attached. The task scroll listener and onTasksLoadedImpl only ask
        // it for snap positions, and the listener reads it only after a scroll settles, by which
        // time it is assigned here.
        snapHelper = new LinearSnapHelper();
    }

    /**
     * Starts the product's section requests from the first record row. Video is fetched at most
     * once; photos, audio and levels only when allowed.
     */
    private void subProduct(ProductDBResponse payload) {
        if (payload.AllowVideo && !haveVideo) {
            mShopVm.getProductVideo(mId, list -> onProductVideoReadyImpl(list));
            haveVideo = true;
        }

        if (payload.AllowPhoto)
            mShopVm.getProductPhotos(mId, list -> onProductPhotosReadyImpl(list));
        if (payload.AllowAudio)
            mShopVm.getProductAudio(mId, list -> onProductAudioReadyImpl(list));
        if (payload.AllowLevel) setProductLevel();

        mShopVm.getProductComment(mId, list -> onProductCommentListReadyImpl(list));
        mShopVm.getProductCross(mId, list -> onProductCrossListReadyImpl(list));
        mShopVm.getProductDescr(mId, list -> onProductDescrReadyImpl(list));
        mShopVm.getProductLegal(mId, list -> onProductLegalReadyImpl(list));
        mShopVm.gGetProductFunResources(mId, list -> onProductResourcesReadyImpl(list));

        // Timing follows the same rule as for play items: fetched when allowed, otherwise an
        // existing timer is zeroed.
        if (payload.AllowTiming)
            mShopVm.getProductTiming(mId, timing -> onProductTimingReadyImpl(timing));
        else if (timer != null) {
            TimerParams mTimingParams = new TimerParams();
            mTimingParams.Seconds = 0;
            mTimingParams.Minutes = 0;
            mTimingParams.Days = 0;
            mTimingParams.Hours = 0;

            setUpTiming(mTimingParams, false, null);
        }
    }

    private void setCommentList(ArrayList<CommentList> gif) {
        // A null or empty list hides the comment list (the form below it stays). The adapter and
        // its manager are built once and reused.
        if (gif == null || gif.size() == 0)
            mRecyclerComments.setVisibility(View.GONE);
        else {
            mRecyclerComments.setVisibility(View.VISIBLE);
            if (commentManager == null || mCommentAdapter == null) {
                mCommentAdapter = new CommentAdapter(this);
                commentManager = new LinearLayoutManager(this);
                mRecyclerComments.setLayoutManager(commentManager);
                mRecyclerComments.setAdapter(mCommentAdapter);
                mRecyclerComments.setNestedScrollingEnabled(false);
                mRecyclerComments.clearOnScrollListeners();
            }
            mCommentAdapter.commentList = gif;
            mCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Similar items list. Its adapter, horizontal manager with prefetch off, and snap helper are
     * set up once. An empty list keeps what is shown, so the placeholders from setContent stay
     * until a non-empty answer arrives.
     */
    private void setCross(ArrayList<CrossModel> gif) {
        RecyclerView recyclerView = findViewById(R.id.recycler_cross);
        LinearLayout l = findViewById(R.id.cross_item);

        if (mCrossAdapter == null) {
            mCrossAdapter = new AdapterCross(this);
            mCrossAdapter.setHasStableIds(false);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            RecyclerView.LayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mManager.setItemPrefetchEnabled(false);

            SnapHelper mSnapHelper = new LinearSnapHelper();
            mSnapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(mManager);
            recyclerView.setAdapter(mCrossAdapter);
        }
        if (gif.size() > 0) {
            l.setVisibility(View.VISIBLE);
            mCrossAdapter.list = gif;
            mCrossAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Wires task clicks and the settle listener, then fetches the tasks.
     */
    private void tasks() {
        if (mFunTasksAdapter != null) {
            mFunTasksAdapter.clickEvent = (view) -> {
                // The clicked view's id is taken as its row index, and tasks with TaskUsed null do
                // not open. The detail fragment receives the adapter's list object itself.
                if (mFunTasksAdapter.mTasksList.get(view.getId()).TaskUsed != null) {
                    FunTaskDetails selected = new FunTaskDetails(this);
                    selected.mTasksList.clear();
                    selected.mTasksList = mFunTasksAdapter.mTasksList;
                    selected.mFunUUID = mId;
                    selected.position = selected.mTasksList.indexOf(selected.mTasksList.get(view.getId()));
                    FragmentAnimation.setStartPoint(view);
                    setFragment(selected);
                }
            };
        }

        tasksList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the gate timer restarts. If the gate is open, it closes
                // and the gift of the centred task loads; requireNonNull throws if no row can be
                // found to snap to.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(mTaskManager);

                    nearHandler.removeCallbacks(nearHider);
                    nearHandler.postDelayed(nearHider, 1000);

                    if (cantSet) {
                        cantSet = false;
                        Objects.requireNonNull(centerView);
                        int pos = tasksList.getChildAdapterPosition(centerView);
                        setGift(pos);
                    }
                }
            }
        });

        mFunVm.getTasks(mId, list -> onTasksLoadedImpl(list));
    }

    /**
     * Legal text list: shown and filled only for a non-empty answer; the adapter is attached once.
     */
    private void setProductLegal(ArrayList<ProductLegalResponse> gif) {
        if (gif.size() > 0) {
            recyclerProdLegal.setVisibility(View.VISIBLE);
            if (mProductLegalAdapter == null) {
                mProductLegalAdapter = new ProductLegalAdapter();
                recyclerProdLegal.setHasFixedSize(true);
                recyclerProdLegal.setNestedScrollingEnabled(false);
                recyclerProdLegal.clearOnScrollListeners();
                RecyclerView.LayoutManager linVert = new LinearLayoutManager(this);
                recyclerProdLegal.setLayoutManager(linVert);
                recyclerProdLegal.setAdapter(mProductLegalAdapter);
            }
            mProductLegalAdapter.commentList = gif;
            mProductLegalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the photo pager, or hides it for an empty list. Dots appear only for more than one
     * photo, and the right arrow shows unless there is just one. With 3 photos, page 0 hides the
     * left arrow, page 2 hides the right, and page 1 shows both.
     */
    private void setPhotoViewPager(ArrayList<PhotoModel> gifList) {

        if (gifList.size() > 0) {
            imageAdapter.mPhotoList = gifList;
            viewPager.setAdapter(imageAdapter);
            photoTabLayout.setVisibility(gifList.size() > 1 ? View.VISIBLE : View.GONE);
            photoTabLayout.setupWithViewPager(viewPager, true);
            mRightNavBtn.setVisibility(View.VISIBLE);
            if (gifList.size() == 1) mRightNavBtn.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewPagerLayout.setVisibility(View.VISIBLE);

            FunTaskDetails currentFragment = new FunTaskDetails(this);

            imageAdapter.clickEvent = view -> onPhotoItemClickImpl(currentFragment, gifList, view);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) mLeftNavBtn.setVisibility(View.GONE);
                    else if (position > 0 && gifList.size() > 1)
                        mLeftNavBtn.setVisibility(View.VISIBLE);

                    if (position == gifList.size() - 1) mRightNavBtn.setVisibility(View.GONE);
                    else if (gifList.size() > 1)
                        mRightNavBtn.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            if (mLeftNavBtn != null) {
                mLeftNavBtn.setOnClickListener(view -> onPrevPhotoClickImpl(view));
                mRightNavBtn.setOnClickListener(view -> onNextPhotoClickImpl(gifList, view));
            }

            imageAdapter.notifyDataSetChanged();
        } else {
            viewPager.setVisibility(View.GONE);
            viewPagerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Turns line feeds into <br> before parsing, since HTML treats raw line breaks as spaces; a
     * null text leaves the view unchanged.
     */
    public static void setHtmlText(TextView view, String text) {
        if (text == null) return;
        text = text.replaceAll("\\n", "<br>");
        view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Grey text when not visible, white when visible.
     */
    public static void setVisibility(TextView img, boolean visible) {
        if (!visible) img.setTextColor(Config.GREY);
        else img.setTextColor(Config.WHITE);
    }

    /**
     * The float height is cut to whole pixels: 120.7 becomes 120.
     */
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) height;
        view.setLayoutParams(params);
    }

    /**
     * Description rows: a null or empty answer leaves the view as it was. The manager and adapter
     * are attached on the first non-empty answer.
     */
    private void setProductDescr(ArrayList<ProductDescrModel> gif) {
        if (gif != null && gif.size() != 0) {
            mProductAdapter.commentList = gif;
            recyclerViewInfo.setHasFixedSize(true);
            recyclerViewInfo.setNestedScrollingEnabled(false);
            recyclerViewInfo.clearOnScrollListeners();

            mProductAdapter.notifyDataSetChanged();

            if (productDescrManager == null) {
                productDescrManager = new LinearLayoutManager(this);
                recyclerViewInfo.setLayoutManager(productDescrManager);
                recyclerViewInfo.setAdapter(mProductAdapter);
            }
            recyclerViewInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the level views, which onProductLevelLoadedImpl needs. It restarts the 4 s shake loop
     * on the upgrade button, cancelling any earlier loop so only one runs. It then shows the
     * level, "0" when unknown, and requests the level list.
     */
    private void setProductLevel() {
        TextView title = findViewById(R.id.product_level_title);
        TextView proLevel = findViewById(R.id.level_number);
        Localisation.setString(title, "Product discount");

        productVipLabel = findViewById(R.id.product_vip);
        mList = findViewById(R.id.product_level_label);
        mProductPhoto = findViewById(R.id.product_photo);
        mDonateImg = findViewById(R.id.gift_item);
        mUpdate = findViewById(R.id.btm_update);
        mPulsator = findViewById(R.id.pulsator_level);
        mLevelUpItem = findViewById(R.id.levelUpItem);
        mUpdateText = findViewById(R.id.update_text);
        mLevelMsgText = findViewById(R.id.msg_level_text);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        if (shakeRunnable != null) handler.removeCallbacks(shakeRunnable);
        shakeRunnable = new Runnable() {

            @Override
            public void run() {
                mUpdate.startAnimation(shake);
                handler.postDelayed(this, 4000);
            }
        };
        handler.postDelayed(shakeRunnable, 4000);

        Localisation.setString(findViewById(R.id.level_text), "Level");
        Localisation.setString(findViewById(R.id.discount_text), "Discount");
        Localisation.setString(mUpdateText, "Increase product level");

        if (item.realPrice != null)
            ((TextView) findViewById(R.id.level_real_price)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        proLevel.setText(item.productLevel == null ? "0" : item.productLevel);

        getProductLevel();
    }

    /**
     * Builds a new test view inside lContent with a transition, first for the placeholders and
     * again for the real test; an empty list changes nothing.
     */
    private void setTestQA(ArrayList<FunTestItems> data) {
        if (data.size() > 0) {
            ViewGroup transitionsContainer = findViewById(R.id.lContent);
            TransitionManager.beginDelayedTransition(transitionsContainer);

            TestQA md = new TestQA(findViewById(R.id.lContent), this, mId);
            md.setTestList(data, model -> onTestAnsweredImpl(md, model));
        }
    }

    /**
     * Puts resources into a freshly inflated section chosen by the first item's type: "play" items
     * go into the shop container, "shop" items into the play container, and any other type stops
     * here. The title reads "Products" on play screens and "Play" otherwise; failures are logged.
     */
    private void setResources(ArrayList<CrossModel> gif) {
        if (gif != null && gif.size() != 0) {
            try {
                View mView = null;
                if (gif.get(0).type.equals("play")) {
                    mResourceShopItem.removeAllViews();
                    mView = LayoutInflater.from(mResourceShopItem.getContext()).inflate(R.layout.resource_recycle_view, mResourceShopItem, false);
                    mResourceShopItem.setVisibility(View.VISIBLE);
                    mResourceShopItem.addView(mView);

                } else if (gif.get(0).type.equals("shop")) {
                    mResourcePlayItem.removeAllViews();
                    mView = LayoutInflater.from(mResourceShopItem.getContext()).inflate(R.layout.resource_recycle_view, mResourcePlayItem, false);
                    mResourcePlayItem.setVisibility(View.VISIBLE);
                    mResourcePlayItem.addView(mView);
                }

                if (mView == null) return;

                TextView title = mView.findViewById(R.id.resources);
                RecyclerView recyclerView = mView.findViewById(R.id.recycler_resources);
                AdapterCross adapter = new AdapterCross(this);
                adapter.list = gif;

                Localisation.setString(title, mType.equals("play") ? "Products" : "Play");
                adapter.setHasStableIds(false);
                RecyclerView.LayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mManager.setItemPrefetchEnabled(false);

                SnapHelper mSnapHelper = new LinearSnapHelper();
                try {
                    mSnapHelper.attachToRecyclerView(recyclerView);
                    recyclerView.setLayoutManager(mManager);
                    recyclerView.setAdapter(adapter);
                } catch (Exception e) {
                    Log.d("Error from cross", e.toString());
                }
            } catch (Exception e) {
                Log.e("PostDet activity", e.toString());
            }
        }
    }

    /**
     * Wires the comment form. A rating above zero turns the save button on; commentReady is a
     * one-element array so the listener lambda can write to it. The five score bars are stretched
     * to four times their height.
     */
    private void setSubContent(PostDetails item) {
        Button saveBtn = findViewById(R.id.fun_save_comment);
        EditText text = findViewById(R.id.text_area_comment);

        text.setHint(Localisation.strings.get("Your comment"));
        RatingBar scoreRate = findViewById(R.id.fun_comment_ratingBar);
        final boolean[] commentReady = {false};
        mImageSetter.setImage((ImageView) findViewById(R.id.logo_user), Config.personalPhotoUUID);

        findViewById(R.id.progressBar).setScaleY(4f);
        findViewById(R.id.fun_progress_Bar_4).setScaleY(4f);
        findViewById(R.id.fun_progress_Bar_3).setScaleY(4f);
        findViewById(R.id.fun_progress_Bar_2).setScaleY(4f);
        findViewById(R.id.fun_progress_Bar_1).setScaleY(4f);

        scoreRate.setOnRatingBarChangeListener((ratingBar, v, b) -> {
            if (v > 0) {
                saveBtn.setBackgroundResource(R.drawable.ixravo_info);
                commentReady[0] = true;
            } else {
                saveBtn.setBackgroundResource(R.drawable.ixravo_info_grey);
                commentReady[0] = false;
            }
        });

        // Saving works only when scoring is allowed. A photo tag other than 0 uploads the photo
        // first, then hides the preview and saves the comment with the photo id; otherwise the
        // comment is saved at once.
        if (item.allowScore) {
            saveBtn.setOnClickListener((view) -> {
                // A tag of 0 means no photo is attached to the comment
                if (text.getTag() != null && !"0".equals(String.valueOf(text.getTag()))) {
                    String guidPhoto = String.valueOf(text.getTag());
                    findViewById(R.id.upload_progress).setVisibility(View.VISIBLE);
                    uploadPhoto(guidPhoto, new IStringCallbacks() {
                        @Override
                        public void response(String value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.comment_photo).setVisibility(View.GONE);
                                    findViewById(R.id.remove_comment_photo).setVisibility(View.GONE);
                                    mAddMediaToComment.setVisibility(View.VISIBLE);
                                    findViewById(R.id.upload_progress).setVisibility(View.GONE);
                                    text.setTag(0);
                                    saveComment(scoreRate, saveBtn, text, commentReady, guidPhoto);
                                }
                            });
                        }
                    });
                } else
                    saveComment(scoreRate, saveBtn, text, commentReady, null);
            });
        }
    }

    /**
     * Sends a score event, then stops unless a rating was chosen. The play comment model is filled
     * first and copied field by field into the product model when needed. A zero rating shows a
     * toast; past the readiness check, the button always goes grey and the rating resets.
     */
    private void saveComment(RatingBar scoreRate, Button saveBtn, EditText text, boolean[] commentReady, String guidPhoto) {
        sendEvent(mType.equals("play") ? "play_score" : "product_score", "id", mId);
        if (!commentReady[0]) return;

        SaveFunCommentModel comment = new SaveFunCommentModel();
        comment.commentText = text.getText().toString();
        comment.commentPhotoUUID = guidPhoto;
        comment.funUUID = mId;
        comment.userUUIDCur = Config.getUserUUID();
        comment.commentScore = (int) scoreRate.getRating();

        if (comment.commentScore == 0) {
            Toast.makeText(this, "Empty score!", Toast.LENGTH_SHORT).show();
        } else {
            if (mType.equals("play"))
                mFunVm.saveFunComment(comment, s -> onFunCommentPostedImpl(text, scoreRate, s));
            else {
                SaveProductCommentModel comment2 = new SaveProductCommentModel();
                comment2.CommentText = comment.commentText;
                comment2.CommentPhotoUUID = comment.commentPhotoUUID;
                comment2.ProductID = mId;
                comment2.CommentScore = comment.commentScore;
                mShopVm.saveProductComment(comment2, params -> onProductCommentSavedImpl(text, scoreRate, params));
            }
            findViewById(R.id.comment_photo).setVisibility(View.GONE);
            findViewById(R.id.remove_comment_photo).setVisibility(View.GONE);
            mAddMediaToComment.setVisibility(View.VISIBLE);
        }

        saveBtn.setBackgroundResource(R.drawable.ixravo_info_grey);
        scoreRate.setRating(0);
    }

    /**
     * Logs a level event and reloads the product to show the new price and level.
     */
    private void updateProductLevelAndPrice() {
        sendEvent("product_level", "id", mId);
        mShopVm.getProduct2(mId, null, false, false, true, list -> onProductLevelPriceReadyImpl(list));
    }

    /**
     * Pull-to-refresh reloads everything; the listener is attached only when no refresh is
     * running.
     */
    private void updateUI() {
        if (!swipeLayout.isRefreshing()) {
            swipeLayout.setOnRefreshListener(() -> onRefreshRequestedImpl());
        }
    }

    /**
     * Posts an upgrade for the product with the optional resource id; the answer goes to
     * onUpgradeDoneImpl together with that id.
     */
    private void upgrade(String mId, @Nullable Integer fractionIndex) {
        SaveProductLevelUpgrade upgrade = new SaveProductLevelUpgrade();
        upgrade.ProductID = mId;
        upgrade.ResourceID = fractionIndex;
        upgrade.UserUUIDCur = Config.getUserUUID();

        BaseApiService service = new BaseApiService();
        service.post(Config.api_AppSaveProductLevelUpgrade, false, upgrade, s -> onUpgradeDoneImpl(fractionIndex, s));
    }

    /**
     * Starts the upload service and uploads the held bitmap under guid; the callback fires from
     * onPhotoUploadedImpl. With no bitmap nothing happens, and the callback is not called.
     */
    private void uploadPhoto(String guid, IStringCallbacks callback) {
        if (mCommentBitmap != null) {
            Intent intent = new Intent(BaseApiService.context, UploadService.class);
            intent.putExtra("apiForSave", new String[]{"uploadPhoto"});
            startService(intent);
            mUploadPhoto.uploadBitmap(guid, mCommentBitmap, s -> onPhotoUploadedImpl(intent, callback, s), 1000, this);
        }
    }

    /**
     * Creates the timer view once and later only updates its text. All-zero values with mod false
     * leave it stopped; otherwise it starts and item.allowTiming becomes true. Null parameters do
     * nothing.
     */
    private void setUpTiming(TimerParams timingParams, boolean mod, String str) {
        if (timingParams == null) return;
        if (timer == null) {
            timer = new TimerUI(findViewById(R.id.lContent), this, "#000000", str, updateTimer, mod);
        } else {
            timer.setText(str);
        }

        if (timingParams.Days == 0 && timingParams.Hours == 0 && timingParams.Minutes == 0 && timingParams.Seconds == 0 && !mod) {
            return;
        }
        timer.startTimer(timingParams);
        item.allowTiming = true;
    }

    /**
     * Builds a new video pager for the list, with dots only for more than one video. A playback
     * error hides the pager and the dots, and leaving a tab stops that tab's video.
     */
    private void setVideo(ArrayList<VideoList> gifList) {
        if (gifList.size() > 0) {
            mVideoVP.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(gifList.size() > 1 ? View.VISIBLE : View.GONE);
            videoAdapter = new VideoListAdapter(gifList, this, mVideoVP);
            videoAdapter.mType = mType;
            videoAdapter.onError = new IStringCallbacks() {
                @Override
                public void response(String value) {
                    tabLayout.setVisibility(View.GONE);
                    mVideoVP.setVisibility(View.GONE);
                }
            };
            mVideoVP.setAdapter(videoAdapter);
            tabLayout.setupWithViewPager(mVideoVP, true);
            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    videoAdapter.stopVideo(tab.getPosition());
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            };
            // Registers the tab listener only once
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }

    /**
     * Fills winners and schedule; a null answer does nothing. The list views are built and shown
     * once, and winners are replaced or left empty when absent. The schedule shows only with at
     * least three entries, and then only the first three: of five entries, entries 0, 1 and 2
     * appear.
     */
    private void setWinnerList(@Nullable Winner gif) {
        if (gif == null) return;
        if (winnerManager == null || mWinnerAdapter == null) {
            mWinnerLayout.setVisibility(View.VISIBLE);
            mWinnerAdapter = new WinnerAdapter(this);
            winnerManager = new LinearLayoutManager(this);
            mRecyclerWinners.setLayoutManager(winnerManager);
            mRecyclerWinners.setAdapter(mWinnerAdapter);
            mRecyclerWinners.setNestedScrollingEnabled(false);
            mRecyclerWinners.clearOnScrollListeners();
        }
        mWinnerAdapter.winnerList.clear();
        if (gif.Winers != null) mWinnerAdapter.winnerList = gif.Winers;
        mWinnerAdapter.notifyDataSetChanged();

        if (gif.Shedule != null && gif.Shedule.size() >= 3) {
            mScheduleItem.setVisibility(View.VISIBLE);
            RecyclerView recycler = mScheduleItem.findViewById(R.id.schedule_list);
            TrackItem trackList = new TrackItem();
            trackList.TrackList = new ArrayList<>();
            TrackList trList1 = new TrackList(gif.Shedule.get(0).Descr, gif.Shedule.get(0).Time, gif.Shedule.get(0).Active, true);
            TrackList trList2 = new TrackList(gif.Shedule.get(1).Descr, gif.Shedule.get(1).Time, gif.Shedule.get(1).Active, true);
            TrackList trList3 = new TrackList(gif.Shedule.get(2).Descr, gif.Shedule.get(2).Time, gif.Shedule.get(2).Active, true);

            trackList.TrackList.add(trList1);
            trackList.TrackList.add(trList2);
            trackList.TrackList.add(trList3);
            new TrackItemList(trackList, recycler, this);
        } else
            mScheduleItem.setVisibility(View.GONE);
    }

    /**
     * Layout manager for the level list.
     */
    public static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        // Swallows the index error RecyclerView throws when the adapter data changed under it
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            }
        }
    }

    // Static entry points called by the callback holders of this package (ClickHandler,
    // GiftsCallbackHandler, NotificationCallbackHandler, PostDetail*Handler/Listener,
    // ProductLevelCallbackHandler, ResponseDispatcher, ScreenRunnableTask, ScrollChangeHandler).
    // Each runs the instance handler of the same case; the fun and product variants of a
    // favourite or share answer share one handler.

    static void onContentScrolled(PostDetailActivity activity, View view, int x, int y, int oldX, int oldY) {
        activity.onContentScrolledImpl(view, x, y, oldX, oldY);
    }

    static void onContentText(PostDetailActivity activity, String text) {
        activity.onContentTextImpl(text);
    }

    static void onFavoriteChanged(PostDetailActivity activity, boolean data) {
        activity.onFavoriteChangedImpl(data);
    }

    static void onFavoriteToggled(PostDetailActivity activity, boolean data) {
        activity.onFavoriteChangedImpl(data);
    }

    static void onFunAudioListReady(PostDetailActivity activity, ArrayList<AudioList> gifList) {
        activity.onFunAudioListReadyImpl(gifList);
    }

    static void onFunCommentListReady(PostDetailActivity activity, ArrayList<CommentList> gif) {
        activity.onFunCommentListReadyImpl(gif);
    }

    static void onFunCommentsSaved(PostDetailActivity activity, ArrayList<CommentList> value) {
        activity.onFunCommentsSavedImpl(value);
    }

    static void onFunCrossReady(PostDetailActivity activity, ArrayList<CrossModel> gif) {
        activity.onFunCrossReadyImpl(gif);
    }

    static void onFunModelReady(PostDetailActivity activity, FunModel data) {
        activity.onFunModelReadyImpl(data);
    }

    static void onFunPhotosReady(PostDetailActivity activity, ArrayList<PhotoModel> gifList) {
        activity.onFunPhotosReadyImpl(gifList);
    }

    static void onFunResourcesReady(PostDetailActivity activity, ArrayList<CrossModel> gif) {
        activity.onFunResourcesReadyImpl(gif);
    }

    static void onFunTestsReady(PostDetailActivity activity, ArrayList<FunTestItems> gif) {
        activity.onFunTestsReadyImpl(gif);
    }

    static void onFunVideoReady(PostDetailActivity activity, ArrayList<VideoList> gifList) {
        activity.onFunVideoReadyImpl(gifList);
    }

    static void onGiftClaimClick(PostDetailActivity activity, getGifts gifts, int giftIndex, View view) {
        activity.onGiftClaimClickImpl(gifts, giftIndex, view);
    }

    static void onGiftListLoaded(PostDetailActivity activity, int giftIndex, ArrayList<getGifts> gifList) {
        activity.onGiftListLoadedImpl(giftIndex, gifList);
    }

    static void onGiftTasksLoaded(PostDetailActivity activity, int giftIndex, ArrayList<getGifts> gifList) {
        activity.onGiftTasksLoadedImpl(giftIndex, gifList);
    }

    static void onGiftUseClick(PostDetailActivity activity, getGifts gifts, int giftIndex, View view) {
        activity.onGiftClaimUseImpl(gifts, giftIndex, view);
    }

    static void onIdReady(PostDetailActivity activity, boolean success) {
        activity.onIdReadyImpl(success);
    }

    static void onNewContent(PostDetailActivity activity, String text) {
        activity.onNewContentImpl(text);
    }

    static void onPhotoUploaded(PostDetailActivity activity, Intent intent, IStringCallbacks callback, String value) {
        activity.onPhotoUploadedImpl(intent, callback, value);
    }

    static void onProductAudioReady(PostDetailActivity activity, ArrayList<AudioList> gifList) {
        activity.onProductAudioReadyImpl(gifList);
    }

    static void onProductCommentListReady(PostDetailActivity activity, ArrayList<CommentList> gif) {
        activity.onProductCommentListReadyImpl(gif);
    }

    static void onProductCommentSaved(PostDetailActivity activity, EditText commentArea, RatingBar scoreRatin, ProductCommentsParams[] params) {
        activity.onProductCommentSavedImpl(commentArea, scoreRatin, params);
    }

    static void onProductCommentsSaved(PostDetailActivity activity, ArrayList<CommentList> value) {
        activity.onProductCommentsSavedImpl(value);
    }

    static void onProductCrossListReady(PostDetailActivity activity, ArrayList<CrossModel> gif) {
        activity.onProductCrossListReadyImpl(gif);
    }

    static void onProductDbReady(PostDetailActivity activity, List<ProductDBResponse> payload) {
        activity.onProductDbReadyImpl(payload);
    }

    static void onProductDescrReady(PostDetailActivity activity, ArrayList<ProductDescrModel> gif) {
        activity.onProductDescrReadyImpl(gif);
    }

    static void onProductLegalReady(PostDetailActivity activity, ArrayList<ProductLegalResponse> gif) {
        activity.onProductLegalReadyImpl(gif);
    }

    static void onProductLevelLoaded(PostDetailActivity activity, ProductLevelList productLevelData) {
        activity.onProductLevelLoadedImpl(productLevelData);
    }

    static void onProductLevelPriceReady(PostDetailActivity activity, List<ProductDBResponse> mProductDBList) {
        activity.onProductLevelPriceReadyImpl(mProductDBList);
    }

    static void onProductPhotosReady(PostDetailActivity activity, ArrayList<PhotoModel> gifList) {
        activity.onProductPhotosReadyImpl(gifList);
    }

    static void onProductResourcesReady(PostDetailActivity activity, ArrayList<CrossModel> gif) {
        activity.onProductResourcesReadyImpl(gif);
    }

    static void onProductTimingReady(PostDetailActivity activity, TimingParams timing) {
        activity.onProductTimingReadyImpl(timing);
    }

    static void onProductVideoReady(PostDetailActivity activity, ArrayList<VideoList> gifList) {
        activity.onProductVideoReadyImpl(gifList);
    }

    static void onRefreshRequested(PostDetailActivity activity) {
        activity.onRefreshRequestedImpl();
    }

    static void onShareReady(PostDetailActivity activity, SaveShareResp gifList) {
        activity.onShareResponseImpl(gifList);
    }

    static void onShareResponse(PostDetailActivity activity, SaveShareResp gifList) {
        activity.onShareResponseImpl(gifList);
    }

    static void onTasksLoaded(PostDetailActivity activity, ArrayList<FunReminderTaskResponse> gif) {
        activity.onTasksLoadedImpl(gif);
    }

    static void onVideoButtonReset(PostDetailActivity activity) {
        activity.onVideoButtonResetImpl();
    }

    static void onWinnerReady(PostDetailActivity activity, Winner winner) {
        activity.onWinnerReadyImpl(winner);
    }

    /**
     * The video list requested again in onResume is not used; this does nothing with it, as the
     * lambda there does.
     */
    static void ignoreResumeList(ArrayList list) {
    }
}
