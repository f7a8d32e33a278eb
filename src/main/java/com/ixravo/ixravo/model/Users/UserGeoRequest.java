/*
 * Eight strings covering version, session, device, account, store reference, user and APIIP.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class UserGeoRequest implements BaseInterface {
    public String Version, SessionUUID, DeviceID, DeviceIP, Account, StoreRef, UserUUIDCur, APIIP;

}
