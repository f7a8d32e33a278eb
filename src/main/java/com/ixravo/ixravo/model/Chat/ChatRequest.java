/*
 * Identifies one chat by its UUID on behalf of the current user.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatRequest implements BaseInterface {
    public String UserUUIDCur;
    public String ChatUUID;
}
