/*
 * One level entry with a nullable id, a name, a photo and a flag that marks whether it is current.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductLevel implements BaseInterface {

    public Integer ProductLevelID;
    public String ProductLevelName;
    public String PhotoUUID;
    public boolean CurrentProductLevel;



}
