/*
 * Passes a network reply, together with the IChat captured at construction, to one of two static
 * ChatViewModel handlers. The int kind fixed at construction chooses the handler.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.Live.IChat;

public final class ChatCallbackListener implements ResponseListener {
    public final int kind;
    public final IChat chat;

    public ChatCallbackListener(IChat iChat, int i) {
        kind = i;
        chat = iChat;
    }

    @Override
    public final void onResponse(String str) {
        int i = kind;
        IChat iChat = chat;
        // Kind 0 goes to the favorite handler, and every other value, negatives included, goes to
        // the command handler.
        switch (i) {
            case 0:
                ChatViewModel.onSaveChatFavoriteResponse(iChat, str);
                return;
            default:
                ChatViewModel.onSaveChatCommandResponse(iChat, str);
                return;
        }
    }
}
