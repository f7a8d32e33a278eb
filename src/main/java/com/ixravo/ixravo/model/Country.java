/*
 * Mutable record pairing numeric country and language ids with code, English name and photo
 * strings.
 */
package com.ixravo.ixravo.model;

import com.ixravo.ixravo.data.BaseInterface;

public class Country  implements BaseInterface {
    public String UserUUIDCur;
    public int CountryID;
    public int LanguageID;
    public String LanguageCode;
    public String CountryNameEnglish;
    public String PhotoUUID;
}
