/*
 * Keeps the options instance, message, context and sheet captured when the menu is built. On a tap
 * it passes them to ChatMsgOptions.editMessage, which removes the local record, starts editing in
 * a ChatActivity and dismisses the sheet.
 */
package com.ixravo.ixravo.fragments.Chat;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixravo.ixravo.model.ChatResponse;

public final class EditMessageClickListener implements View.OnClickListener {
    public final ChatMsgOptions options;
    public final ChatResponse item;
    public final Context context;
    public final BottomSheetDialog dialog;

    public EditMessageClickListener(ChatMsgOptions chatMsgOptions, ChatResponse chatResponse, Context context, BottomSheetDialog dialog) {
        this.options = chatMsgOptions;
        this.item = chatResponse;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChatMsgOptions.editMessage(this.context, view, this.dialog, this.options, this.item);
    }
}
