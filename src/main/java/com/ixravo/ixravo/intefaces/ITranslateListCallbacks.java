/*
 * Callback contract delivering a List of TranslateList objects through respList.
 */
package com.ixravo.ixravo.intefaces;

import com.ixravo.ixravo.model.Users.TranslateList;

import java.util.List;

public interface ITranslateListCallbacks {
    void respList(List<TranslateList> translates);
}
