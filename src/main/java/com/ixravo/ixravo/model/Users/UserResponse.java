/*
 * Carries user, session and device strings, a message, many counters, a timestamp, a position and
 * two flags.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class UserResponse implements BaseInterface {

    public String UserUUID, StoreRef, Account, HashKey, Phone, SessionUUID, DeviceID, Pin, URL, FBToken,
            UserUUIDCur, PayoutQChar, Version, IntroSliderUUID, WalletQChar,URI ;
    public String Message;
    public Integer NearUserQ, GeoDistance;
    /**
     * Primitive ints start at 0 when absent, while NearUserQ and GeoDistance above are Integers
     * that can be null.
     */
    public int  GiftQ, InCartQ, GeoFrequency,
                ChatUnseenQ, FunUnseenQ, ProductUnseenQ,
                TranslitListQ, OrderQ;
    /**
     * A boxed Long, so it must be null-checked before unboxing.
     */
    public Long ContactTimeStamp;
    public float UserLatitude, UserLongitude;
    public boolean NewVersion, NotiffStatic;

}
