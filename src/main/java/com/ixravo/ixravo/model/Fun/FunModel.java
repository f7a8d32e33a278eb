/*
 * Flat data record for one item in the Fun section: text fields, a photo id, score counts and a
 * set of Allow flags that all default to false, with no methods linking any of them.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class FunModel implements BaseInterface {
    public Integer FunCategoryID;
    public String FunName;
    public String FunText;
    public String OnFinishText;
    /**
     * Boxed Float, so a missing average stays null instead of 0.
     */
    public Float ScoreAvg;
    public String NowQ;
    public String PhotoUUID;
    public boolean AllowAudio;
    public boolean AllowTest;
    public boolean AllowWinner;
    public String Timer;
    public String FunUUID;
    public boolean AllowPhoto;
    public String FunInfo;
    public boolean AllowScore;
    public String ViewQ;
    public String CategoryName;
    public String CommentQ;
    public boolean AllowVideo;
    public boolean AllowTiming;
    public String ShareQ;/** Количество поделившихся*/
    public boolean AllowReminder;
    public String FunDescr;
    public boolean AllowGift;
    /**
     * Five separate int counters that are 0 until set; no code here keeps them in step with
     * ScoreAvg.
     */
    public int ScoreQ1;
    public int ScoreQ2;
    public int ScoreQ3;
    public int ScoreQ4;
    public int ScoreQ5;
    public String pkey;
    public boolean FunFavorite;
    public int i;
}
