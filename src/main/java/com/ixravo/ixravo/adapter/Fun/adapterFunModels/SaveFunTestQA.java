/*
 * Carries one answer: question id, answer id, FunUUID and current user.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class SaveFunTestQA implements BaseInterface {
    public String QuestionID;
    public String FunUUID;
    public String UserUUIDCur;
    public String AnswerID;
}
