/*
 * Supplies the slides of the nested intro pager. Each PrePageModel in mPageList is inflated into
 * the layout its type code names, filled with three texts, given its position as view id, and
 * added to the container. startAnimation later finds a slide by that id and plays the animation
 * for its type, usually an entry move whose end listener starts a second effect on child views.
 * mContext must be set and mPageList filled before the pager first requests pages. The container
 * from the latest instantiateItem call is kept in mViewGroup for that lookup.
 */
package com.ixravo.ixravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Config;
import com.ixravo.ixravo.model.PrePageModel;

import java.util.ArrayList;

public class PresentationAdapter extends PagerAdapter {

    /**
     * Used only to get the LayoutInflater, and must be assigned by the owner before any slide is
     * instantiated.
     */
    public Context mContext;
    /**
     * Container passed to the latest instantiateItem call. It is null until the first call, which
     * makes startAnimation return early.
     */
    private ViewGroup mViewGroup;

    /**
     * Filled by the owner before setAdapter. getCount is its size, and both instantiateItem and
     * startAnimation index it by position.
     */
    public final ArrayList<PrePageModel> mPageList = new ArrayList<>();

    /**
     * Offset unit for the type 13 smiles, fixed at construction as 20% of Config.pWidth. With a
     * pWidth of 1000 it is 200, so a factor of 1.5 moves a smile 300 pixels.
     */
    private final double stepH = Config.pWidth * 0.2;

    /**
     * Rotates from 0 to degree around a pivot given in multiples of the view's own size, since
     * type 1 is RELATIVE_TO_SELF. For px -8 and py 25, the pivot sits eight widths to the left and
     * 25 heights down, so a small angle carries the view along a wide arc. The animation
     * accelerates over 700 ms and fill-after keeps the final angle.
     */
    private Animation moneyRotateAnim(float degree, float px, float py) {
        Animation anim = new RotateAnimation(0, degree, 1, px, 1, py);
        anim.setFillAfter(true);
        anim.setRepeatMode(Animation.INFINITE);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(700);

        return anim;
    }

    /**
     * Moves a view by absolute pixel offsets from its layout position, from (startX, startY) to
     * (endX, endY), over 700 ms with a bounce on arrival, and keeps it at the end point.
     */
    private Animation smileAnim(float startX, float endX, float startY, float endY) {
        Animation anim = new TranslateAnimation(startX, endX, startY, endY);
        anim.setDuration(700);
        anim.setFillAfter(true);
        anim.setInterpolator(new BounceInterpolator());

        return anim;
    }

    /**
     * Tilts to 20 degrees around a pivot given as fractions of the view's size. REVERSE with a
     * repeat count of 3 plays four 400 ms legs (forward, back, forward, back), so the view ends
     * upright after 1.6 s.
     */
    private Animation thinkAnim(float px, float py) {
        Animation anim = new RotateAnimation(0, 20, 1, px, 1, py);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(3);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(400);

        return anim;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page that instantiateItem added itself.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mPageList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE, so every slide is rebuilt after notifyDataSetChanged, which also
        // refreshes mViewGroup.
        return -2;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PrePageModel pageModel = mPageList.get(position);

        // Overwritten on each call with the container the pager passes.
        mViewGroup = container;

        // Throws NullPointerException here if the owner never set mContext.
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = null;
        // The tens digit picks the set and the units digit the slide, so 23 gives pres_2_3. Any
        // unlisted code falls back to personal_history.
        switch (pageModel.mType) {
            case 11:
                // Inflated with no parent, so the layout root's own layout parameters are not
                // applied, and the view gets the container's defaults when added below.
                v = layoutInflater.inflate(R.layout.pres_1_1, null);
                break;
            case 12:
                v = layoutInflater.inflate(R.layout.pres_1_2, null);
                break;
            case 13:
                v = layoutInflater.inflate(R.layout.pres_1_3, null);
                break;
            case 21:
                v = layoutInflater.inflate(R.layout.pres_2_1, null);
                break;
            case 22:
                v = layoutInflater.inflate(R.layout.pres_2_2, null);
                break;
            case 23:
                v = layoutInflater.inflate(R.layout.pres_2_3, null);
                break;
            case 14:
                v = layoutInflater.inflate(R.layout.pres_1_4, null);
                break;
            case 24:
                v = layoutInflater.inflate(R.layout.pres_2_4, null);
                break;
            default:
                v = layoutInflater.inflate(R.layout.personal_history, null);
                break;
        }

        // Every layout used here must contain title, text and descr views. A missing one is null,
        // and the setText calls below then throw.
        TextView Title = v.findViewById(R.id.title);
        TextView Text = v.findViewById(R.id.text);
        TextView Descr = v.findViewById(R.id.descr);

        // The page is looked up again by its position in startAnimation
        v.setId(position);

        // The adapter attaches the page itself, as instantiateItem must, and destroyItem detaches
        // it again.
        mViewGroup.addView(v);

        Title.setText(pageModel.mTitle);
        Text.setText(pageModel.mText);
        Descr.setText(pageModel.mDescr);

        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Plays the animation of the slide at position. It returns without effect before any slide
     * exists, and when no view with that id is in the container, for example after the pager
     * destroyed that slide.
     */
    public void startAnimation(int position) {
        if (mViewGroup == null)
            return;

        // Finds the slide by the id set in instantiateItem, where ids equal positions 0 to 3 here.
        final View child = mViewGroup.findViewById(position);

        if (child == null) {
            return;
        }

        // The animation depends on the model's type code, not on the position, so both sets can
        // share one switch.
        int type = mPageList.get(position).mType;

        // Codes without a case, such as the personal_history fallback, get no animation.
        switch (type) {
            case 11: {
                // personal_1 slides in from 800 px to the left over 400 ms. On landing, bg1 rocks
                // to 20 degrees about a point at half its width and 90% of its height, then back,
                // in 800 ms in total.
                Animation anim = new TranslateAnimation(-800, 0, 0, 0);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(400);
                anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation anim1 = new RotateAnimation(0, 20, 1, 0.5f, 1, 0.9f);
                        anim1.setRepeatMode(Animation.REVERSE);
                        anim1.setRepeatCount(1);
                        anim1.setInterpolator(new AccelerateInterpolator());
                        anim1.setDuration(400);

                        child.findViewById(R.id.bg1).startAnimation(anim1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                View view1 = child.findViewById(R.id.personal_1);
                view1.startAnimation(anim);
                break;
            }
            case 12: {
                // personal_2 rises from 1000 px below. On landing, the cloud doubles in size from
                // its own bottom-left corner while fading in over 700 ms, and stays enlarged.
                Animation anim = new TranslateAnimation(0, 0, 1000, 0);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(400);
                anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        AnimationSet animSet = new AnimationSet(true);
                        View cloud = child.findViewById(R.id.cloud);

                        ScaleAnimation scale = new ScaleAnimation(1, 2, 1, 2, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 1);
                        AlphaAnimation alpha = new AlphaAnimation(0, 1);
                        animSet.addAnimation(scale);
                        animSet.addAnimation(alpha);
                        animSet.setDuration(700);
                        animSet.setFillAfter(true);

                        cloud.startAnimation(animSet);
                        // Set in the same frame as the start call, so the cloud's first drawn
                        // frame already carries the animation's starting alpha of 0.
                        cloud.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                View View2 = child.findViewById(R.id.personal_2);
                View2.startAnimation(anim);
                break;
            }
            case 13: {
                // personal_2 fades from 20% to full opacity over 700 ms, then ten smiles bounce
                // out by multiples of stepH. With a stepH of 200, smile6 ends about 133 px to the
                // left and 400 px down.
                Animation anim = new AlphaAnimation(0.2F, 1.0F);
                anim.setDuration(700);
                anim.setFillAfter(true);
                anim.setAnimationListener(new AlphaAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        child.findViewById(R.id.smile6).startAnimation(smileAnim(0, (float) -(stepH / 1.5), 0, (float) stepH * 2));
                        child.findViewById(R.id.smile3_1).startAnimation(smileAnim(0, (float) (stepH * 1.3), 0, (float) -(stepH / 1.6)));
                        child.findViewById(R.id.smile3_2).startAnimation(smileAnim(0, (float) -(stepH * 1.5), 0, (float) -(stepH * 2)));
                        child.findViewById(R.id.smile1_1).startAnimation(smileAnim(0, (float) -(stepH * 1.2), 0, (float) -(stepH * 1.1)));
                        child.findViewById(R.id.smile1_2).startAnimation(smileAnim(0, (float) (stepH * 2), 0, (float) -(stepH * 1.5)));
                        child.findViewById(R.id.smile5_3).startAnimation(smileAnim(0, (float) (stepH * 1.6), 0, (float) -(stepH * 2.3)));
                        child.findViewById(R.id.smile5_2).startAnimation(smileAnim(0, (float) -(stepH * 2), 0, (float) -(stepH * 0.4)));
                        child.findViewById(R.id.smile5_1).startAnimation(smileAnim(0, (float) (stepH * 2), 0, (float) (stepH * 2)));
                        child.findViewById(R.id.smile7).startAnimation(smileAnim(0, (float) (stepH * 0.5), 0, (float) stepH));
                        child.findViewById(R.id.smile8).startAnimation(smileAnim(0, (float) -(stepH * 1.2), 0, (float) (stepH * 0.2)));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                View View2 = child.findViewById(R.id.personal_2);
                View2.startAnimation(anim);
                break;
            }
            case 14:
            case 24: {
                // Shared by codes 14 and 24, so both pres_1_4 and pres_2_4 need persona2_4 and
                // korzina. korzina starts further out (1200 px) but takes 400 ms against 600, so
                // it arrives first.
                Animation anim = new TranslateAnimation(-1000, 0, 0, 0);
                Animation anim2 = new TranslateAnimation(-1200, 0, 0, 0);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(600);
                anim2.setInterpolator(new AccelerateInterpolator());
                anim2.setDuration(400);

                View p = child.findViewById(R.id.persona2_4);
                View k = child.findViewById(R.id.korzina);

                p.startAnimation(anim);
                k.startAnimation(anim2);
                break;
            }
            case 21: {
                // persona2_1 enters diagonally from 800 px left and 800 px below. Then bluecloud_1
                // moves 380 px right and bluecloud_2 moves 380 px left over 800 ms, holding their
                // end positions.
                Animation anim = new TranslateAnimation(-800, 0, 800, 0);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(400);
                anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation left = new TranslateAnimation(0, 380, 0, 0);
                        Animation right = new TranslateAnimation(0, -380, 0, 0);

                        left.setFillAfter(true);
                        right.setFillAfter(true);

                        left.setDuration(800);
                        right.setDuration(800);

                        child.findViewById(R.id.bluecloud_1).startAnimation(left);
                        child.findViewById(R.id.bluecloud_2).startAnimation(right);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                View v = child.findViewById(R.id.persona2_1);
                v.startAnimation(anim);
                break;
            }

            case 22: {
                // The same fade as type 13, on persona2_2. Then each cloud swings via thinkAnim
                // about its right middle, its bottom-left corner and its left middle in turn.
                Animation anim = new AlphaAnimation(0.2F, 1.0F);
                anim.setDuration(700);
                anim.setFillAfter(true);
                anim.setAnimationListener(new AlphaAnimation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        child.findViewById(R.id.cloud1).startAnimation(thinkAnim(1, 0.5F));
                        child.findViewById(R.id.cloud2).startAnimation(thinkAnim(0, 1));
                        child.findViewById(R.id.cloud3).startAnimation(thinkAnim(0, 0.5F));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                View View2 = child.findViewById(R.id.persona2_2);
                View2.startAnimation(anim);
                break;
            }

            case 23: {
                // Starts at once with no entry move. The first three money views turn by positive
                // angles about pivots far to the left, and the last three by negative angles about
                // pivots far to the right, so the two groups swing in opposite directions.
                child.findViewById(R.id.money).startAnimation(moneyRotateAnim(20, -8, 25));
                child.findViewById(R.id.money2).startAnimation(moneyRotateAnim(14, -6, 35));
                child.findViewById(R.id.money3).startAnimation(moneyRotateAnim(13, -7, 25));
                child.findViewById(R.id.money4).startAnimation(moneyRotateAnim(-13, 7, 25));
                child.findViewById(R.id.money5).startAnimation(moneyRotateAnim(-17, 9, 35));
                child.findViewById(R.id.money6).startAnimation(moneyRotateAnim(-3, 9, 35));
                break;
            }
        }
    }
}
