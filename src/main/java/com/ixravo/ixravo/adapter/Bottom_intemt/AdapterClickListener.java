/*
 * Routes a row click to one of three adapter handlers chosen by the integer mode fixed at
 * construction, casting the stored adapter and item to the types that handler expects. The caller
 * must pair each mode with the matching adapter and item types; a mismatch passes construction and
 * throws ClassCastException only when the view is tapped.
 */
package com.ixravo.ixravo.adapter.Bottom_intemt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.adapter.Personal.PersonalCartAdapter;
import com.ixravo.ixravo.data.BaseInterface;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.DefaultCart;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;

/**
 * Click listener shared by several adapters; the mode selects which adapter handles the click.
 */
public final class AdapterClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final int mode;
    public final BaseInterface item;

    public AdapterClickListener(RecyclerView.Adapter adapter,
                                BaseInterface item,
                                int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BaseInterface item = this.item;
        RecyclerView.Adapter adapter = this.adapter;

        // Mode 0 goes to DefaultAdapter's "More" handler and mode 1 to ChatRoomAdapter.showDet;
        // every other value, such as 2 or -1, falls to the default branch and reaches
        // PersonalCartAdapter's score-button handler.
        switch (mode) {
            case 0:
                DefaultAdapter.onShowMoreClick((DefaultAdapter) adapter, (DefaultCart) item, view);
                break;
            case 1:
                ((ChatRoomAdapter) adapter).showDet((ChatResponse) item);
                break;
            default:
                PersonalCartAdapter.onScoreButtonClick((PersonalCartAdapter) adapter, (GetCartOrder) item, view);
                break;
        }
    }
}
