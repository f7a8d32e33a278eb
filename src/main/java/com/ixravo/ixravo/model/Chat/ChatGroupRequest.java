/*
 * Groups a device id, the current user, a chat room UUID and a user list into one request, with an
 * Active flag that defaults to false.
 */
package com.ixravo.ixravo.model.Chat;

import com.ixravo.ixravo.data.BaseInterface;

public class ChatGroupRequest implements BaseInterface {
    public String DeviceID;
    public String UserUUIDCur;
    public String ChatRoomUUID;
    /**
     * The user list is held as one String, not as a collection.
     */
    public String UserUUIDList;
    public boolean Active;
}
