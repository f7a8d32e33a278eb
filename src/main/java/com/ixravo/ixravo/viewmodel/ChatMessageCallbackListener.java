/*
 * Routes the reply to a chat-message request into a static ChatViewModel handler along with the
 * IChat given at construction. Both fields are final, so one instance always serves the same
 * handler and chat.
 */
package com.ixravo.ixravo.viewmodel;

import com.ixravo.ixravo.Volley.ResponseListener;
import com.ixravo.ixravo.intefaces.Live.IChat;

/**
 * Kind 0 routes the reply to onDeleteChatResponse. Any other value, not only 1, goes to
 * onSaveChatResponse.
 */
public final class ChatMessageCallbackListener implements ResponseListener {
    public final int kind;
    public final IChat chat;

    /**
     * The chat comes first and the kind second, which is the reverse of the field order.
     */
    public ChatMessageCallbackListener(IChat iChat, int i) {
        kind = i;
        chat = iChat;
    }

    @Override
    public final void onResponse(String str) {
        int i = kind;
        IChat iChat = chat;
        switch (i) {
            case 0:
                ChatViewModel.onDeleteChatResponse(iChat, str);
                return;
            default:
                ChatViewModel.onSaveChatResponse(iChat, str);
                return;
        }
    }
}
