/*
 * Two user id strings and a nullable Boolean Account flag.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class LiveUsersStat  implements BaseInterface {
    public String UserUUIDCur;
    public String UserUUID;
    public Boolean Account;

}
