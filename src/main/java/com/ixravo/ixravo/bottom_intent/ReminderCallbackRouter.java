/*
 * Routes an IReminderCallbacks response to one of two static handlers on SettingBottomFragment,
 * chosen by the integer fixed at construction, and passes the stored fragment so the handler acts
 * on that instance.
 */
package com.ixravo.ixravo.bottom_intent;

import com.ixravo.ixravo.intefaces.IReminderCallbacks;
import com.ixravo.ixravo.model.Fun.FunReminder;

public final class ReminderCallbackRouter implements IReminderCallbacks {
    public final int callbackId;
    public final SettingBottomFragment fragment;

    public ReminderCallbackRouter(SettingBottomFragment settingBottomFragment, int i) {
        this.callbackId = i;
        this.fragment = settingBottomFragment;
    }

    @Override // com.ixravo.ixravo.intefaces.IReminderCallbacks
    public final void response(FunReminder funReminder) {
        int i = this.callbackId;
        SettingBottomFragment settingBottomFragment = this.fragment;
        // Only 0 selects onReminderLoaded; every other id, negative ones included, falls to
        // onFrequencySaved, so a new id needs its own case above default.
        switch (i) {
            case 0:
                SettingBottomFragment.onReminderLoaded(settingBottomFragment, funReminder);
                return;
            default:
                SettingBottomFragment.onFrequencySaved(settingBottomFragment, funReminder);
                return;
        }
    }
}
