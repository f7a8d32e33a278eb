/*
 * Binds one PostDetails object onto the post detail screen, turning its fields into texts,
 * drawables, visibilities, star ratings and progress values. The constructor resolves the inflated
 * view tree into a 108-slot array and passes most slots to the superclass's view fields. It keeps
 * the remaining bound views in private fields, then calls invalidateAll to schedule the first
 * bind. setDetails and invalidateAll each set a bit in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later snapshots and clears those bits, derives every value
 * from the details (or from defaults when details is null), and writes to the views only when bit
 * 0 or bit 1 was set. Branch bits ORed into its local flag copy let a few later reads depend on
 * earlier outcomes.
 */
package com.ixravo.ixravo.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.PostDetailActivity;
import com.ixravo.ixravo.model.PostDetails;

/**
 * The views passed to the superclass constructor become that class's fields. Views bound here
 * without a superclass field are kept privately as the mboundView fields below.
 */
public class ActivityPostDetailsBindingImpl extends ActivityPostDetailsBinding {

    /**
     * Stays null, so mapBindings receives no table of included layouts, even though slots 52 and
     * 53 are later wrapped in their own binding classes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 54 to 107 of the bindings array, so mapBindings can store those
     * views by id. Slots below 54 are filled from the views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every id here gets its own slot; those views only get a reference and receive no values
        // from executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 54);
        sViewsWithIds.put(R.id.scrollview, 55);
        sViewsWithIds.put(R.id.flFragm, 56);
        sViewsWithIds.put(R.id.firstLabel, 57);
        sViewsWithIds.put(R.id.image, 58);
        sViewsWithIds.put(R.id.share_btn, 59);
        sViewsWithIds.put(R.id.timer_main, 60);
        sViewsWithIds.put(R.id.add_cart_btn_det, 61);
        sViewsWithIds.put(R.id.add_cart_icon, 62);
        sViewsWithIds.put(R.id.add_cart_text, 63);
        sViewsWithIds.put(R.id.post_details, 64);
        sViewsWithIds.put(R.id.audio, 65);
        sViewsWithIds.put(R.id.play_audio_btn, 66);
        sViewsWithIds.put(R.id.listen_audio_text, 67);
        sViewsWithIds.put(R.id.audio_seek, 68);
        sViewsWithIds.put(R.id.Description, 69);
        sViewsWithIds.put(R.id.on_finish_title, 70);
        sViewsWithIds.put(R.id.Tasks, 71);
        sViewsWithIds.put(R.id.task_list, 72);
        sViewsWithIds.put(R.id.resources_item_play, 73);
        sViewsWithIds.put(R.id.fn_viepager_relat, 74);
        sViewsWithIds.put(R.id.fn_viepager, 75);
        sViewsWithIds.put(R.id.left_nav, 76);
        sViewsWithIds.put(R.id.right_nav, 77);
        sViewsWithIds.put(R.id.photo_dots, 78);
        sViewsWithIds.put(R.id.video_viewpager, 79);
        sViewsWithIds.put(R.id.tabDots, 80);
        sViewsWithIds.put(R.id.cross_item, 81);
        sViewsWithIds.put(R.id.similar_text, 82);
        sViewsWithIds.put(R.id.recycler_cross, 83);
        sViewsWithIds.put(R.id.Review_summary, 84);
        sViewsWithIds.put(R.id.comment_rl, 85);
        sViewsWithIds.put(R.id.logo_user, 86);
        sViewsWithIds.put(R.id.shipper_layout, 87);
        sViewsWithIds.put(R.id.text_area_comment, 88);
        sViewsWithIds.put(R.id.comment_photo_item, 89);
        sViewsWithIds.put(R.id.comment_photo, 90);
        sViewsWithIds.put(R.id.remove_comment_photo, 91);
        sViewsWithIds.put(R.id.upload_progress, 92);
        sViewsWithIds.put(R.id.add_media_to_comment, 93);
        sViewsWithIds.put(R.id.add_media_to_comment_text, 94);
        sViewsWithIds.put(R.id.comment_header, 95);
        sViewsWithIds.put(R.id.fun_comment_ratingBar, 96);
        sViewsWithIds.put(R.id.fun_save_comment, 97);
        sViewsWithIds.put(R.id.schedule_item, 98);
        sViewsWithIds.put(R.id.schedule_text, 99);
        sViewsWithIds.put(R.id.schedule_list, 100);
        sViewsWithIds.put(R.id.winners_item, 101);
        sViewsWithIds.put(R.id.winners_text, 102);
        sViewsWithIds.put(R.id.recycler_fun_winners, 103);
        sViewsWithIds.put(R.id.resources_item_shop, 104);
        sViewsWithIds.put(R.id.wild_button, 105);
        sViewsWithIds.put(R.id.call_me, 106);
        sViewsWithIds.put(R.id.to_video, 107);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2. Bit 0
     * means a new details object and bit 1 means a full invalidation; executeBindings tests both
     * through the mask 3.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word; it is reset by invalidateAll and executeBindings and read only by
     * hasPendingBindings.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view stored at slot N of the bindings array. The number is part
     * of the name, so changing the layout's slot order would silently point these fields at other
     * views.
     */
    private final TextView mboundView14;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final LinearLayout mboundView19;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final TextView mboundView28;
    private final ImageView mboundView3;
    private final RelativeLayout mboundView30;
    /**
     * Holds the binding wrapped around slot 52. It is null when that slot held no view.
     */
    private final GiftsBinding mboundView301;
    private final LinearLayout mboundView31;
    private final TextView mboundView34;
    private final TextView mboundView36;
    private final TextView mboundView38;
    private final TextView mboundView40;
    private final TextView mboundView42;
    private final RelativeLayout mboundView46;
    private final RelativeLayout mboundView47;
    /**
     * Holds the binding wrapped around slot 53, created the same way as mboundView301.
     */
    private final ProductLevelIntentBinding mboundView49;
    private final TextView mboundView5;

    /**
     * mapBindings walks root and fills a 108-slot array: slots 54 to 107 come from sViewsWithIds
     * and the lower slots come from the layout's binding markers. The array is then handed to the
     * private constructor.
     */
    public ActivityPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 108, sIncludes, sViewsWithIds));
    }
    /**
     * The casts after the 0 must follow the superclass constructor's parameter order exactly. A
     * mismatched slot or type fails with a ClassCastException, or wires a field to the wrong view.
     * The 0 is the count of observable local fields, which matches the empty onFieldChange.
     */
    private ActivityPostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.TextView) bindings[94]
            , (android.widget.LinearLayout) bindings[65]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[68]
            , (android.widget.ImageView) bindings[106]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[95]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[90]
            , (android.widget.RelativeLayout) bindings[89]
            , (android.widget.RelativeLayout) bindings[85]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[81]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.viewpager.widget.ViewPager) bindings[75]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.RatingBar) bindings[96]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.Button) bindings[97]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RatingBar) bindings[32]
            , (android.view.View) bindings[2]
            , (com.joooonho.SelectableRoundedImageView) bindings[58]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.Button) bindings[51]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.TextView) bindings[67]
            , (com.ixravo.ixravo.circle_image.CircleImageView) bindings[86]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[70]
            , (com.google.android.material.tabs.TabLayout) bindings[78]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[83]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[103]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.ImageView) bindings[91]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[104]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.LinearLayout) bindings[98]
            , (androidx.recyclerview.widget.RecyclerView) bindings[100]
            , (android.widget.TextView) bindings[99]
            , (android.widget.ScrollView) bindings[55]
            , (android.widget.Button) bindings[59]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[87]
            , (android.widget.TextView) bindings[82]
            , (android.widget.RatingBar) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[54]
            , (com.google.android.material.tabs.TabLayout) bindings[80]
            , (androidx.recyclerview.widget.RecyclerView) bindings[72]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.EditText) bindings[88]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.ProgressBar) bindings[92]
            , (androidx.viewpager.widget.ViewPager) bindings[79]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[105]
            , (android.widget.LinearLayout) bindings[101]
            , (android.widget.TextView) bindings[102]
            );
        // Once the array is built, each bound view's tag is reset to null, leaving the tag free
        // for other code.
        this.categoryPhoto.setTag(null);
        this.commentCount.setTag(null);
        this.commentImg.setTag(null);
        this.commentItem.setTag(null);
        this.confirmMain.setTag(null);
        this.funProgressBar1.setTag(null);
        this.funProgressBar2.setTag(null);
        this.funProgressBar3.setTag(null);
        this.funProgressBar4.setTag(null);
        this.funScoreNumber.setTag(null);
        this.funScroreProgress.setTag(null);
        this.gradient.setTag(null);
        this.imageFolder.setTag(null);
        this.level.setTag(null);
        this.levelView.setTag(null);
        // Slot 0 is the layout root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        // The included layout's view is wrapped in its own binding only if mapBindings found it.
        // The view itself gets no setTag call here.
        this.mboundView301 = bindings[52] != null ? GiftsBinding.bind((android.view.View) bindings[52]) : null;
        this.mboundView31 = (android.widget.LinearLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView46 = (android.widget.RelativeLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.RelativeLayout) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView49 = bindings[53] != null ? ProductLevelIntentBinding.bind((android.view.View) bindings[53]) : null;
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.oldPrice.setTag(null);
        this.onFinishLl.setTag(null);
        this.price.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerFunComments.setTag(null);
        this.recyclerInfo.setTag(null);
        this.resycleLegal.setTag(null);
        this.shareCount.setTag(null);
        this.shareImg.setTag(null);
        this.starts.setTag(null);
        this.tasksItem.setTag(null);
        this.testMain.setTag(null);
        this.viewCount.setTag(null);
        this.viewImg.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, because the scheduled executeBindings touches
        // all of them.
        invalidateAll();
    }

    /**
     * Forces a full recompute of every bound view, even when the details object has not changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, but executeBindings treats bit 0 and bit 1 alike through the
                // mask 3. A full invalidation therefore recomputes everything from mDetails, just
                // as a new details object does.
                mDirtyFlags = 0x2L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports true while either dirty word has any bit set, meaning a bind has been requested but
     * executeBindings has not yet cleared the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 1, the details variable, and returns false for any other id. An
     * object of another type under id 1 fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setDetails((com.ixravo.ixravo.model.PostDetails) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set. A bind that snapshots the flags in between
     * still sees the bit on its next pass and rebinds again.
     */
    @Override
    public void setDetails(com.ixravo.ixravo.model.PostDetails Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1, the same id setVariable accepts, before asking for
        // a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every field change is reported as not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies the current details to all bound views. Every value is derived first into locals,
     * and the views are written in one block at the end, only if bit 0 or bit 1 was dirty.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setDetails arriving during the
        // rest of this method sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
        }
        // mDetails is read once into a local, so the whole pass works on a single object even if
        // setDetails replaces the field meanwhile.
        PostDetails details = mDetails;
        // Non-zero when either a new details object (bit 0) or a full invalidation (bit 1) is
        // pending.
        long detailsDirty = 3L & dirtyFlags;
        String productLevel;
        boolean scoreHidden;
        boolean notPreLoad;
        boolean showGradient;
        int hasOnFinishText;
        int noOnFinishText;
        int hasDescr;
        int progressQ1;
        int hasPrice;
        String percent5;
        String percent1;
        String percent2;
        Drawable onFinishBackground;
        String percent4;
        float imageHeight;
        int oldPriceVisibility;
        String shareQ;
        int priceVisibility;
        String realPrice;
        String text;
        int categoryVisible;
        int brandlessPriceVisibility;
        String viewQ;
        String onFinishText;
        int noScore;
        Drawable shareDrawable;
        Drawable viewDrawable;
        Drawable commentDrawable;
        boolean allowScore;
        String scoreAvgText;
        int levelVisibility;
        Drawable favoriteDrawable;
        Drawable confirmMainBackground;
        Drawable mboundView46Background;
        Drawable mboundView47Background;
        Drawable funCommentsBackground;
        Drawable legalBackground;
        Drawable infoBackground;
        int progressQ5;
        int progressQ2;
        int progressQ3;
        String percent3;
        Drawable levelViewBackground;
        boolean preLoad;
        String commentQ;
        boolean reminderHidden;
        int progressQ4;
        Drawable mboundView19Background;
        Drawable commentItemBackground;
        String scoreSummary;
        String name;
        Drawable mboundView31Background;
        String descr;
        float scoreAvg;
        int starsVisibility;
        String price;
        // When nothing relevant is dirty, this block is skipped and the else branch supplies
        // placeholder values. Those values are never written, because the final view updates test
        // the same mask.
        if (detailsDirty != 0L) {
            boolean isTablet;
            boolean favorite;
            String brandPhotoUUID;
            boolean allowReminder;
            boolean newAndroid;
            int scoreQ1;
            boolean productLevelVisible;
            int scoreQ4;
            int scoreQ2;
            int scoreQ5;
            int scoreQ3;
            // A null details object yields null texts, zero scores and false flags. The visibility
            // logic below then hides the blocks that depend on text or scores.
            if (details != null) {
                allowScore = details.allowScore;
                shareQ = details.shareQ;
                scoreQ4 = details.ScoreQ4;
                scoreQ5 = details.ScoreQ5;
                commentQ = details.commentQ;
                productLevelVisible = details.productLevelVisible;
                scoreQ2 = details.ScoreQ2;
                preLoad = details.preLoad;
                scoreAvg = details.scoreAvg;
                scoreQ3 = details.ScoreQ3;
                newAndroid = details.newAndroid;
                isTablet = details.isTablet;
                name = details.name;
                realPrice = details.realPrice;
                scoreQ1 = details.ScoreQ1;
                favorite = details.favorite;
                price = details.price;
                text = details.text;
                productLevel = details.productLevel;
                categoryVisible = details.categoryVisible;
                brandPhotoUUID = details.brandPhotoUUID;
                allowReminder = details.allowReminder;
                viewQ = details.viewQ;
                onFinishText = details.OnFinishText;
                descr = details.descr;
            } else {
                descr = null;
                shareQ = null;
                name = null;
                realPrice = null;
                commentQ = null;
                price = null;
                text = null;
                productLevel = null;
                brandPhotoUUID = null;
                viewQ = null;
                onFinishText = null;
                scoreAvg = 0.0F;
                allowScore = false;
                scoreQ1 = 0;
                newAndroid = false;
                scoreQ3 = 0;
                scoreQ4 = 0;
                scoreQ5 = 0;
                productLevelVisible = false;
                scoreQ2 = 0;
                preLoad = false;
                isTablet = false;
                favorite = false;
                categoryVisible = 0;
                allowReminder = false;
            }
            // record which branch of each conditional expression is taken
            if (detailsDirty != 0L) {
                long flags;
                long extraFlag;
                // Every branch ORs a distinct bit into the local flag copy to record its outcome.
                // Only a couple of these bits are read again later in this method.
                if (allowScore) {
                    flags = dirtyFlags | 0x200000000L;
                    extraFlag = 576460752303423488L;
                } else {
                    flags = dirtyFlags | 0x100000000L;
                    extraFlag = 288230376151711744L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= productLevelVisible ? 2251799813685248L : 1125899906842624L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= preLoad ? 2048L : 1024L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= favorite ? 134217728L : 67108864L;
            }
            // A negative flag kept for the comment item's visibility rule below.
            scoreHidden = !allowScore;
            Context shareContext;
            int shareRes;
            // The share, view and comment icons each pick their coloured drawable when scoring is
            // allowed and their grey variant otherwise.
            if (allowScore) {
                shareContext = shareImg.getContext();
                shareRes = R.drawable.share;
            } else {
                shareContext = shareImg.getContext();
                shareRes = R.drawable.share_grey;
            }
            shareDrawable = AppCompatResources.getDrawable(shareContext, shareRes);
            if (allowScore) {
                viewDrawable = AppCompatResources.getDrawable(viewImg.getContext(), R.drawable.view);
            } else {
                viewDrawable = AppCompatResources.getDrawable(viewImg.getContext(), R.drawable.view_grey);
            }
            if (allowScore) {
                commentDrawable = AppCompatResources.getDrawable(commentImg.getContext(), R.drawable.comment);
            } else {
                commentDrawable = AppCompatResources.getDrawable(commentImg.getContext(), R.drawable.comment_grey);
            }
            // 0 and 8 are View.VISIBLE and View.GONE. The product level block takes no space at
            // all when it is not visible.
            levelVisibility = productLevelVisible ? 0 : 8;
            notPreLoad = !preLoad;
            // The average is rendered with Java float-to-string conversion, for example 4.5F
            // becomes "4.5(".
            String scorePrefix = scoreAvg + "(";
            // Both noScore and scoreIsZero test for a zero average. noScore feeds the score
            // block's visibility, while scoreIsZero feeds the star widgets' visibility.
            if (scoreAvg == 0.0F) {
                noScore = 1;
            } else {
                noScore = 0;
            }
            scoreAvgText = String.valueOf(scoreAvg);
            int scoreIsZero;
            if (scoreAvg == 0.0) {
                scoreIsZero = 1;
            } else {
                scoreIsZero = 0;
            }
            // Negated flags, because the branches below choose their resources on the old-platform
            // case and the phone case.
            boolean oldAndroid = !newAndroid;
            boolean phone = !isTablet;
            int hasRealPrice;
            if (realPrice != null) {
                hasRealPrice = 1;
            } else {
                hasRealPrice = 0;
            }
            // The five per-question counts are summed in steps; the total ends up inside
            // scoreSummary.
            int scoreSum12 = scoreQ1 + scoreQ2;
            Context favoriteContext;
            int favoriteRes;
            // A favorited post shows the full heart on mboundView3, otherwise the empty heart.
            if (favorite) {
                favoriteContext = mboundView3.getContext();
                favoriteRes = R.drawable.heart_full;
            } else {
                favoriteContext = mboundView3.getContext();
                favoriteRes = R.drawable.heart_empty;
            }
            favoriteDrawable = AppCompatResources.getDrawable(favoriteContext, favoriteRes);
            if (price != null) {
                hasPrice = 1;
            } else {
                hasPrice = 0;
            }
            // Two complementary flags decide which of the two price views shows. Exactly one of
            // them is 1 for any brandPhotoUUID, null or not.
            int noBrandPhoto;
            if (brandPhotoUUID == null) {
                noBrandPhoto = 1;
            } else {
                noBrandPhoto = 0;
            }
            int hasBrandPhoto;
            if (brandPhotoUUID != null) {
                hasBrandPhoto = 1;
            } else {
                hasBrandPhoto = 0;
            }
            // Defaults to visible; the gradient is switched off later only when there is no price
            // and no timer.
            showGradient = true;
            reminderHidden = !allowReminder;
            if (onFinishText != null) {
                hasOnFinishText = 1;
            } else {
                hasOnFinishText = 0;
            }
            // The exact complement of hasOnFinishText, used to hide onFinishLl when there is no
            // finish text.
            noOnFinishText = onFinishText == null ? 1 : 0;
            if (descr != null) {
                hasDescr = 1;
            } else {
                hasDescr = 0;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noScore != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= scoreIsZero != 0 ? 137438953472L : 68719476736L;
            }
            // Records the oldAndroid outcome once for each background choice that follows.
            if ((dirtyFlags & 3L) != 0L) {
                long flags;
                long extraFlag;
                if (oldAndroid) {
                    flags = dirtyFlags | 0x20L | 0x200L | 0x8000L | 0x80000L | 0x800000L | 0x20000000L | 0x800000000L
                            | 0x80000000000L | 0x2000000000000000L;
                    extraFlag = Long.MIN_VALUE;
                } else {
                    flags = dirtyFlags | 0x10L | 0x100L | 0x4000L | 0x40000L | 0x400000L | 0x10000000L | 0x400000000L
                            | 0x40000000000L | 0x1000000000000000L;
                    extraFlag = 4611686018427387904L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasRealPrice != 0 ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // The bit ORed in for a missing price is the same bit tested before
                // details.isTimer is read, so the timer flag is fetched only when the gradient
                // rule needs it.
                dirtyFlags |= hasPrice != 0 ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= noBrandPhoto != 0 ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasBrandPhoto != 0 ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= reminderHidden ? 131072L : 65536L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasOnFinishText != 0 ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasDescr != 0 ? 9007199254740992L : 4503599627370496L;
            }
            // Each question's count is converted by the details object's getProgress into the
            // value later set on a progress bar and shown as a percent text.
            if (details != null) {
                progressQ4 = details.getProgress(scoreQ4);
                progressQ5 = details.getProgress(scoreQ5);
                progressQ2 = details.getProgress(scoreQ2);
                progressQ3 = details.getProgress(scoreQ3);
                progressQ1 = details.getProgress(scoreQ1);
            } else {
                progressQ2 = 0;
                progressQ5 = 0;
                progressQ3 = 0;
                progressQ4 = 0;
                progressQ1 = 0;
            }
            // 4 is View.INVISIBLE, so with a zero average the stars and the average text are
            // hidden but keep their layout space.
            if (scoreIsZero != 0) {
                starsVisibility = 4;
            } else {
                starsVisibility = 0;
            }
            Context cardContext;
            int cardRes;
            // On the old platform every card-like background uses cart_background_oval_for_input,
            // otherwise cart_background_oval. The same rule repeats for each view below.
            if (oldAndroid) {
                cardContext = mboundView31.getContext();
                cardRes = R.drawable.cart_background_oval_for_input;
            } else {
                cardContext = mboundView31.getContext();
                cardRes = R.drawable.cart_background_oval;
            }
            mboundView31Background = AppCompatResources.getDrawable(cardContext, cardRes);
            if (oldAndroid) {
                mboundView19Background = AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                mboundView19Background = AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                confirmMainBackground = AppCompatResources.getDrawable(confirmMain.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                confirmMainBackground = AppCompatResources.getDrawable(confirmMain.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                mboundView46Background = AppCompatResources.getDrawable(mboundView46.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                mboundView46Background = AppCompatResources.getDrawable(mboundView46.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                mboundView47Background = AppCompatResources.getDrawable(mboundView47.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                mboundView47Background = AppCompatResources.getDrawable(mboundView47.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                funCommentsBackground = AppCompatResources.getDrawable(recyclerFunComments.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                funCommentsBackground = AppCompatResources.getDrawable(recyclerFunComments.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                legalBackground = AppCompatResources.getDrawable(resycleLegal.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                legalBackground = AppCompatResources.getDrawable(resycleLegal.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                infoBackground = AppCompatResources.getDrawable(recyclerInfo.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                infoBackground = AppCompatResources.getDrawable(recyclerInfo.getContext(), R.drawable.cart_background_oval);
            }
            if (oldAndroid) {
                commentItemBackground = AppCompatResources.getDrawable(commentItem.getContext(), R.drawable.cart_background_oval_for_input);
            } else {
                commentItemBackground = AppCompatResources.getDrawable(commentItem.getContext(), R.drawable.cart_background_oval);
            }
            // onFinishRes is first set to the plain oval on both paths, and then replaced with the
            // input variant only on the old platform. The result is the same old-versus-new choice
            // as the other backgrounds.
            int onFinishRes;
            if (oldAndroid) {
                levelViewBackground = AppCompatResources.getDrawable(levelView.getContext(), R.drawable.cart_background_oval_for_input);
                onFinishRes = R.drawable.cart_background_oval;
            } else {
                Context levelViewContext = levelView.getContext();
                onFinishRes = R.drawable.cart_background_oval;
                levelViewBackground = AppCompatResources.getDrawable(levelViewContext, R.drawable.cart_background_oval);
            }
            Context onFinishContext;
            if (oldAndroid) {
                onFinishContext = onFinishLl.getContext();
                onFinishRes = R.drawable.cart_background_oval_for_input;
            } else {
                onFinishContext = onFinishLl.getContext();
            }
            onFinishBackground = AppCompatResources.getDrawable(onFinishContext, onFinishRes);
            Resources folderResources;
            int heightRes;
            // The image area height comes from the phone or tablet dimension resource.
            // getDimension returns pixels as a float, which is passed to
            // PostDetailActivity.setLayoutHeight.
            if (phone) {
                folderResources = imageFolder.getResources();
                heightRes = R.dimen.post_height_phone;
            } else {
                folderResources = imageFolder.getResources();
                heightRes = R.dimen.post_height_tablet;
            }
            imageHeight = folderResources.getDimension(heightRes);
            // The crossed-out old price is visible only when realPrice is non-null.
            oldPriceVisibility = hasRealPrice != 0 ? 0 : 8;
            int scoreSum123 = scoreSum12 + scoreQ3;
            // The same price text goes to two views: mboundView5 shows when the post has no brand
            // photo, and the price view shows when it has one.
            if (noBrandPhoto != 0) {
                brandlessPriceVisibility = 0;
            } else {
                brandlessPriceVisibility = 8;
            }
            if (hasBrandPhoto != 0) {
                priceVisibility = 0;
            } else {
                priceVisibility = 8;
            }
            // Each progress value becomes its decimal text with a percent sign, for example a
            // progress of 40 becomes "40%".
            String progressTextQ4 = "" + progressQ4;
            String progressTextQ5 = "" + progressQ5;
            String progressTextQ2 = "" + progressQ2;
            String progressTextQ3 = "" + progressQ3;
            String progressTextQ1 = "" + progressQ1;
            percent4 = progressTextQ4 + "%";
            percent5 = progressTextQ5 + "%";
            percent2 = progressTextQ2 + "%";
            percent3 = progressTextQ3 + "%";
            percent1 = progressTextQ1 + "%";
            // With an average of 4.5 and question counts 1, 2, 3, 4 and 5, this yields "4.5(15)".
            scoreSummary = scorePrefix + (scoreSum123 + scoreQ4 + scoreQ5) + ")";
        } else {
            showGradient = true;
            commentItemBackground = null;
            descr = null;
            commentQ = null;
            commentDrawable = null;
            percent3 = null;
            mboundView31Background = null;
            favoriteDrawable = null;
            mboundView19Background = null;
            name = null;
            scoreAvgText = null;
            levelViewBackground = null;
            productLevel = null;
            scoreSummary = null;
            shareQ = null;
            percent1 = null;
            mboundView46Background = null;
            mboundView47Background = null;
            percent5 = null;
            funCommentsBackground = null;
            shareDrawable = null;
            legalBackground = null;
            percent2 = null;
            realPrice = null;
            infoBackground = null;
            viewDrawable = null;
            price = null;
            text = null;
            onFinishBackground = null;
            percent4 = null;
            viewQ = null;
            onFinishText = null;
            scoreAvg = 0.0F;
            imageHeight = 0.0F;
            progressQ3 = 0;
            progressQ2 = 0;
            allowScore = false;
            categoryVisible = 0;
            progressQ1 = 0;
            progressQ4 = 0;
            brandlessPriceVisibility = 0;
            preLoad = false;
            reminderHidden = false;
            scoreHidden = false;
            notPreLoad = false;
            hasOnFinishText = 0;
            noOnFinishText = 0;
            hasDescr = 0;
            hasPrice = 0;
            progressQ5 = 0;
            levelVisibility = 0;
            starsVisibility = 0;
            oldPriceVisibility = 0;
            priceVisibility = 0;
            confirmMainBackground = null;
            noScore = 0;
        }
        boolean isTimer;
        // The bit tested here is the one ORed in when price is null. isTimer is therefore read
        // only when there is no price, which is the only case where it affects the gradient.
        if ((dirtyFlags & 0x400000000000L) != 0L && details != null) {
            isTimer = details.isTimer;
        } else {
            isTimer = false;
        }
        // The visibility rules are derived only when bit 0 or bit 1 was dirty, mirroring the
        // earlier block.
        long visibilityDirty = dirtyFlags & 3L;
        int testMainVisibility;
        int onFinishVisibility;
        int descrVisibility;
        int tasksVisibility;
        int commentItemVisibility;
        int scoreBlockVisibility;
        int descrBlockVisibility;
        if (visibilityDirty != 0L) {
            boolean hideTasks;
            // Tasks are hidden when reminders are not allowed or while preloading.
            if (reminderHidden) {
                hideTasks = true;
            } else {
                hideTasks = preLoad;
            }
            boolean hideTestMain;
            // testMain and onFinishLl use opposite text tests, so at most one of them shows.
            // During preload both are hidden.
            if (hasOnFinishText != 0) {
                hideTestMain = true;
            } else {
                hideTestMain = preLoad;
            }
            // The score block is hidden when the average is zero or while preloading.
            boolean hideScoreBlock = noScore != 0 ? true : preLoad;
            boolean showDescrBlock;
            // The outer description block is shown when a description exists, or while preloading.
            // It must read hasDescr before the overwrite below changes its meaning.
            if (hasDescr != 0) {
                showDescrBlock = true;
            } else {
                showDescrBlock = preLoad;
            }
            boolean hideCommentItem;
            // The comment item is hidden when scoring is not allowed or while preloading.
            if (scoreHidden) {
                hideCommentItem = true;
            } else {
                hideCommentItem = preLoad;
            }
            boolean hideOnFinish;
            if (noOnFinishText != 0) {
                hideOnFinish = true;
            } else {
                hideOnFinish = preLoad;
            }
            // without preload the description text is always shown
            if (notPreLoad) {
                hasDescr = 1;
            }
            // These ORs record each derived visibility in the local flag copy. They do not change
            // which values are written to the views.
            if (visibilityDirty != 0L) {
                dirtyFlags |= hideTasks ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hideTestMain ? 144115188075855872L : 72057594037927936L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= showDescrBlock ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hideCommentItem ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hideOnFinish ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasDescr != 0 ? 8192L : 4096L;
            }
            // Each hide flag maps to GONE (8) and each show flag to VISIBLE (0).
            testMainVisibility = hideTestMain ? 8 : 0;
            onFinishVisibility = hideOnFinish ? 8 : 0;
            // After the overwrite above, the description text is visible whenever not preloading,
            // and during preload only if descr is non-null.
            descrVisibility = hasDescr != 0 ? 0 : 8;
            tasksVisibility = hideTasks ? 8 : 0;
            commentItemVisibility = hideCommentItem ? 8 : 0;
            scoreBlockVisibility = hideScoreBlock ? 8 : 0;
            descrBlockVisibility = showDescrBlock ? 0 : 8;
        } else {
            commentItemVisibility = 0;
            descrBlockVisibility = 0;
            tasksVisibility = 0;
            scoreBlockVisibility = 0;
            testMainVisibility = 0;
            onFinishVisibility = 0;
            descrVisibility = 0;
        }
        // placeholders are shown while preloading a post without a description
        int placeholderShown = (dirtyFlags & 0x800L) != 0L && descr == null ? 1 : 0;
        long gradientDirty = dirtyFlags & 3L;
        int gradientVisibility;
        int placeholderVisibility;
        if (gradientDirty != 0L) {
            if (!preLoad) {
                placeholderShown = 0;
            }
            // With a price, the gradient stays visible; without one, it shows only when the post
            // is a timer. For example, no price and isTimer false gives GONE.
            if (hasPrice == 0) {
                showGradient = isTimer;
            }
            if (gradientDirty != 0L) {
                dirtyFlags |= showGradient ? 128L : 64L;
            }
            // The five placeholder text views share this single visibility.
            placeholderVisibility = placeholderShown != 0 ? 0 : 8;
            gradientVisibility = showGradient ? 0 : 8;
        } else {
            gradientVisibility = 0;
            placeholderVisibility = 0;
        }
        // All view writes happen only when a new details object or a full invalidation is pending.
        // A pass triggered by nothing else changes no view.
        if ((dirtyFlags & 3L) != 0L) {
            categoryPhoto.setVisibility(categoryVisible);
            TextViewBindingAdapter.setText(commentCount, commentQ);
            // The count's visibility is delegated to PostDetailActivity.setVisibility with the
            // allowScore flag; the same call is made for the share and view counts.
            PostDetailActivity.setVisibility(commentCount, allowScore);
            commentImg.setBackground(commentDrawable);
            commentItem.setVisibility(commentItemVisibility);
            commentItem.setBackground(commentItemBackground);
            confirmMain.setBackground(confirmMainBackground);
            // Bars 1 to 4 take questions 1 to 4 in order, and question 5 goes to progressBar
            // further down.
            funProgressBar1.setProgress(progressQ1);
            funProgressBar2.setProgress(progressQ2);
            funProgressBar3.setProgress(progressQ3);
            funProgressBar4.setProgress(progressQ4);
            TextViewBindingAdapter.setText(funScoreNumber, scoreSummary);
            // The rating is set only when it differs from the current one, so an unchanged average
            // is not re-applied to the widget.
            RatingBar funScroreProgress = this.funScroreProgress;
            float rating = funScroreProgress.getRating();
            if (rating != scoreAvg) {
                funScroreProgress.setRating(scoreAvg);
            }
            gradient.setVisibility(gradientVisibility);
            // PostDetailActivity.setLayoutHeight receives the pixel height chosen by device type.
            PostDetailActivity.setLayoutHeight(imageFolder, imageHeight);
            TextViewBindingAdapter.setText(level, productLevel);
            levelView.setVisibility(levelVisibility);
            levelView.setBackground(levelViewBackground);
            // The average text and the starts widget share starsVisibility, so both disappear
            // together when the average is zero.
            mboundView14.setVisibility(starsVisibility);
            TextViewBindingAdapter.setText(mboundView14, scoreAvgText);
            TextViewBindingAdapter.setText(mboundView16, name);
            // The post text, the description and the finish text all go through
            // PostDetailActivity.setHtmlText rather than plain setText.
            PostDetailActivity.setHtmlText(mboundView17, text);
            mboundView19.setVisibility(descrBlockVisibility);
            mboundView19.setBackground(mboundView19Background);
            PostDetailActivity.setHtmlText(mboundView20, descr);
            mboundView20.setVisibility(descrVisibility);
            // All five placeholders share one visibility: shown only while preloading a post with
            // no description.
            mboundView21.setVisibility(placeholderVisibility);
            mboundView22.setVisibility(placeholderVisibility);
            mboundView23.setVisibility(placeholderVisibility);
            mboundView24.setVisibility(placeholderVisibility);
            mboundView25.setVisibility(placeholderVisibility);
            PostDetailActivity.setHtmlText(mboundView28, onFinishText);
            mboundView3.setBackground(favoriteDrawable);
            mboundView31.setVisibility(scoreBlockVisibility);
            mboundView31.setBackground(mboundView31Background);
            // The percent texts run in reverse: question 5 goes to mboundView34 and question 1 to
            // mboundView42, each two slots apart.
            TextViewBindingAdapter.setText(mboundView34, percent5);
            TextViewBindingAdapter.setText(mboundView36, percent4);
            TextViewBindingAdapter.setText(mboundView38, percent3);
            TextViewBindingAdapter.setText(mboundView40, percent2);
            TextViewBindingAdapter.setText(mboundView42, percent1);
            mboundView46.setBackground(mboundView46Background);
            mboundView47.setBackground(mboundView47Background);
            // Both price views receive the same text, and their complementary visibilities decide
            // which one the user sees.
            mboundView5.setVisibility(brandlessPriceVisibility);
            TextViewBindingAdapter.setText(mboundView5, price);
            oldPrice.setVisibility(oldPriceVisibility);
            TextViewBindingAdapter.setText(oldPrice, realPrice);
            onFinishLl.setVisibility(onFinishVisibility);
            onFinishLl.setBackground(onFinishBackground);
            this.price.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.price, price);
            // progressBar carries question 5's progress, the counterpart of funProgressBar1 to
            // funProgressBar4.
            progressBar.setProgress(progressQ5);
            recyclerFunComments.setBackground(funCommentsBackground);
            recyclerInfo.setBackground(infoBackground);
            resycleLegal.setBackground(legalBackground);
            TextViewBindingAdapter.setText(shareCount, shareQ);
            PostDetailActivity.setVisibility(shareCount, allowScore);
            shareImg.setBackground(shareDrawable);
            this.starts.setVisibility(starsVisibility);
            RatingBar starts = this.starts;
            // Same equality check as the other rating widget, so an equal average is not set
            // again.
            if (starts.getRating() != scoreAvg) {
                starts.setRating(scoreAvg);
            }
            tasksItem.setVisibility(tasksVisibility);
            testMain.setVisibility(testMainVisibility);
            TextViewBindingAdapter.setText(viewCount, viewQ);
            PostDetailActivity.setVisibility(viewCount, allowScore);
            viewImg.setBackground(viewDrawable);
        }
    }
}
