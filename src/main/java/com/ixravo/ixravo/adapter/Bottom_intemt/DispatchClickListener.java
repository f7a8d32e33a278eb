/*
 * Routes a click by mode: 0 calls CartIntentAdapter.decrementCartItem with the owner as the
 * adapter, and any other value calls CommentAdapter.toggleFullText with the owner as a comment
 * view holder. Owner and item are plain Objects, so a mode paired with the wrong types fails only
 * at click time, with ClassCastException.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt;

import android.view.View;

import com.ixravo.ixravo.adapter.CommentAdapter;
import com.ixravo.ixravo.model.CommentList;
import com.ixravo.ixravo.model.Delivery.GetCartOrderItem;

/**
 * Click listener shared by several owners; the mode selects which handler receives the click.
 */
public final class DispatchClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;
    public final Object item;

    public DispatchClickListener(int mode, Object owner, Object item) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object item = this.item;
        Object owner = this.owner;

        switch (mode) {
            case 0:
                CartIntentAdapter.decrementCartItem((CartIntentAdapter) owner, (GetCartOrderItem) item, view);
                break;
            default:
                CommentAdapter.toggleFullText((CommentAdapter.FunViewHolder) owner, (CommentList) item, view);
                break;
        }
    }
}
