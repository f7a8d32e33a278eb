/*
 * Supplies the four sign-in pages of a fragment pager. Positions 1 to 3 return the phone, PIN and
 * country fragments held in public final fields, so other code can reach the very instances shown.
 * Position 0 gets a new SignInFragment on every request.
 */
package com.ixravo.ixravo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ixravo.ixravo.fragments.SignInFragments.CountryFragment;
import com.ixravo.ixravo.fragments.SignInFragments.PhoneFragment;
import com.ixravo.ixravo.fragments.SignInFragments.PinFragmnent;
import com.ixravo.ixravo.fragments.SignInFragments.SignInFragment;

public class SignInAdapter extends FragmentStatePagerAdapter {

    /**
     * Created with the adapter and never replaced, so each request for positions 1 to 3 returns
     * the same object.
     */
    public final PinFragmnent mPinFragment = new PinFragmnent();
    public final PhoneFragment mPhoneFragmnent = new PhoneFragment();
    public final CountryFragment mCountryFragment = new CountryFragment();


    public SignInAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return mPhoneFragmnent;
            case 2:
                return mPinFragment;
            case 3:
                return mCountryFragment;
            default:
                // Covers position 0, which gets a new SignInFragment each time it is requested.
                return new SignInFragment();
        }
    }

    @Override
    public int getCount() {
        // Fixed at four, so positions run from 0 to 3.
        return 4;
    }
}
