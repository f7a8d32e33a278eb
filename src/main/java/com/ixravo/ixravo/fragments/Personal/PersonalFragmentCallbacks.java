/*
 * Routes two response callbacks to static handlers on the Personal VIP and Me fragments, casting
 * the stored fragment to the type that the invoked callback needs.
 */
package com.ixravo.ixravo.fragments.Personal;

import androidx.fragment.app.Fragment;

import com.ixravo.ixravo.intefaces.Personal.IPersonalCallbacks;
import com.ixravo.ixravo.intefaces.Personal.IVIPNextScheduleCallbacks;
import com.ixravo.ixravo.model.Fun.VIPNextSchedule;
import com.ixravo.ixravo.model.Personal.PersonModel;

public final class PersonalFragmentCallbacks implements IPersonalCallbacks, IVIPNextScheduleCallbacks {

    /**
     * Must be a PersonalVipFragment for schedule responses and a PersonalMeFragment for person
     * responses, or the cast fails at runtime.
     */
    public final Fragment fragment;

    public PersonalFragmentCallbacks(Fragment f) {
        fragment = f;
    }

    @Override
    public final void response(VIPNextSchedule res) {
        PersonalVipFragment.showNextSchedule((PersonalVipFragment) fragment, res);
    }

    @Override
    public final void response(PersonModel model) {
        PersonalMeFragment.applyLoadedPersonalMe((PersonalMeFragment) fragment, model);
    }
}
