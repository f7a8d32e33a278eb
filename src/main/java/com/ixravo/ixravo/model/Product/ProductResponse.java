/*
 * Product summary tied to a Fun entry, with names, texts, ids, photos, price strings, favorite and
 * cart flags, and category ids.
 */
package com.ixravo.ixravo.model.Product;

import com.ixravo.ixravo.data.BaseInterface;

public class ProductResponse implements BaseInterface {

    public String FunName;
    public String FunText;
    public String FunnUUID;
    public String ProductID;
    public String ProductName;
    public String PhotoUUID;
    public String PhotoUUIDCart;
    public String ProductText;
    public String RealPrice;
    public String PriceChar;
    public boolean AllowScore;
    public boolean FunFavorite;
    public boolean ProductFavorite;
    public boolean InCart;
    /**
     * ScoreAvg is a nullable Float here, so it must be checked for null before it is unboxed.
     */
    public Float ScoreAvg;
    public int FunCategoryID;
    public int ProductCategoryID;
    public String CategoryPhotoUUID;
    public String BrandPhotoUUID;
}
