/*
 * Country ids, name, photo and phone code fields; PhoneCodeLength is a String and Alert is typed
 * Object.
 */
package com.ixravo.ixravo.model.Users;

public class UserCountry {
    public Integer CountryID,LanguageID;
    public String CountryNameEnglish , PhotoUUID, PhoneCodeLength, PhoneCode ;
    public Object Alert;
}
