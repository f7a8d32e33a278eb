/*
 * Holds a user UUID, a product id and a nullable CartDelete flag.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class CartProductDel implements BaseInterface {

    public String UserUUIDCur;
    public String ProductID;
    public Boolean CartDelete;

}
