/*
 * Three public strings: DeviceID, NotiffUUID and UserUUIDCur.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetNotifRequest implements BaseInterface {
    public String DeviceID, NotiffUUID, UserUUIDCur;

}
