/*
 * Single-field holder of the UserUUIDCur string, which stays null until assigned.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetOpenLeftMenuRequest implements BaseInterface {
    public String UserUUIDCur;

}
