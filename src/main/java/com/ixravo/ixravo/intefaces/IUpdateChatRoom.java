/*
 * Callback contract passing one ChatResponse to the implementer's chatRoom method.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.ChatResponse;

public interface IUpdateChatRoom {
    void chatRoom(ChatResponse newChat);
}
