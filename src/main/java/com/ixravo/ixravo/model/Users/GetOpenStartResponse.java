/*
 * Seven public strings covering version, device, account, session, store reference and user.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetOpenStartResponse implements BaseInterface {
    public String Version, DeviceID,Account, DeviceIP, SessionUUID, StoreRef, UserUUIDCur;
}
