/*
 * Six public strings: version, device id and IP, FBToken, user and NotiffUUID.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFBTokenRequest implements BaseInterface {

    public String  Version, DeviceID , DeviceIP , FBToken , UserUUIDCur, NotiffUUID;
}
