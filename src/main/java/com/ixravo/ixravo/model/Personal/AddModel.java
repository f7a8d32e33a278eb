/*
 * Plain data holder with public mutable fields and no logic; Value, AddUsed and GiftUsed use
 * wrapper types, so each may be null when unset.
 */
package com.ixravo.ixravo.model.Personal;

public class AddModel {

    public String UserUUID;
    public String FunUUID;
    public String AddUUID;
    public String EntryTime;
    public Integer Value;
    public Boolean AddUsed;
    public Boolean GiftUsed;
    public String Name;
    public String Descr;
    public String PhotoText;
    public String PhotoUUID;
    public String AddPub;
    public String GiftUUID;

    public AddModel() {

    }


}
