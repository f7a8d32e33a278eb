/*
 * Saves the name fields edited on the delivery screen. run logs an event, copies the first, middle
 * and last names from DeliveryActivity's static item into the activity's personalInfo, marks the
 * item as saving and calls saveUserDetails. The save callback then clears saving and editedFIO and
 * rebinds the item.
 */
package com.ixravo.ixravo.activity;

import com.ixravo.ixravo.model.Personal.PersonModel;

class SaveUserDetailsTask implements Runnable {
    final DeliveryActivity activity;

    public SaveUserDetailsTask(DeliveryActivity mActivity) {
        this.activity = mActivity;
    }

    /**
     * The userDetails argument is not read; only the shared static item and binding change.
     */
    private static void resetItemFlags(PersonModel userDetails) {
        DeliveryActivity.item.saving = false;
        DeliveryActivity.item.editedFIO = false;
        DeliveryActivity.binding.setItem(DeliveryActivity.item);
    }

    @Override
    public void run() {
        this.activity.sendEvent("cart_name", null, null);
        this.activity.personalInfo.Name = DeliveryActivity.item.userName;
        this.activity.personalInfo.MidleName = DeliveryActivity.item.userMiddlename;
        this.activity.personalInfo.SurName = DeliveryActivity.item.userSurname;
        DeliveryActivity.binding.setItem(DeliveryActivity.item);
        // saving stays true until resetItemFlags runs from the save callback.
        DeliveryActivity.item.saving = true;
        this.activity.vm.saveUserDetails(this.activity.personalInfo, SaveUserDetailsTask::resetItemFlags);
    }
}
