/*
 * Public-field holder for one entry: FunUUID, name, average score, photo and the scoring flag.
 */
package com.ixravo.ixravo.adapter.Fun.adapterFunModels;

import com.ixravo.ixravo.data.BaseInterface;

public class FunCrossModel implements BaseInterface {
    public String FunUUID;
    public String FunName;
    public float ScoreAvg;
    public String PhotoUUID;
    public boolean AllowScore;

}
