/*
 * Base fragment that makes each new view grow from a remembered point and fade out when it leaves.
 * setStartPoint measures a source view and stores a starting scale and screen position in static
 * fields. onViewCreated starts every subclass view from those values and animates it to full size.
 * Because the fields are static, the most recent call applies to every subclass.
 */
package com.ixravo.ixravo.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.data.Config;

public class FragmentAnimation extends Fragment {

    /**
     * These defaults apply until setStartPoint runs: zero width, 5% height, 50 px down.
     */
    public static float scaleY = 0.05f;
    public static float scaleX = 0;
    public static int posY = 50;
    public static int posX = 0;
    public final boolean animation = true;

    public static void setStartPoint(View view) {

        // Integer division, so the view must already be laid out (a width of 0 throws). With
        // pWidth 1080 and width 200, difX is 5 and scaleX is 0.5; with width 1080, difX is 1 and
        // scaleX is 1; a view wider than pWidth gives 0.
        int difX = Config.pWidth / view.getWidth();
        int difY = Config.pHeight / view.getHeight();

        scaleY = (float) (difY != 1 ? difY * 0.10 : difY);
        scaleX = (float) (difX != 1 ? difX * 0.10 : difX);

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        FragmentAnimation.posX = location[0];
        FragmentAnimation.posY = location[1];
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // On enter the set stays empty, so the entry effect comes only from the animator in
        // onViewCreated.
        AnimationSet animSet = new AnimationSet(true);
        // Fade out only when the fragment is leaving
        if (!enter) {
            // Opacity goes from 1.0 to 0.1 over 200 ms after a 100 ms delay, and fillAfter holds
            // the faded state until removal.
            Animation alpha = new AlphaAnimation(1.0f, 0.1f);
            alpha.setDuration(200);
            alpha.setStartOffset(100);
            alpha.setFillAfter(true);
            animSet.addAnimation(alpha);
        }


        return animSet;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // This duration carries over to the chained translation, scale and alpha animations below.
        view.animate().setDuration(250);

        view.setScaleX(FragmentAnimation.scaleX);
        view.setScaleY(FragmentAnimation.scaleY);
        // Example: posX 100 with scaleX 0.5 gives a pivot of 150.
        view.setPivotX(FragmentAnimation.posX + FragmentAnimation.posX * FragmentAnimation.scaleX);
        view.setPivotY(0 + FragmentAnimation.posY);
        view.animate()
                .translationY(0f)
                .translationX(0f)
                .scaleY(1f)
                .scaleX(1f);
        view.setAlpha(0.7f);
        view.animate().alpha(1);

        super.onViewCreated(view, savedInstanceState);
    }
}
