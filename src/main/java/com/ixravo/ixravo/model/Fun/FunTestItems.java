/*
 * A question with its list of FunTest answers and two int counters; the list is null until
 * assigned, not empty.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

import java.util.ArrayList;

public class FunTestItems implements BaseInterface {
    public String Question;
    public int QuestionID;
    public boolean show;
    public int NoQuestion;
    public int NoAll;
    public String QuestionDescr;
    public boolean preload;
    public ArrayList<FunTest> Answers;
}
