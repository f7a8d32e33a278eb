/*
 * Shows a user's live history in a bottom sheet dialog by embedding the view of a
 * PersonalHistoryFragment built for the user given to setUpUser. onCreateView creates that
 * fragment, hands it the user, adds its view under maine_view and starts the downward arrow
 * animations.
 */
package com.ixravo.ixravo.bottom_intent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.Personal.PersonalHistoryFragment;
import com.ixravo.ixravo.model.Users.LiveUsersResponse;

public class LiveBottomFragment extends BottomSheetDialogFragment {
    private Context mContext;
    private LiveUsersResponse user;

    public LiveBottomFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Calls dismiss at construction and prints any exception it raises; mContext stays null here
     * and is filled in onCreateView.
     */
    public LiveBottomFragment() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getTheme() {
        return R.style.CoffeeDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_intent_layout, container, false);
        if (mContext == null) mContext = inflater.getContext();

        // The history fragment is used here only to build a view: its onCreateView is called
        // directly below, and the user reaches it only if setUpUser ran before this point.
        PersonalHistoryFragment historyFragment = new PersonalHistoryFragment(mContext);
        historyFragment.selectUser = user;

        RelativeLayout mainView = view.findViewById(R.id.maine_view);
        TextView mCancel = view.findViewById(R.id.tvTitle);
        Localisation.setString(view.findViewById(R.id.tvTitle), "Live");

        // Uses an inflater from mContext, taken from the given inflater when the no-arg constructor left it null.
        mainView.addView(historyFragment.onCreateView((LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE), container, null));

        ImageView arrow = view.findViewById(R.id.arrow);
        ImageView arrow2 = view.findViewById(R.id.arrow2);
        arrow.setRotation(180);
        arrow2.setRotation(180);
        // Both arrows are flipped and animate downward; the second animation keeps the
        // interpolator from its resource.
        final Animation move_down = AnimationUtils.loadAnimation(mContext, R.anim.move_down),
                move_down2 = AnimationUtils.loadAnimation(mContext, R.anim.move_down);
        move_down.setInterpolator(new LinearInterpolator());
        arrow.setAnimation(move_down);
        arrow2.setAnimation(move_down2);
        move_down.start();
        move_down2.start();

        return view;
    }
    /**
     * Takes effect only when called before onCreateView, where the user is copied into the history
     * fragment.
     */
    public void setUpUser(LiveUsersResponse user) {
        this.user = user;
    }
}
