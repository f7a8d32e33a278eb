/*
 * Carries a chat command string together with the current user's UUID and the chat's UUID.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatCommand implements BaseInterface {
    public String UserUUIDCur;
    public String ChatUUID;
    public String ChatCommand;
}
