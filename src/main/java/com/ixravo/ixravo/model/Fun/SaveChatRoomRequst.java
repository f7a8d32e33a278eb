/*
 * Carries chat room id, name and photo id together with the current user, all as strings.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveChatRoomRequst implements BaseInterface {
    public String ChatRoomUUID;
    public String UserUUIDCur;
    public String ChatRoomName;
    public String PhotoUUID;
}
