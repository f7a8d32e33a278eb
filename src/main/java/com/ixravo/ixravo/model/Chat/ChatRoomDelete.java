/*
 * Names a chat room to delete for the current user and device; All is a primitive flag, so it is
 * false unless set.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatRoomDelete implements BaseInterface {
    public String UserUUIDCur;
    public String ChatRoomUUID;
    public boolean All;
    public String DeviceID;
}
