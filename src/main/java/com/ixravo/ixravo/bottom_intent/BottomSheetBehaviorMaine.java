/*
 * Drives a bottom sheet built on a LinearLayout by holding its behavior, a title button group and
 * a content area, and swapping the content by type. The constructor looks up these views, starts
 * the sheet hidden and registers a callback. That callback starts the move-down animations when
 * the sheet fully expands and the move-up ones when it collapses or half-expands. showEntity
 * rebuilds the title button, half-expands the sheet for PLAY and then calls setContent. setContent
 * inflates the BDefaultIntent panel once and, on later calls with the same type, only reloads its
 * data.
 */
package com.ixravo.ixravo.bottom_intent;

import android.content.Context;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;

public class BottomSheetBehaviorMaine extends UserLockBottomSheetBehavior {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * The behavior is taken from the passed layout with from(m) in the constructor; every state
     * read and change in this class goes through it.
     */
    public final UserLockBottomSheetBehavior sheetBehavior;
    public final LinearLayout mBottomIntent;
    public final LinearLayout mContent;
    public final   LinearLayout mBtnGroup;
    public final BDefaultIntent mBDefaultIntent = new BDefaultIntent();

    /**
     * The only content type that gets a view and a title text; other types clear the content area
     * and leave the title unset.
     */
    public static final int PLAY = 0;
    /**
     * -1 is MATCH_PARENT, so the panel fills the content area in both directions.
     */
    private final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
    /**
     * True in the half-expanded or expanded state; collapsed, hidden, dragging and settling all
     * give false.
     */
    public boolean isDefaultState() {
        return sheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED
                || sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }


    public BottomSheetBehaviorMaine(LinearLayout m, Context context) {
        mBottomIntent = m;
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContent = m.findViewById(R.id.bottom_content);
        try {
            m.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sheetBehavior =
                UserLockBottomSheetBehavior.from(m);

        mBtnGroup = mBottomIntent.findViewById(R.id.btn_rl);

        // Two copies of each animation are loaded; only move_up and move_down get a linear
        // interpolator, and the copies keep the resource's own.
        final Animation
                move_up = AnimationUtils.loadAnimation(context, R.anim.move_up),
                move_up2 = AnimationUtils.loadAnimation(context, R.anim.move_up),
                move_down = AnimationUtils.loadAnimation(context, R.anim.move_down),
                move_down2 = AnimationUtils.loadAnimation(context, R.anim.move_down);
        move_up.setInterpolator(new LinearInterpolator());
        move_down.setInterpolator(new LinearInterpolator());
        move_up.start();
        move_up2.start();
        // Starts hidden; setDefaultState or showEntity later bring it to half-expanded.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        sheetBehavior.setBottomSheetCallback(new UserLockBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    move_down.start();
                    move_down2.start();
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED
                        || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    move_up.start();
                    move_up2.start();
                }
            }

            @Override
            public void onSlide(View view, float v) { }
        });
    }
    public void setContent(int type) {
        TransitionManager.beginDelayedTransition(mContent);
        // The tag holds the boxed type, so equals compares Integer values; a repeat PLAY call
        // keeps the existing views and only refetches their data.
        if ( mContent.getTag() != null && mContent.getTag().equals(type)) {
            if (type == PLAY) mBDefaultIntent.loadContent();
            return; }
        // For a new type the old views are removed; a type other than PLAY leaves the area empty
        // but still records the tag.
        mContent.removeAllViews();
        if (type == PLAY) {
            mContent.addView(mBDefaultIntent.setView(inflater, mContext), params);
            mContent.setId(PLAY);
        }
        mContent.setTag(type);
    }
    public void setDefaultState() {
        // Half-expands only once showEntity has put a title into the button group.
        if (mBtnGroup.getChildCount() > 0)
            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }

    private final View.OnClickListener mDefTitleClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    };

    public void showEntity(int type) {
        // Any failure while building the title is printed and leaves the group as far as it got,
        // which may be empty after this removal.
        mBtnGroup.removeAllViews();
        try {
            View defTitle =
                    LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_title, null, false);
            TextView tvTitle = defTitle.findViewById(R.id.title_name);
            ImageView tvImage = defTitle.findViewById(R.id.title_icon);
            defTitle.setId(type);
            if (type == PLAY) {
                defTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Localisation.strings.get("Shop"));
                tvImage.setImageResource(R.drawable.icon_shop);
                defTitle.setOnClickListener(mDefTitleClick);
                // Half-expands for PLAY before setContent fills the panel; the delayed transition
                // started there animates the content change.
                sheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
            mBtnGroup.addView(defTitle);
            mBtnGroup.setVisibility(View.VISIBLE);
            setContent(type);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
