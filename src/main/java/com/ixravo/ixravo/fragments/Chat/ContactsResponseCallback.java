/*
 * Lets one target serve two callbacks. A string reply goes to ChatListOptions.onSelfRemoveResult
 * with the target as IChatList, and a list reply goes to ChatContactsFragment.onContactsLoaded. A
 * target of the wrong type throws on cast.
 */
package com.ixravo.ixravo.fragments.Chat;

import com.ixravo.ixravo.intefaces.IStringCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.intefaces.Live.IContact;

import java.util.ArrayList;

public final class ContactsResponseCallback implements IStringCallbacks, IContact {
    public final Object target;

    public ContactsResponseCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void response(String str) {
        ChatListOptions.onSelfRemoveResult((IChatList) this.target, str);
    }

    @Override
    public final void response(ArrayList arrayList) {
        ChatContactsFragment.onContactsLoaded((ChatContactsFragment) this.target, arrayList);
    }
}
