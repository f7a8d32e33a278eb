/*
 * Mutable record of name, id, description and photo strings, a count and a score flag.
 */
package com.ixravo.ixravo.model;

public class FunProductResources {
    public String FunName;
    public String FunUUID;
    public boolean AllowScore;
    public int Q;
    public String Descr;
    public String PhotoUUID;

}
