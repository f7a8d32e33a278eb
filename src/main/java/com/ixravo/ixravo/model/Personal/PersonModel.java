/*
 * Public-field record of a person's profile: names, birth date, gender and language ids, phone,
 * native language and country names, photo and avatar, and social login keys with their data.
 */
package com.ixravo.ixravo.model.Personal;

import com.ixravo.ixravo.data.BaseInterface;

public class PersonModel implements BaseInterface {
    public String UserUUID;
    public String UserUUIDCur;

    public String Name;
    public String MidleName;
    public String SurName;
    public String BirthDate;
    /**
     * GenderID and LanguageID are primitive ints that default to 0, so an unset id cannot be told
     * apart from an id of 0.
     */
    public int GenderID;
    public int LanguageID;

    public String Phone;
    public boolean ShowMidleName;

    public String LanguageNameNative;
    public String CountryNameNative;
    public String PhotoUUID;
    public String AvatarName;

    public String FBKey;
    public String FBData;
    public String GKey;
    public String GData;

}
