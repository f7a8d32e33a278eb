/*
 * A user string with latitude and longitude as nullable Doubles.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveUserGeo implements BaseInterface {
    public String  UserUUIDCur;
    public Double UserLatitude, UserLongitude;
}
