/*
 * Two strings, CartUUID and Alert; unlike most classes here, it does not implement BaseInterface.
 */
package com.ixravo.ixravo.model.Users;

public class LeftMenuAlert {

    public String CartUUID, Alert;
}
