/*
 * Public-field holder of string identifiers, keys, tokens and a phone number plus a CountryID; Pin
 * and PIN are distinct fields because Java names are case-sensitive.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class FirstLogIn implements BaseInterface {

    public String DeviceID, UserUUID, FBData, GData, HashKey, SessionUUID, FBToken, Pin, URL, GKey,
            FBKey, Phone, PIN;
    public Integer CountryID;
}
