/*
 * Mutable payload of user and item id strings, an int amount and two status strings.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveAddParams implements BaseInterface {
    public String UserUUIDCur;
    public String AddUUID;
    public int AddAmount;
    public String AddStatus;
    public String AddPub;
}
