/*
 * Two user identifier strings, UserUUID and UserUUIDCur, both null by default.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class LiveUserStatsParams  implements BaseInterface {
    public String UserUUID, UserUUIDCur;
}
