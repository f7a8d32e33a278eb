/*
 * Adapts one target object to three callbacks, and each callback casts it to its own fragment. A
 * string response sets an add-to-group photo, a swipe refresh reloads contacts, and resume passes
 * its long to the history fragment's empty-search resume.
 */
package com.ixravo.ixravo.fragments.Chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixravo.ixravo.intefaces.IResumeAnimation;
import com.ixravo.ixravo.intefaces.IStringCallbacks;

public final class ChatFragmentCallbacks implements IResumeAnimation, IStringCallbacks, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Must be the fragment type of whichever callback fires, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ChatFragmentCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void response(String str) {
        ChatAddToGroupFragment.setGroupPhoto((ChatAddToGroupFragment) this.target, str);
    }

    @Override
    public final void onRefresh() {
        ChatContactsFragment.reloadContacts((ChatContactsFragment) this.target);
    }

    @Override
    public final void resume(long j) {
        ChatHistoryFragment.resumeEmptySearch((ChatHistoryFragment) this.target, j);
    }
}
