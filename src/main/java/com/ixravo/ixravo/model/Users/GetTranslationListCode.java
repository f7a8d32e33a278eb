/*
 * Holds one LanguageCode string; with no constructor, it starts as null.
 */
package com.ixravo.ixravo.model.Users;

import com.ixravo.ixravo.data.BaseInterface;

public class GetTranslationListCode implements BaseInterface {
    public String LanguageCode;


}
