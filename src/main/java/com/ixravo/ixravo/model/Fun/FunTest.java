/*
 * One answer to a question, holding both the question and answer ids and their texts.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class FunTest implements BaseInterface {
    public int QuestionID;
    public int AnswerID;
    public String Answer;
    public boolean preload;
    public String Question;
}
