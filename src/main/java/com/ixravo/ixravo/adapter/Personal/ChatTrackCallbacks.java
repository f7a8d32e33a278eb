/*
 * One four-slot holder of plain Objects serves two unrelated callback interfaces, and each reads
 * the slots with its own casts when its reply arrives. Because nothing is typed at construction, a
 * holder built for one interface but used through the other fails with ClassCastException at the
 * cast, not when it is created.
 */
package com.ixravo.ixravo.adapter.Personal;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.adapter.Chat.ChatRoomAdapter;
import com.ixravo.ixravo.fragments.Chat.ChatMsgOptions;
import com.ixravo.ixravo.intefaces.ITrackListCallbacks;
import com.ixravo.ixravo.intefaces.Live.IChat;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.model.Delivery.GetCartOrder;
import com.ixravo.ixravo.model.Delivery.TrackItem;

/**
 * The slots mean different things for each interface. Chat takes ChatMsgOptions, ChatResponse,
 * ChatRoomAdapter, Integer. Tracking takes PersonalCartAdapter, View, GetCartOrder, BottomSheetDialog.
 */
public final class ChatTrackCallbacks implements ITrackListCallbacks, IChat {

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public  ChatTrackCallbacks(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void response(ChatResponse response) {
        // The freshly received ChatResponse goes last, after the captured message options,
        // original response, adapter and Integer.
        ChatMsgOptions.replaceChat((ChatMsgOptions) this.first, (ChatResponse) this.second, (ChatRoomAdapter) this.third, (Integer)
                this.fourth, response);
    }

    @Override
    public final void response(TrackItem item) {
        // The loaded TrackItem goes last. Callers must fill the slots in the order adapter, view,
        // order, sheet for this path.
        PersonalCartAdapter.onTrackLoaded((PersonalCartAdapter) this.first, (View) this.second, (GetCartOrder) this.third, (BottomSheetDialog) this.fourth, item);
    }
}
