/*
 * Identity, device, session, version and contact strings for a user, plus a nullable Integer
 * VersionSDK.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class User implements BaseInterface {

    public String UserUUID, DeviceID, HashKey, SessionUUID, DeviceName, DeviceIP, DeviceLocalIP, VersionApp,
            DeviceTime, Pin, Phone, URL, FingerPrint, UserUUIDCur;
    public Integer VersionSDK;


}
