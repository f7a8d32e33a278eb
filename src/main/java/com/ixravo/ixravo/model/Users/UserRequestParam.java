package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class UserRequestParam  implements BaseInterface {
    /**
     * Two string identifiers, both null until assigned.
     */
    public String FunUUID, UserUUIDCur;
}
