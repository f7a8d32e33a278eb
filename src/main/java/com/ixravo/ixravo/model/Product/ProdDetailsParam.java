/*
 * Values that identify a product view: category, product, current user, sequence and device id;
 * the Integer fields may be null.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProdDetailsParam implements BaseInterface {

    public Integer ProductCategoryID;
    public String ProductID;
    public String UserUUIDCur;
    public Integer Seq;
    public String DeviceID;
}
