/*
 * Slides a view open and closed between zero and its layout height using two 200 ms accelerating
 * SlideAnimation instances built once in the constructor. Listeners keep animIsRun true while
 * either animation plays and set show only when one finishes, so callers can read these public
 * flags to avoid starting a new slide mid-way.
 */
package com.ixravo.ixravo.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;

public class SearchBarAnimation {
    /**
     * Set true on start and false on end by both listeners.
     */
    public boolean animIsRun = false;
    /**
     * Starts true, so the view is assumed expanded at construction, and changes only when an
     * animation completes.
     */
    public boolean show = true;
    private final Animation animationShow;
    private final Animation animationHide;
    private final View mView;

    public SearchBarAnimation(View view) {
        mView = view;
        // Read once, so the view must already have an explicit pixel height; later layout changes
        // are not picked up.
        int height = view.getLayoutParams().height;

        animationShow = new SlideAnimation(view, 0, height);
        animationHide = new SlideAnimation(view, height, 0);

        animationShow.setInterpolator(new AccelerateInterpolator());
        animationHide.setInterpolator(new AccelerateInterpolator());

        long duration = 200;

        animationShow.setDuration(duration);
        animationHide.setDuration(duration);

        // setAnimation keeps only the last one given, so animationShow ends up attached.
        view.setAnimation(animationHide);
        view.setAnimation(animationShow);

        animationHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animIsRun = false;
                show = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animIsRun = true;
            }
        });

        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animIsRun = false;
                show = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                animIsRun = true;
            }
        });
    }

    /**
     * Starts immediately without checking animIsRun; callers check the flags first.
     */
    public void animHide() {
        mView.startAnimation(animationHide);
    }

    public void animShow() {
        mView.startAnimation(animationShow);
    }
}
