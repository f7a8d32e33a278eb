package com.ixravo.ixravo.activity;

import android.view.View;

import com.ixravo.ixravo.model.Personal.PersonModel;

/**
 * Click on Next of the gender page in GenderDateActivity: stores the chosen gender and saves the
 * profile, then moves on to the date page, or closes the activity when gender was the only
 * missing field. The model the server returns replaces personalData (updatePersonalData, also
 * reached through SignInAndUserCallbacks).
 */
public final class GenderNextClickListener implements View.OnClickListener {
    public final GenderDateActivity activity;
    public final GenderDateActivity.GenderDateAdapter adapter;

    public GenderNextClickListener(GenderDateActivity activity, GenderDateActivity.GenderDateAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        activity.personalData.GenderID = adapter.genderId;
        // The save runs asynchronously. The page advances, or the activity closes, without
        // waiting, and the returned model replaces personalData when it arrives.
        activity.vm.saveUserDetails(activity.personalData, result -> updatePersonalData(this, result));
        // With one page, gender was the only missing field, so the flow ends here.
        if (activity.pageCount == 1) {
            activity.finish();
        } else {
            activity.pageList.setCurrentItem(adapter.getItem(), true);
        }
    }

    public static void updatePersonalData(GenderNextClickListener listener, PersonModel result) {
        listener.activity.personalData = result;
    }
}
