/*
 * Level of a product with a boxed product id and a primitive float average that reads 0 when
 * unset.
 */
package com.ixravo.ixravo.model.Fun;

import com.ixravo.ixravo.data.BaseInterface;

public class VIPProductLevel implements BaseInterface {
    public boolean AllowScore;
    public Integer ProductID;
    public String Level;
    public float ScoreAvg;
    public String Descr;
    public String PhotoUUID;
}
