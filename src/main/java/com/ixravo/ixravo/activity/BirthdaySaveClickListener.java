package com.ixravo.ixravo.activity;

import android.view.View;

import com.ixravo.ixravo.model.Personal.PersonModel;

/**
 * Click on the birthday page's button in GenderDateActivity: saves the profile with the chosen
 * birth date, and closes the activity only once the save callback arrives (finishAfterSave, also
 * reached through MultiCallbackHandler).
 */
public final class BirthdaySaveClickListener implements View.OnClickListener {
    public final GenderDateActivity activity;

    public BirthdaySaveClickListener(GenderDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.vm.saveUserDetails(activity.personalData, result -> finishAfterSave(this, result));
    }

    /**
     * The returned model is not used.
     */
    public static void finishAfterSave(BirthdaySaveClickListener listener, PersonModel result) {
        listener.activity.finish();
    }
}
