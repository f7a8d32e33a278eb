/*
 * Sends a view click to a static handler of the stored fragment. Kind 0 calls
 * PersonalHistoryFragment.saveUserShare and any other value calls
 * PersonalReferralFragment.onChatClick.
 */
package com.ixravo.ixravo.fragments.Personal;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public FragmentClickDispatcher(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is cast to the class the case expects, so the kind and the fragment must
        // agree, or the click throws ClassCastException.
        switch (this.kind) {
            case 0:
                PersonalHistoryFragment.saveUserShare(
                        (PersonalHistoryFragment) this.fragment,
                        view);
                break;
            default:
                PersonalReferralFragment.onChatClick(
                        (PersonalReferralFragment) this.fragment,
                        view);
                break;
        }
    }
}
