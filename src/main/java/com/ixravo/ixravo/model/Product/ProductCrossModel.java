/*
 * Short product summary for listing, with id, photo, name, average score, a score permission flag
 * and the current user.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductCrossModel implements BaseInterface {


    public String ProductID;;
    public String PhotoUUID;
    public String ProductName;
    /**
     * ScoreAvg is a primitive float that defaults to 0, whereas ProductResponse keeps it as a
     * nullable Float.
     */
    public float ScoreAvg;
    public boolean AllowScore;
    public String UserUUIDCur;
    public ProductCrossModel() {

    }


}
