/*
 * Wires the bottom-sheet menu for one chat row with four actions: pin, delete, mute and leave
 * group. When the item is already pinned or muted, the labels switch to Unpin and Enable
 * Notification. Pin, mute and leave call the view model with updateEvent as the reply target, then
 * close the sheet. Delete opens a second sheet run by ConfirmOptions and then closes this one.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.R;
import com.ixravo.ixravo.activity.ScreenActivity;
import com.ixravo.ixravo.data.Localisation;
import com.ixravo.ixravo.fragments.ConfirmOptions;
import com.ixravo.ixravo.intefaces.Live.IChatList;
import com.ixravo.ixravo.model.ChatResponse;
import com.ixravo.ixravo.viewmodel.ChatViewModel;

public class ChatListOptions {
    /**
     * One view model per options sheet, shared by every click handler below.
     */
    final ChatViewModel vm = new ChatViewModel();

    public ChatListOptions(View view, ChatResponse item, Context context, BottomSheetDialog bottomSheetDialog, IChatList updateEvent) {

        TextView mPinned = view.findViewById(R.id.pined);
        TextView mDelete = view.findViewById(R.id.delete);
        TextView mMute = view.findViewById(R.id.notif);
        TextView mRemove = view.findViewById(R.id.remove_from_group);
        // Default labels are set first and then overwritten for a pinned or muted item, so each
        // label matches the item's current state.
        Localisation.setString(mPinned, "Pin");
        Localisation.setString(mDelete, "Delete");
        Localisation.setString(mMute, "Disable notification");
        Localisation.setString(mRemove, "Leave group");

        if (item.Pined)
            Localisation.setString(mPinned, "Unpin");
        if (item.Mute)
            Localisation.setString(mMute, "Enable Notification");

        mPinned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                bottomSheetDialog.dismiss();
                // The view model's reply goes to updateEvent, the same target the mute and delete
                // actions use.
                vm.saveChatPined(item.ChatRoomUUID, updateEvent);
                bottomSheetDialog.dismiss();
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Both the new sheet and its layout inflater come from context, so context must be
                // a ScreenActivity or the cast throws ClassCastException.
                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.CoffeeDialog);
                View sheetView = ((ScreenActivity) context).getLayoutInflater().inflate(R.layout.chat_list_delete, null);
                new ConfirmOptions(sheetView, item, null, null, context, mBottomSheetDialog, updateEvent, null);
                mBottomSheetDialog.setContentView(sheetView);
                mBottomSheetDialog.show();
                // This menu closes only after the confirm sheet is shown.
                bottomSheetDialog.dismiss();
            }
        });

        mMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                vm.saveChatRoomMute(item.ChatRoomUUID, updateEvent);
                bottomSheetDialog.dismiss();
            }
        });

        mRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The String reply goes through onSelfRemoveResult rather than straight to
                // updateEvent.
                vm.SaveChatRoomSelfremove(item.ChatRoomUUID, result -> onSelfRemoveResult(updateEvent, result));
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * The reply to leaving a group. updateEvent always receives null, whatever result is returned,
     * so the list reloads.
     */
    public static void onSelfRemoveResult(IChatList updateEvent, String result) {
        updateEvent.response(null);
    }
}
