/*
 * A user string and a Seq int that starts at 0.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class TransListRquest implements BaseInterface {

    public String UserUUIDCur;
    public int Seq;
}
