/*
 * Holds a cart product entry as three strings, including its value, with no parsing or checks.
 */
package com.ixravo.ixravo.model.Delivery;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveCartProduct implements BaseInterface {
    public String UserUUIDCur;
    public String ProductID;
    public String ProductValue;
}
