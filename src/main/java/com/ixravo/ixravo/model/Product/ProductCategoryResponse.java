/*
 * Product category entry with sequence, user, ids, name, title and two flags, one for visibility
 * and one for auto refresh.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductCategoryResponse implements BaseInterface {
    public Integer Seq;
    public String UserUUIDCur;
    public Integer ProductCategoryID;
    /**
     * ProductID is an Integer here, while the other models in this package hold it as a String, so
     * values must be converted when moved between them.
     */
    public Integer ProductID;
    public String ProductCategoryName;
    public String Title;
    public boolean ProductCategoryVisible;
    public boolean AutoRefresh;

}
