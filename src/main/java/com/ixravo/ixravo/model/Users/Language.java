/*
 * Pairs a native language name with a nullable Integer LanguageID.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class Language implements BaseInterface {
    public String LanguageNameNative;
    public Integer LanguageID;

}
