/*
 * Search text, device and user ids, and two coordinate pairs stored as nullable Doubles.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetLiveUsersParams  implements BaseInterface {

    public String Search, DeviceID, UserUUIDCur, DeviceIP, UserUUID;
    public Double Lng1, Lat1,Lng2 ,Lat2;

}
