/*
 * Three strings: ReffDescrName, ReffDescrText and UserUUIDCur.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class ReffDescrModel implements BaseInterface {

    public String ReffDescrName, ReffDescrText, UserUUIDCur;
}
