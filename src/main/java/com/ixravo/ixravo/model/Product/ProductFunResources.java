/*
 * Short product summary with photo, description, an int Q and a score permission flag.
 */
package com.ixravo.ixravo.model.Product;

public class ProductFunResources {

    public String ProductID;
    public String ProductName;
    public String PhotoUUID;
    public String Descr;
    public int Q;

    public boolean AllowScore;
}
