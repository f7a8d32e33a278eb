/*
 * Holds NotiffUUID and UserUUIDCur strings and nothing else.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class NotificationSeenSave implements BaseInterface {
    public String  NotiffUUID, UserUUIDCur;
}
