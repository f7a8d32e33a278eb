/*
 * Plain mutable record of two strings that can be passed as an ApiForSave request through
 * BaseInterface.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class Accounts  implements BaseInterface {
    public String UserUUIDCur;
    public String Account; // указывается полный номер счета
}
