/*
 * Click listener that carries an item and its list position to a static handler. The adapter
 * constructor fixes kind at 2, so its clicks delete a contact through ChatAddGroupAdapter. The
 * PostDetailActivity constructor takes kind from the caller, where 0 uses a gift and 1 claims it.
 */
package com.ixravo.ixravo.activity;

import android.view.View;

/** Click listener for chat group contacts & gift buttons. One class, kind-switched. */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final com.ixravo.ixravo.data.BaseInterface item;
    public final int position;
    /**
     * Kind 2 falls to the default branch, which casts target to the adapter and item to Contact.
     */
    public ClickHandler(com.ixravo.ixravo.adapter.Chat.ChatAddGroupAdapter adapter, int position, com.ixravo.ixravo.model.Chat.Contact contact) {
        this.kind = 2; this.target = adapter; this.position = position; this.item = contact;
    }
    /**
     * Only kinds 0 and 1 reach the gift handlers; any other kind would hit the adapter cast and
     * throw.
     */
    public ClickHandler(PostDetailActivity activity, com.ixravo.ixravo.model.Fun.getGifts item, int position, int kind) {
        this.kind = kind; this.target = activity; this.item = item; this.position = position;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> PostDetailActivity.onGiftUseClick((PostDetailActivity) target, (com.ixravo.ixravo.model.Fun.getGifts) item, position, v);
            case 1 -> PostDetailActivity.onGiftClaimClick((PostDetailActivity) target, (com.ixravo.ixravo.model.Fun.getGifts) item, position, v);
            default -> {
                com.ixravo.ixravo.adapter.Chat.ChatAddGroupAdapter adapter = (com.ixravo.ixravo.adapter.Chat.ChatAddGroupAdapter) target;
                com.ixravo.ixravo.adapter.Chat.ChatAddGroupAdapter.onDeleteClicked(adapter, position, (com.ixravo.ixravo.model.Chat.Contact) item, v);
            }
        }
    }
}
